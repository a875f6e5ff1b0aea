/*
 * Displays one troubleshooting category as an expandable card. It reads the title, subtitle and
 * category name from arguments, builds a TroubleshootingPresenter on the TroubleshootingManager
 * when one exists, attaches itself and requests the status load. The public updateStatuses and
 * updateItems take maps keyed by category and use only this card's entry to set the status button,
 * hide content, or rebuild the item rows. The LoadingListener callbacks act as UI events:
 * onLoadingStarted toggles the list, or opens a diagnosis card when paused. onLoadingFinished
 * opens the category's detail level, and onLoadingFailed binds this fragment as the profile. Card
 * state is shared between the status field and the binding flags Verified and Premium.
 */
package app.troubleshooting2;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import animation.ViewAnimations;
import app.R;
import app.base2.BaseFragment;
import app.databinding.ProfileCardBinding;
import app.databinding.TextPairBinding4;
import app.level.LevelLayoutHelper;
import app.listener.LoadingListener;
import app.troubleshooting3.TroubleshootingManager;
import troubleshooting.model.TroubleshootingCategory;
import troubleshooting.model.TroubleshootingStatus;
import troubleshooting.ui.TroubleshootingPresenter;

public final class TroubleshootingIssuesFragment extends BaseFragment<Object> implements LoadingListener {

    /**
     * Null when no manager is available; every use checks it.
     */
    private TroubleshootingPresenter presenter;
    private ProfileCardBinding binding;
    /**
     * Null when the card_type argument is missing; the map lookups then use a null key.
     */
    private TroubleshootingCategory cardType;
    /**
     * Starts as NotStarted, so updateHelpButton and showHelpPages do nothing until updateStatuses
     * stores a status.
     */
    private TroubleshootingStatus status = TroubleshootingStatus.NotStarted;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = ProfileCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in onViewCreated; a recreated view builds and attaches a fresh
        // presenter.
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onLoadingStarted() {

        if (binding != null) {

            // A paused diagnosis opens the diagnosis card instead of toggling the list
            if (Objects.equals(binding.getRole(), getString(R.string.EXECUTION_STATUS_PAUSED))) {
                showDiagnosisCard();
                return;
            }

            // Verified becomes the inverse of Premium, then Premium picks the expansion. With
            // Premium false, Verified turns true and the list collapses on grey. For an
            // IssuesFound card outside System, updateHelpButton then keeps Premium false and
            // expands the help button.
            binding.setVerified(!Objects.equals(binding.getPremium(), true));

            if (Objects.equals(binding.getPremium(), true)) {

                new ViewAnimations().expandWithAnimator(binding.troubleshootingLayout, 0, null);
                binding.background.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.expanded_card_background));

            } else {

                new ViewAnimations().collapseWithAnimator(binding.troubleshootingLayout, 0, null);
                binding.background.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.calm_grey));
            }
        }

        updateHelpButton();
    }

    @Override
    public void onLoadingFinished() {

        // String.valueOf turns a null cardType into the key "null".
        String key = String.valueOf(cardType);

        // The tag is the prefix plus the key, e.g. key "System" gives
        // "com.privalio.TSIssuesFragmentSystem".
        LevelLayoutHelper.Companion.showLevel(
                requireActivity(),
                TroubleshootingFragment.FACTORY.create(key),
                "com.privalio.TSIssuesFragment" + key,
                null,
                0
        );
    }

    @Override
    public void onLoadingFailed() {

        if (binding != null) {
            // hideContent sets the profile back to null.
            binding.setProfile(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no manager there is no presenter, so no status is loaded and the defaults below
        // remain.
        TroubleshootingManager manager = TroubleshootingManager.Companion.get(requireContext());
        presenter = manager != null ? new TroubleshootingPresenter(manager) : null;

        if (presenter != null) {
            presenter.attachView(this);
        }

        if (binding != null) {
            // Defaults: both flags false, OK role text, and the help pages label.
            binding.setName(getArguments() != null ? getArguments().getString(ARG_CARD_TITLE) : null);
            binding.setEmail(getArguments() != null ? getArguments().getString(ARG_CARD_SUBTITLE) : null);
            binding.setVerified(false);
            binding.setPremium(false);
            binding.setRole(getString(R.string.trouble_shooting_status_ok));
            binding.setPhone(getString(R.string.help_pages));
        }

        String type = getArguments() != null ? getArguments().getString(ARG_CARD_TYPE) : null;
        // valueOf throws IllegalArgumentException for any string that is not an exact
        // TroubleshootingCategory constant name.
        cardType = type != null ? TroubleshootingCategory.valueOf(type) : null;

        if (presenter != null) {
            // Loading is requested last, after cardType is set, because results are matched by
            // cardType.
            presenter.loadTroubleshootingStatus();
        }
    }

    /**
     * Clears the old rows, then inflates one row per item with the value as subheading and the
     * title as heading. The local binding shadows the field, which is why the field is reached
     * through this.binding. Rows are inflated against the layout for its params but attached
     * explicitly.
     */
    private void showItems(ArrayList<TroubleshootingItemModel> items) {

        if (binding != null && binding.troubleshootingLayout != null) {
            binding.troubleshootingLayout.removeAllViews();
        }

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        Iterator<TroubleshootingItemModel> it = items.iterator();
        while (it.hasNext()) {

            TroubleshootingItemModel item = it.next();
            TextPairBinding4 binding = TextPairBinding4.inflate(inflater, this.binding != null ?
                            this.binding.troubleshootingLayout : null,
                    false);

            binding.setSubheading(item.getItemValue());
            binding.setHeading(item.getItemTitle());

            // A title matching the extended battery use string gets a leading icon; the padding of
            // 8 is in pixels.
            if (Objects.equals(item.getItemTitle(), getContext() != null ?
                    getContext().getString(R.string.extended_battery_use) : null)) {

                Drawable iconDrawable = ContextCompat.getDrawable(requireContext(),
                        R.drawable.ic_extended_battery_use);
                binding.headingView.setCompoundDrawablePadding(8);
                binding.headingView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null,
                        null, null);
            }

            if (this.binding != null && this.binding.troubleshootingLayout != null) {
                this.binding.troubleshootingLayout.addView(binding.getRoot());
            }
        }
    }

    /**
     * Used for every status other than IssuesFound and ApiError: it clears both flags, hides the
     * help button and list, and unbinds the profile.
     */
    private void hideContent() {

        if (binding != null) {
            binding.setVerified(false);
            binding.setPremium(false);
            binding.helpPagesButton.setVisibility(View.GONE);
            binding.troubleshootingLayout.setVisibility(View.GONE);
            if (binding != null) {
                binding.setProfile(null);
            }
        }
    }

    /**
     * replace swaps out whatever occupies full_page_container.
     */
    private void showDiagnosisCard() {

        DiagnosisCardFragment dialog = DiagnosisCardFragment.Companion.newInstance(
                getString(R.string.find_diagnosis),
                getString(R.string.unsupported_function),
                null,
                getString(R.string.ok));

        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.full_page_container, dialog, "com.privalio.TSDiagnosisCardFragment")
                .commit();
    }

    /**
     * A missing entry leaves everything unchanged. Otherwise the button is updated before the
     * status is stored, and content is hidden unless issues or an API error were found.
     */
    public void updateStatuses(HashMap<TroubleshootingCategory, TroubleshootingStatus> states) {

        TroubleshootingStatus status = states.get(cardType);
        if (status != null) {

            updateForStatus(status);
            this.status = status;

            switch (status) {

                case IssuesFound:
                case ApiError:
                    break;
                default:
                    hideContent();
            }
        }
    }

    /**
     * A missing or empty list changes nothing. Otherwise the list and help button are set GONE
     * before the rows are rebuilt.
     */
    public void updateItems(HashMap<TroubleshootingCategory, ArrayList<TroubleshootingItemModel>> items) {

        ArrayList<TroubleshootingItemModel> itemList = items.get(cardType);
        if (itemList != null) {

            if (itemList.isEmpty()) {
                return;
            }

            if (binding != null) {
                binding.troubleshootingLayout.setVisibility(View.GONE);
                binding.helpPagesButton.setVisibility(View.GONE);
            }

            showItems(itemList);
        }
    }

    /**
     * NotStarted passes null text, which hides the button; the default branch covers any status
     * not listed.
     */
    private void updateForStatus(TroubleshootingStatus status) {

        switch (status) {

            case IssuesFound:
            case ApiError:

                updateActionButton(getString(R.string.measurement_critical),
                        R.color.alarm_red, R.drawable.bg_issues_found);
                break;

            case Ok:

                updateActionButton(getString(R.string.trouble_shooting_status_ok), R.color.alarm_red, R.drawable.bg_ok_button);
                break;

            case Paused:

                updateActionButton(getString(R.string.EXECUTION_STATUS_PAUSED), R.color.more_gradient_start, R.drawable.bg_running_button);
                break;

            case Queued:

                updateActionButton(getString(R.string.EXECUTION_STATUS_QUEUED), R.color.more_gradient_start, R.drawable.bg_running_button);
                break;

            case NotStarted:

                updateActionButton(null, 0, 0);
                break;

            default:

                updateActionButton(getString(R.string.trouble_shooting_status_not_start), R.color.alarm_red, R.drawable.bg_no_data_button);
        }
    }

    /**
     * Null text resets the role to the OK string and returns before the colours, so the zero ids
     * from NotStarted never reach getColor or getDrawable. The third argument is used as a
     * drawable id.
     */
    private void updateActionButton(String text, int textColor, int bgColor) {

        AppCompatButton actionButton = null;

        if (binding != null) {

            actionButton = binding.actionButton;

            if (actionButton != null) {

                // Without a text the button is hidden
                if (text == null) {
                    if (binding != null) {
                        binding.setRole(getString(R.string.trouble_shooting_status_ok));
                    }
                    actionButton.setVisibility(View.GONE);
                    return;
                } else {
                    actionButton.setVisibility(View.VISIBLE);
                }

                if (binding != null) {
                    binding.setRole(text);
                }

                actionButton.setTextColor(ContextCompat.getColor(requireContext(), textColor));
                actionButton.setBackground(ContextCompat.getDrawable(requireContext(), bgColor));
            }
        }
    }

    private void updateHelpButton() {

        switch (status) {

            case IssuesFound:
            case ApiError:

                // System cards never get the help pages button.
                if (cardType != TroubleshootingCategory.System)
                    toggleHelpPages();

                break;

            default:
                return;
        }
    }

    private void toggleHelpPages() {

        if (binding == null) return;

        // Premium becomes the inverse of Verified, and null stays null. The help button expands
        // when Verified is true and collapses otherwise.
        Boolean verified = binding.getVerified();
        binding.setPremium(verified != null ? !verified : null);
        if (Objects.equals(binding.getVerified(), true)) {

            new ViewAnimations().expandWithAnimator(binding.helpPagesButton, 0, null);

        } else {
            new ViewAnimations().collapseWithAnimator(binding.helpPagesButton, 0, null);
        }
    }

    /**
     * Acts only for IssuesFound and ApiError. It expands the list for every category, and outside
     * System it also expands the help button and sets Premium.
     */
    public void showHelpPages() {

        switch (status) {

            case IssuesFound:
            case ApiError:
                break;

            default:
                return;
        }

        if (binding != null) {

            binding.setVerified(true);

            if (cardType != TroubleshootingCategory.System) {

                new ViewAnimations().expandWithAnimator(binding.helpPagesButton, 0, null);
                binding.setPremium(true);
            }

            new ViewAnimations().expandWithAnimator(binding.troubleshootingLayout, 0, null);
        }
    }

    /**
     * Keys shared by newInstance and onViewCreated.
     */
    private static final String ARG_CARD_TITLE = "card_title";
    private static final String ARG_CARD_SUBTITLE = "card_subtitle";
    private static final String ARG_CARD_TYPE = "card_type";

    public static final class Companion {

        private Companion() {
        }

        /**
         * cardType must be a TroubleshootingCategory constant name, because onViewCreated passes
         * it to valueOf.
         */
        @NonNull
        public TroubleshootingIssuesFragment newInstance(@NonNull String cardTitle, String subtitle, @NonNull String cardType) {

            final TroubleshootingIssuesFragment fragment = new TroubleshootingIssuesFragment();
            final Bundle args = new Bundle();
            args.putString(ARG_CARD_TITLE, cardTitle);
            args.putString(ARG_CARD_SUBTITLE, subtitle);
            args.putString(ARG_CARD_TYPE, cardType);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final Companion Companion = new Companion();
}
