/*
 * Builds the troubleshooting overview and relays its presenter's results to three category cards.
 * On the first creation it adds the Device, System and Bike cards, then every creation makes a new
 * presenter, shows the bike name and asks for a refresh. A fresh open also shows the onboarding; a
 * restore only reconnects to an onboarding that is still there. Presenter callbacks reach the
 * cards through cards(), which finds them in the child fragment manager, and they switch the start
 * button on and off. onDestroyView clears the presenter's run and detaches it.
 */
package app.troubleshooting2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.R;
import app.base2.BaseFragment;
import app.databinding.ScrollFormBinding;
import app.listener.DiagnosisListener;
import app.listener.TroubleshootingListener;
import app.troubleshooting3.TroubleshootingManager;
import troubleshooting.model.TroubleshootingAction;
import troubleshooting.model.TroubleshootingCategory;
import troubleshooting.model.TroubleshootingStatus;
import troubleshooting.ui.TroubleshootingOverviewPresenter;

/**
 * The troubleshooting overview: one TroubleshootingIssuesFragment card per category, fed by
 * TroubleshootingOverviewPresenter's run of the device, system and bike checks. The onboarding is
 * shown over it when it opens; the onboarding and diagnosis cards fill its full_page_container.
 */
public final class TroubleshootingScreen extends BaseFragment<Object> implements TroubleshootingListener, DiagnosisListener {
    public static final Companion Companion = new Companion();
    /**
     * Set in onCreateView; every callback below reads it, so they rely on the view having been
     * created.
     */
    private ScrollFormBinding binding;
    /**
     * A new presenter is made each time the view is built and detached when that view is
     * destroyed.
     */
    private TroubleshootingOverviewPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScrollFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewModel(this);
        binding.submitButton.setText(getString(R.string.troubleshooting_show_intro));
        binding.cancelButton.setText(getString(R.string.start_diagnosis));
        binding.titleText.setText(getString(R.string.settings_row_troubleshooting));
        // After a restore the child fragment manager brings the cards back itself, so adding them
        // again would show each category twice.
        if (savedInstanceState == null) {
            // commitNow adds the cards at once, so they are in the child fragment manager before
            // cards() looks for them.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.linear_container, card(R.string.troubleshooting_card_device, R.string.troubleshooting_card_device_checks, TroubleshootingCategory.Device))
                    .add(R.id.linear_container, card(R.string.troubleshooting_card_system, R.string.troubleshooting_card_system_checks, TroubleshootingCategory.System))
                    .add(R.id.linear_container, card(R.string.troubleshooting_card_bike, R.string.troubleshooting_card_bike_checks, TroubleshootingCategory.Bike))
                    .commitNow();
        }
        // Set on every creation, restored or not, so the diagnosis card reports to the current
        // instance.
        DiagnosisCardFragment.setListener(this);
        presenter = new TroubleshootingOverviewPresenter(TroubleshootingManager.Companion.get(requireContext()));
        presenter.bindView(this);
        presenter.showBikeName();
        if (savedInstanceState == null) {
            onTroubleshootingOpened();
        } else if (requireActivity().getSupportFragmentManager().findFragmentByTag("com.privalio.TSOnboardingFragment") != null) {
            OnboardingFragment.FACTORY.setListener(this);
            setVisible(true);
        }
        // A refresh is asked for on every view creation, fresh or restored.
        presenter.refresh(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clearTroubleshooting();
        presenter.detach();
    }

    /**
     * Resolves both string resources here and passes the category by its enum name.
     */
    private TroubleshootingIssuesFragment card(int title, int checks, TroubleshootingCategory category) {
        return TroubleshootingIssuesFragment.Companion.newInstance(getString(title), getString(checks), category.name());
    }

    private ArrayList<TroubleshootingIssuesFragment> cards() {
        ArrayList<TroubleshootingIssuesFragment> cards = new ArrayList<>();
        // Cards are found by type, so restored cards count too; before they are added the list is
        // empty and the loops below do nothing.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof TroubleshootingIssuesFragment) {
                cards.add((TroubleshootingIssuesFragment) fragment);
            }
        }
        return cards;
    }

    /**
     * Shows the onboarding over the overview.
     */
    @Override
    public void onTroubleshootingOpened() {
        OnboardingFragment.FACTORY.setListener(this);
        // Added to the activity's manager under the tag that onViewCreated looks for after a
        // restore.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.full_page_container, OnboardingFragment.FACTORY.create(), "com.privalio.TSOnboardingFragment")
                .commit();
        setVisible(true);
    }

    @Override
    public void onStatisticsLoaded(HashMap<TroubleshootingCategory, TroubleshootingStatus> statuses) {
        for (TroubleshootingIssuesFragment card : cards()) {
            card.updateStatuses(statuses);
        }
    }

    @Override
    public void onTroubleshootingLoaded(HashMap<TroubleshootingCategory, ArrayList<TroubleshootingItemModel>> items) {
        for (TroubleshootingIssuesFragment card : cards()) {
            card.updateItems(items);
        }
    }

    /**
     * The run has started: the start button waits for its end.
     */
    @Override
    public void onTroubleshootingEmpty() {
        binding.cancelButton.setEnabled(false);
    }

    /**
     * A stopped run (the screen was left during it) is started again.
     */
    @Override
    public void onTroubleshootingRetry() {
        presenter.refresh(false);
    }

    /**
     * Carries the bike's name, shown as the overview's title.
     */
    @Override
    public void onTroubleshootingError(String message) {
        binding.titleText.setText(message);
    }

    /**
     * The run has ended; when it found errors, each card opens its help pages.
     */
    @Override
    public void onTroubleshootingSelected(TroubleshootingAction item) {
        // The start button comes back at the end of every run, whatever it found.
        binding.cancelButton.setEnabled(true);
        if (item == TroubleshootingAction.Errors) {
            for (TroubleshootingIssuesFragment card : cards()) {
                card.showHelpPages();
            }
        }
    }

    /**
     * The digital lock is on: a card offers to unlock it or to start the diagnosis anyway.
     */
    @Override
    public void onTroubleshootingClosed() {
        DiagnosisCardFragment card = DiagnosisCardFragment.Companion.newInstance(getString(R.string.digital_lock),
                getString(R.string.troubleshooting_digital_lock_on), getString(R.string.start_diagnosis), getString(R.string.ok));
        // replace puts the card in place of whatever fills full_page_container, such as the
        // onboarding.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.full_page_container, card, "com.privalio.TSDiagnosisCardFragment")
                .commit();
    }

    @Override
    public void onTroubleshootingRefresh() {
        presenter.refresh(false);
    }

    @Override
    public void onDiagnosisReady() {
        binding.cancelButton.setEnabled(true);
    }

    @Override
    public void diagnosisCanStart(boolean canStart) {
        // Only true starts a refresh, and it is the only place refresh is asked with true; false
        // leaves everything as it is.
        if (canStart) {
            presenter.refresh(true);
        }
    }

    /**
     * The overview's own buttons hide while the onboarding covers it.
     */
    @Override
    public void setVisible(boolean visible) {
        // The flag is inverted: setVisible(true) sets both buttons to GONE, setVisible(false)
        // shows them again.
        binding.submitButton.setVisibility(visible ? View.GONE : View.VISIBLE);
        binding.cancelButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public static final class Companion {
        private Companion() {
        }

        public static TroubleshootingScreen newInstance() {
            return new TroubleshootingScreen();
        }
    }
}
