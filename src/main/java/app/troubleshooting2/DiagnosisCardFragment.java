/*
 * Shows a dismissible card whose title, description, action and close texts come from the fragment
 * arguments, and reports the user's choice through one static DiagnosisListener shared by every
 * card. Companion.newInstance must create the card so the arguments exist, and
 * Companion.setListener should run before the card can be dismissed. A release outside the card,
 * the primary action (unless the title is the digital lock string) or a cause link leads to
 * onDismiss, which calls onDiagnosisReady. The start-diagnosis action calls
 * diagnosisCanStart(true) instead. Both paths then remove every DiagnosisCardFragment held by the
 * activity's fragment manager.
 */
package app.troubleshooting2;

import android.graphics.Rect;
import android.os.Bundle;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Objects;

import animation.ViewAnimations;
import app.R;
import app.base2.BaseFragment;
import app.base2.SessionState;
import app.battery.statistics.DigitalLockFragment;
import app.common.utils.UiUtils;
import app.databinding.DiagnosisCardBinding;
import app.history.ui.LocationHistoryFragment;
import app.level.LevelLayoutHelper;
import app.listener.ActionListener;
import app.listener.DiagnosisListener;

public final class DiagnosisCardFragment extends BaseFragment<Object> implements ActionListener, SessionState {

    /**
     * Static, so one listener serves all instances and outlives them; while it is null the
     * callbacks are skipped but the cards are still removed.
     */
    private static DiagnosisListener listener;
    /**
     * Assigned in onCreateView; the null checks guard calls that run before it exists.
     */
    private DiagnosisCardBinding binding;

    public static void setListener(DiagnosisListener listener) {

        DiagnosisCardFragment.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DiagnosisCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (binding != null) {

            // A card built without newInstance has no arguments, so all four texts become null.
            binding.setTitle(getArguments() != null ? getArguments().getString(ARG_TITLE) : null);
            binding.setDescription(getArguments() != null ? getArguments().getString(ARG_DESCRIPTION) : null);
            binding.setActionText(getArguments() != null ? getArguments().getString(ARG_ACTION_TEXT) : null);
            binding.setCloseText(getArguments() != null ? getArguments().getString(ARG_CLOSE_TEXT) : null);

            // The touch listener sits on the full-screen background and decides dismissal by
            // hit-testing against the card.
            binding.background.setOnTouchListener(createTouchListener());
            // Passes this fragment, an ActionListener, to the layout as its handler.
            binding.setHandler(this);

            new ViewAnimations().showViewAnimated(requireContext(), binding.card);
        }
    }

    // Touches released outside the card dismiss it
    private View.OnTouchListener createTouchListener() {

        // Only ACTION_UP is acted on, but true is returned for every event, so the background
        // consumes all touches. With a card hit rect of (40,300)-(680,900), a release at (20,100)
        // dismisses and a release at (100,500) does nothing.
        return (view, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP) {

                view.performClick();
                Rect rect = new Rect(0, 0, 0, 0);
                if (binding != null) {

                    binding.card.getHitRect(rect);
                    if (!rect.contains(((int) event.getX()), ((int) event.getY()))) {

                        onDismiss();
                    }
                }
            }
            return true;
        };
    }

    private void onDismiss() {

        if (listener != null) {
            listener.onDiagnosisReady();
        }

        dismissOtherCards();
    }

    /**
     * Same as onDismiss except that the listener hears diagnosisCanStart(true) rather than
     * onDiagnosisReady.
     */
    private void onDismissAccepted() {

        if (listener != null) {
            listener.diagnosisCanStart(true);
        }

        dismissOtherCards();
    }

    /**
     * Does nothing when the fragment is detached. Each matching fragment, this one included, is
     * removed in its own committed transaction with a Slide exit. This card's own background is
     * set transparent once per match.
     */
    private void dismissOtherCards() {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {

            if (fragment instanceof DiagnosisCardFragment) {

                if (binding != null) {
                    if (binding.background != null) {
                        binding.background.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_transparent));
                    }
                }

                fragment.setExitTransition(new Slide());
                activity.getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.enter_animation, 0)
                        .remove(fragment)
                        .commit();
            }
        }
    }

    @Override
    public void onPrimaryAction() {

        // A title equal to the digital lock string opens DigitalLockFragment as a new level and
        // leaves this card in place; any other title, null included, dismisses it.
        if (Objects.equals(binding != null ? binding.getTitle() : null, getString(R.string.digital_lock))) {

            LevelLayoutHelper.Companion.showLevel(
                    requireActivity(),
                    DigitalLockFragment.FACTORY.create(),
                    "com.privalio.DigitalLockFragment",
                    null,
                    0);
        } else {
            onDismiss();
        }
    }

    /**
     * Removal is queued before the listener is notified, and the result is true in every case.
     */
    @Override
    public boolean isSignedIn() {

        dismissOtherCards();

        if (listener != null) {
            listener.onDiagnosisReady();
        }

        return true;
    }

    @Override
    public void onSecondaryAction() {

        // The action text picks the branch. Either cause string opens the location history level
        // and then dismisses. The start-diagnosis string accepts. Anything else, null included,
        // opens the manual diagnosis support page and keeps the card;
        // TroubleshootingIssuesFragment.showDiagnosisCard passes a null action, so its card takes
        // this last path.
        final String action = binding != null ? binding.getActionText() : null;

        if (Objects.equals(action, getString(R.string.potential_cause)) ||
                Objects.equals(action, getString(R.string.potential_causes_link))) {

            LevelLayoutHelper.Companion.showLevel(
                    requireActivity(),
                    LocationHistoryFragment.Companion.newInstance(true, true),
                    "com.privalio.component.history.fragment",
                    2,
                    0);

            onDismiss();
        } else if (Objects.equals(action, getString(R.string.start_diagnosis))) {
            onDismissAccepted();
        } else {

            FragmentActivity activity = getActivity();
            if (activity != null) {
                UiUtils.INSTANCE.openSupportWebView(activity, R.id.page_manual_diagnosis, 0);
            }
        }
    }

    /**
     * Keys shared by newInstance and onViewCreated; changing one side alone loses that text.
     */
    private static final String ARG_TITLE = "title_text";
    private static final String ARG_DESCRIPTION = "description_text";
    private static final String ARG_ACTION_TEXT = "action_text";
    private static final String ARG_CLOSE_TEXT = "close_text";

    /**
     * Reached through the static Companion instance; newInstance only builds the fragment, and the
     * caller commits the transaction.
     */
    public static final class Companion {

        private Companion() {
        }

        @NonNull
        public DiagnosisCardFragment newInstance(String title,
                                                 @NonNull String descriptionText,
                                                 String action,
                                                 String close) {

            final DiagnosisCardFragment fragment = new DiagnosisCardFragment();
            final Bundle args = new Bundle();
            args.putString(ARG_DESCRIPTION, descriptionText);
            args.putString(ARG_ACTION_TEXT, action);
            args.putString(ARG_CLOSE_TEXT, close);
            args.putString(ARG_TITLE, title);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Delegates to the static setter, so the listener is replaced for every card at once.
         */
        public void setListener(DiagnosisListener listener) {

            DiagnosisCardFragment.setListener(listener);
        }
    }

    public static final Companion Companion = new Companion();
}
