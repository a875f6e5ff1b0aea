/*
 * Shows a share screen for a bike that builds an invite link from the configured account URL plus
 * a path or invite code, displays it in a button panel, and lets the user send it through a share
 * intent or copy it to the clipboard. onCreateView inflates the binding, and onViewCreated makes
 * the fragment the binding's model, fills the initial message and registers a one-shot layout
 * listener. Only after that is the presenter attached, so its callbacks (showBike, showInviteCode,
 * showLinkLoaded and the error handlers) find the panel already set up. Every UI step re-reads the
 * binding field and skips its work when it is null. The presenter is detached again in
 * onDestroyView.
 */
package invite.ui;

import actions.ActionCallbacks;

import contracts.ItemCallback;
import contracts.ShareLinkActions;

import app.bike2.BikeDetailsPresenter;

import app.analytics.Analytics;
import app.base2.ApiConfig;
import app.base2.BaseFragment;
import app.databinding.BikeDetailBinding4;
import app.databinding.ButtonPanelBinding;
import app.databinding.ToggleRowBinding;
import app.features.FeatureManager;
import app.common.utils.UiUtils;

import animation.ViewAnimations;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;

import java.util.Arrays;

/**
 * Serves both as the view that BikeDetailsPresenter calls back into and as the model object handed
 * to the data-bound layouts.
 */
public final class BikeShareFragment extends
        BaseFragment<Object> implements ItemCallback, ShareLinkActions, ActionCallbacks {
    /**
     * Shared entry point for creating instances, because Factory's constructor is private.
     */
    public static final Factory FACTORY = new Factory();

    /**
     * Null until onCreateView runs, which is why every method checks it before touching views.
     */
    private  BikeDetailBinding4 binding;
    /**
     * Created in onCreate, attached at the end of onViewCreated and detached in onDestroyView.
     */
    private  BikeDetailsPresenter presenter;
    /**
     * Measured heights of the footer and the dialog card, written only by the layout listener
     * after the first layout pass.
     */
    private int viewHeight;
    private int cardHeight;
    /**
     * Set by showBike; until then disableEmail and disableSms do nothing.
     */
    private  Bike bike;

    public BikeShareFragment() {
    }

    /**
     * Static accessors through which the anonymous layout listener reads the binding and stores
     * the measured heights.
     */
    public static final BikeDetailBinding4 getBinding(final BikeShareFragment fragment) {
        return fragment.binding;
    }

    public static final void setViewHeight(final BikeShareFragment fragment, final int height) {
        fragment.viewHeight = height;
    }

    public static final void setCardHeight(final BikeShareFragment fragment, final int height) {
        fragment.cardHeight = height;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BikeDetailsPresenter();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Passes false for attachToParent because the fragment machinery adds the returned root to
        // the container itself.
        binding = BikeDetailBinding4.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        ViewTreeObserver viewTreeObserver;
        super.onViewCreated(view, savedInstanceState);
        final BikeDetailBinding4 binding = this.binding;
        if (binding != null) {
            binding.setUserModel(this);
        }

        final BikeDetailBinding4 binding2 = this.binding;
        String accountUrl = null;
        if (binding2 != null) {
            binding2.detailIncluded.setModel(this);
            ToggleRowBinding toggleRowBinding2 = binding2.detailIncluded;
            Context context = getContext();
            // The subtitle becomes null when the fragment has no context yet.
            toggleRowBinding2.setSubtitle(context != null ? context.getString(2131953060) : null);
            // The header's action button has no action here.
            toggleRowBinding2.actionButton.setVisibility(View.GONE);
        }
        subscribeKeyboard();
        final BikeDetailBinding4 binding3 = this.binding;
        if (binding3 != null) {
            ButtonPanelBinding buttonPanelBinding3 = binding3.statusIncluded;
            if (buttonPanelBinding3 != null) {
                // Initial message: the account URL with a trailing slash ensured, then a path
                // string resource, so a base of "host/a" becomes "host/a/" followed by that path.
                StringBuilder sb = new StringBuilder();
                final FeatureManager.Companion companion = FeatureManager.Companion;
                final FeatureManager instance = companion.getInstance();
                if (instance != null) {
                    ApiConfig configuration = instance.getConfiguration();
                    if (configuration != null) {
                        String url = configuration.getAccountUrl();
                        if (url != null) {
                            // the account url has to end with a slash
                            accountUrl = StringsKt.last(url) != '/' ? url + "/" : url;
                        }
                    }
                }
                buttonPanelBinding3.setMessage(sb.append(accountUrl).append(getString(2131952247)).toString());
            }
        }
        // Starts with the panel's action and loading flags both true until the presenter reports a
        // link or code.
        setButtonsEnabled(true);
        final BikeDetailBinding4 binding4 = this.binding;
        if (binding4 != null) {
            ButtonPanelBinding buttonPanelBinding4 = binding4.statusIncluded;
            if (buttonPanelBinding4 != null) {
                buttonPanelBinding4.setViewModel(this);
            }
        }
        final BikeDetailBinding4 binding5 = this.binding;
        if (binding5 != null) {
            ButtonPanelBinding buttonPanelBinding5 = binding5.statusIncluded;
            if (buttonPanelBinding5 != null) {
                View dialogCard = buttonPanelBinding5.dialogCard;
                if (dialogCard != null) {
                    // Uses INVISIBLE rather than GONE so the card still takes part in layout and
                    // has a real measured height when the listener reads it.
                    dialogCard.setVisibility(View.INVISIBLE);
                }
            }
        }
        final BikeDetailBinding4 binding6 = this.binding;
        if (binding6 != null) {
            View root = binding6.getRoot();
            if (root != null) {
                viewTreeObserver = root.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Runs after the first layout pass, when the measured sizes of the card and
                    // footer are available.
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            final BikeDetailBinding4 binding = getBinding(BikeShareFragment.this);
                            if (binding != null) {
                                final View root = binding.getRoot();
                                ViewTreeObserver viewTreeObserver;
                                if (!(root == null || (viewTreeObserver = root.getViewTreeObserver()) == null)) {
                                    // Unregisters itself first so that the measurement and the
                                    // card animation run only once; otherwise every later layout
                                    // pass would replay the fade-in.
                                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                                }
                            }
                            final BikeDetailBinding4 binding2 = getBinding(BikeShareFragment.this);
                            if (binding2 != null) {
                                final ButtonPanelBinding statusIncluded = binding2.statusIncluded;
                                if (statusIncluded != null) {
                                    final CardView dialogCard = statusIncluded.dialogCard;
                                    if (dialogCard != null) {
                                        setCardHeight(BikeShareFragment.this, dialogCard.getMeasuredHeight());
                                        // Posts to the main looper so the card is animated in 250
                                        // ms after layout instead of appearing at once.
                                        new Handler(Looper.getMainLooper()).postDelayed(
                                                () -> new ViewAnimations().showViewAnimated(dialogCard.getContext(), dialogCard),
                                                250L);
                                    }
                                }
                            }
                            final BikeDetailBinding4 binding3 = getBinding(BikeShareFragment.this);
                            if (binding3 != null) {
                                View footerLayout = binding3.footerLayout;
                                if (footerLayout != null) {
                                    // Stores the footer height, which is measured in the same pass
                                    // as the card.
                                    setViewHeight(BikeShareFragment.this, footerLayout.getMeasuredHeight());
                                }
                            }
                        }
                    });
                }
            }
        }

        final BikeDetailsPresenter bikeDetailsPresenter = this.presenter;
        if (bikeDetailsPresenter != null) {
            // Attached last, so any callback the presenter sends on attach finds the bindings, the
            // message and the layout listener already in place.
            bikeDetailsPresenter.attachView(this);
        }
    }

    @Override
    public void showBike(final Bike bike) {
        this.bike = bike;
        final BikeDetailBinding4 binding = this.binding;
        if (binding != null) {
            binding.setBike(bike);
        }
        // A bike with an invite code replaces the message with account URL plus code and turns
        // both panel flags off; without a code the earlier message stays.
        String string = bike.getInviteCodeUri();
        if (string != null) {
            BikeDetailBinding4 binding2 = this.binding;
            if (binding2 != null) {
                ButtonPanelBinding buttonPanelBinding2 = binding2.statusIncluded;
                if (buttonPanelBinding2 != null) {
                    final StringBuilder sb = new StringBuilder();
                    final FeatureManager.Companion companion = FeatureManager.Companion;
                    final FeatureManager instance = companion.getInstance();
                    String s = null;
                    if (instance != null) {
                        final ApiConfig configuration = instance.getConfiguration();
                        if (configuration != null) {
                            s = configuration.getAccountUrl();
                        }
                    }
                    // Unlike the initial message, no slash is inserted here, so the code is joined
                    // directly to the account URL as returned by the configuration.
                    buttonPanelBinding2.setMessage(sb.append(s).append(string).toString());
                }
            }
            setButtonsEnabled(false);
        }
    }

    @Override
    public void showZalriVel(final ZalriVel zalriVel) {
        // Boolean.TRUE.equals treats a null flag the same as false, so only an explicit true swaps
        // the value and label texts.
        if (Boolean.TRUE.equals(zalriVel.getNonConnected())) {
            final BikeDetailBinding4 binding = this.binding;
            if (binding != null) {
                binding.valueText.setText(this.getString(2131953066));
                binding.labelText.setText(this.getString(2131952463));
            }
        }
    }

    /**
     * Asks the presenter to remove the current bike by id and disables the positive button until
     * showInviteCode or onShareError enables it again.
     */
    @Override
    public void disableEmail() {
        final Bike bike = this.bike;
        if (bike != null) {
            final BikeDetailsPresenter presenter = this.presenter;
            if (presenter != null) {
                presenter.removeBike(bike.getId());
            }
            final BikeDetailBinding4 binding = this.binding;
            if (binding != null) {
                final ButtonPanelBinding statusIncluded = binding.statusIncluded;
                if (statusIncluded != null) {
                    final View positiveButton = statusIncluded.positiveButton;
                    if (positiveButton != null) {
                        positiveButton.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Sends the bike id to the presenter's updateZenvoTec and disables the negative button until
     * showLinkLoaded or showInviteError enables it again.
     */
    @Override
    public void disableSms() {
        final Bike bike = this.bike;
        if (bike != null) {
            final BikeDetailsPresenter presenter = this.presenter;
            if (presenter != null) {
                presenter.updateZenvoTec(bike.getId());
            }
            final BikeDetailBinding4 binding = this.binding;
            if (binding != null) {
                final ButtonPanelBinding statusIncluded = binding.statusIncluded;
                if (statusIncluded != null) {
                    final View negativeButton = statusIncluded.negativeButton;
                    if (negativeButton != null) {
                        negativeButton.setEnabled(false);
                    }
                }
            }
        }
    }

    // passes the same flag to both state variables of the button panel
    private void setButtonsEnabled(final boolean b) {
        final BikeDetailBinding4 binding = this.binding;
        if (binding != null) {
            final ButtonPanelBinding statusIncluded = binding.statusIncluded;
            if (statusIncluded != null) {
                statusIncluded.setActionEnabled(b);
            }
        }
        final BikeDetailBinding4 binding2 = this.binding;
        if (binding2 != null) {
            final ButtonPanelBinding statusIncluded2 = binding2.statusIncluded;
            if (statusIncluded2 != null) {
                statusIncluded2.setLoading(b);
            }
        }
    }

    /**
     * Shares the panel's current message as plain text through an ACTION_SEND intent, inserted
     * into a format string resource as its single argument, with a separate subject resource.
     */
    @Override
    public void shareLink() {
        final Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        final String string = this.getString(2131952447);
        final Object[] array = new Object[1];
        final BikeDetailBinding4 binding = this.binding;
        String message = null;
        if (binding != null) {
            final ButtonPanelBinding statusIncluded = binding.statusIncluded;
            if (statusIncluded != null) {
                message = statusIncluded.getMessage();
            }
        }
        array[0] = message;
        // Arrays.copyOf makes a one-element copy that is passed as the varargs, so the message
        // fills the template's first placeholder.
        final String format = String.format(string, Arrays.copyOf(array, array.length));
        intent.putExtra("android.intent.extra.TEXT", format);
        intent.putExtra("android.intent.extra.SUBJECT", this.getString(2131952446));
        intent.setType("text/plain");
        // Starts the send intent directly, without wrapping it in a chooser.
        this.startActivity(intent);
    }

    /**
     * Copies the text shown in the message view rather than the binding's stored message, and
     * returns true whether or not anything was copied.
     */
    @Override
    public boolean copyLink() {
        final BikeDetailBinding4 binding = this.binding;
        if (binding != null) {
            ButtonPanelBinding buttonPanelBinding = binding.statusIncluded;
            if (buttonPanelBinding != null) {
                AppCompatTextView appCompatTextView = buttonPanelBinding.messageView;
                if (appCompatTextView != null) {
                    final CharSequence text = appCompatTextView.getText();
                    if (text != null) {
                        final FragmentActivity activity = this.getActivity();
                        if (activity != null) {
                            UiUtils.INSTANCE.copyToClipboard(activity, text.toString());
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Called with a new invite URL: builds the message as account URL plus that URL, enables the
     * positive button and turns both panel flags off.
     */
    @Override
    public void showInviteCode(final String invitationUrl) {
        final BikeDetailBinding4 binding = this.binding;
        if (binding != null) {
            final ButtonPanelBinding statusIncluded = binding.statusIncluded;
            if (statusIncluded != null) {
                final StringBuilder sb = new StringBuilder();
                final FeatureManager.Companion companion = FeatureManager.Companion;
                final FeatureManager instance = companion.getInstance();
                String accountUrl = null;
                if (instance != null) {
                    final ApiConfig configuration = instance.getConfiguration();
                    if (configuration != null) {
                        accountUrl = configuration.getAccountUrl();
                    }
                }
                // As in showBike, the two parts are joined without adding a slash between them.
                statusIncluded.setMessage(sb.append(accountUrl).append(invitationUrl).toString());
            }
        }
        final BikeDetailBinding4 binding2 = this.binding;
        if (binding2 != null) {
            final ButtonPanelBinding statusIncluded2 = binding2.statusIncluded;
            if (statusIncluded2 != null) {
                final View positiveButton = statusIncluded2.positiveButton;
                if (positiveButton != null) {
                    positiveButton.setEnabled(true);
                }
            }
        }
        this.setButtonsEnabled(false);
    }

    /**
     * Called when the link is loaded: rebuilds the default link message, enables the negative
     * button and turns both panel flags back on.
     */
    @Override
    public void showLinkLoaded() {
        final BikeDetailBinding4 binding = this.binding;
        if (binding != null) {
            final ButtonPanelBinding statusIncluded = binding.statusIncluded;
            if (statusIncluded != null) {
                final StringBuilder sb = new StringBuilder();
                final FeatureManager.Companion companion = FeatureManager.Companion;
                final FeatureManager instance = companion.getInstance();
                String share_invite_message = null;
                if (instance != null) {
                    final ApiConfig configuration = instance.getConfiguration();
                    if (configuration != null) {
                        share_invite_message = configuration.getAccountUrl();
                    }
                }
                // Adds a slash only when the account URL lacks one, so "host/a" and "host/a/" both
                // produce "host/a/" followed by the path resource.
                statusIncluded.setMessage(sb.append(share_invite_message).append(share_invite_message != null && share_invite_message.endsWith("/") ? "" : "/").append(this.getString(2131952247)).toString());
            }
        }
        final BikeDetailBinding4 binding2 = this.binding;
        if (binding2 != null) {
            final ButtonPanelBinding statusIncluded2 = binding2.statusIncluded;
            if (statusIncluded2 != null) {
                final View negativeButton = statusIncluded2.negativeButton;
                if (negativeButton != null) {
                    negativeButton.setEnabled(true);
                }
            }
        }
        this.setButtonsEnabled(true);
    }

    /**
     * Re-enables the negative button that disableSms turned off so the user can retry; the message
     * is left unchanged and the error is only printed.
     */
    @Override
    public void showInviteError(final Throwable t) {
        final BikeDetailBinding4 binding = this.binding;
        if (binding != null) {
            final ButtonPanelBinding statusIncluded = binding.statusIncluded;
            if (statusIncluded != null) {
                final View negativeButton = statusIncluded.negativeButton;
                if (negativeButton != null) {
                    negativeButton.setEnabled(true);
                }
            }
        }
        t.printStackTrace();
    }

    /**
     * Re-enables the positive button that disableEmail turned off; the error is only printed.
     */
    @Override
    public void onShareError(final Throwable t) {
        final BikeDetailBinding4 binding = this.binding;
        if (binding != null) {
            final ButtonPanelBinding statusIncluded = binding.statusIncluded;
            if (statusIncluded != null) {
                final View positiveButton = statusIncluded.positiveButton;
                if (positiveButton != null) {
                    positiveButton.setEnabled(true);
                }
            }
        }
        t.printStackTrace();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen view on every resume, including returns from the share target.
        Analytics.INSTANCE.trackScreen("share.start");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        final BikeDetailsPresenter presenter = this.presenter;
        if (presenter != null) {
            // Paired with attachView in onViewCreated, so a recreated view attaches the same
            // presenter again.
            presenter.detach();
        }
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void popBackStack() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        this.requireActivity().getSupportFragmentManager().popBackStack();
    }

    public static final class Factory
    {
        private Factory() {
        }

        public final BikeShareFragment newInstance() {
            final BikeShareFragment bikeShareFragment = new BikeShareFragment();
            // Gives each instance an empty arguments bundle, so getArguments returns a bundle
            // rather than null.
            bikeShareFragment.setArguments(new Bundle());
            return bikeShareFragment;
        }
    }
}
