/*
 * Drives the crash-detection settings screen and its emergency contacts. It inflates a
 * ContentPanelBinding, registers itself as listener on the switch rows, contact card and floating
 * card, and attaches an EmergencyContactsPresenter that reports back through the InvitesView and
 * LoadingView callbacks. Three flags steer the decisions: hasInvitedFriends comes from the loaded
 * invite list, selfIsEmergency from the user's own invite, and firstRun is cleared once an invite
 * is declined. The floating card serves as a confirm dialog, and its button label (detailText) is
 * later compared with the "go" string to tell which dialog is showing.
 */
package app.emergency.contacts;

import actions.ActionCallbacks;

import app.databinding.ContentPanelBinding;
import app.databinding.SelectOwnContactBinding;
import app.databinding.ToggleRowBinding;

import invite.EmergencyContactsPresenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import animation.ViewAnimations;
import app.R;
import app.analytics.Analytics;
import app.analytics.TrackingEvent;
import app.base2.BaseFragment;
import app.base2.LoadingView;
import app.base2.ScopedPresenter;
import app.invite.InvitesView;
import app.level.LevelLayoutHelper;

import kotlin.collections.CollectionsKt;

import com.privalio.drarorio.sdk.data.InviteModel;

import invite.ui.BikeShareFragment;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class EmergencyContactFragment extends BaseFragment<Object> implements InvitesView, LoadingView, ActionCallbacks {

    /**
     * Built through the marker constructor, which just delegates to the private one.
     */
    public static final Factory FACTORY = new Factory(null);
    private ContentPanelBinding binding;
    private EmergencyContactsPresenter contactsPresenter;
    /**
     * Stays true until onInviteDeclined; showEmptyState uses it to choose between opening contact
     * selection and showing the "uh oh" card.
     */
    private boolean firstRun = true;
    /**
     * Set true only when onInvitesLoaded gets a non-empty list while the binding exists, and set
     * false for a null or empty list.
     */
    private boolean hasInvitedFriends;
    /**
     * Mirrors whether the invite last passed to onInviteSelected was an emergency contact; a null
     * invite counts as false.
     */
    private boolean selfIsEmergency;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Arguments are set to an empty Bundle, so the fragment needs no parameters.
         */
        public final EmergencyContactFragment create() {
            EmergencyContactFragment fragment = new EmergencyContactFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new presenter is created on every onCreate, before onViewCreated attaches it.
        this.contactsPresenter = new EmergencyContactsPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // If onCreateView produced no binding, none of the listeners are wired, but the presenter
        // is still attached below.
        ContentPanelBinding contentPanelBinding = this.binding;
        if (contentPanelBinding != null) {
            contentPanelBinding.setContentModel(this);
            contentPanelBinding.selectOwnContact.setListener(this);
            contentPanelBinding.crashDetectionSwitch.setListener(this);
            contentPanelBinding.selectContactCard.setListener(this);
            contentPanelBinding.floaterCard.setButtonState(this);
            contentPanelBinding.setDividerVisible(false);
            contentPanelBinding.setLoading(false);
            // The panel is shown exactly when the crash-detection switch is off, which is the same
            // rule updateSelfContactState applies later.
            contentPanelBinding.setPanelVisible(true ^ contentPanelBinding.crashDetectionSwitch.switchView.isChecked());
            contentPanelBinding.levelTwoHeader.setModel(this);
            ToggleRowBinding levelTwoHeader = contentPanelBinding.levelTwoHeader;
            Context context = getContext();
            levelTwoHeader.setSubtitle(context != null ? context.getString(R.string.cd_description) : null);
            // The header's action button has no action here.
            levelTwoHeader.actionButton.setVisibility(View.GONE);
        }
        // Attaching comes after the binding is wired, so any callback the presenter makes on
        // attach sees the listeners and model already set.
        ScopedPresenter scopedPresenter = this.contactsPresenter;
        if (scopedPresenter != null) {
            scopedPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ScopedPresenter scopedPresenter = this.contactsPresenter;
        if (scopedPresenter != null) {
            // Pairs with attachView in onViewCreated. A view recreated from the back stack
            // attaches again, while the binding field itself is kept.
            scopedPresenter.detach();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = ContentPanelBinding.inflate(inflater, container, false);
        ContentPanelBinding contentPanelBinding = this.binding;
        if (contentPanelBinding != null) {
            View root = contentPanelBinding.getRoot();
            if (root != null) {
                // The level style is applied to the root before it is handed back.
                LevelLayoutHelper.Companion.applyLevelStyle(root, requireActivity(), null);
            }
        }
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding.getRoot();
        }
        // A null return means the fragment has no view.
        return null;
    }

    @Override
    public void onError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        ContentPanelBinding contentPanelBinding = this.binding;
        if (contentPanelBinding != null) {
            // Errors only clear the spinner and print the stack trace; no message is shown to the
            // user.
            contentPanelBinding.setLoading(false);
        }
        t.printStackTrace();
    }

    @Override
    public void showLoading() {
        ContentPanelBinding contentPanelBinding = this.binding;
        if (contentPanelBinding != null) {
            // Of the showConfirmDialog callers, only the non-first-run branch of showEmptyState
            // uses "go" as the button label. When that card is up, this opens the invite screen on
            // appContainer before hiding the card.
            if (Intrinsics.areEqual(contentPanelBinding.getDetailText(), getString(R.string.go))) {
                LevelLayoutHelper.Companion levelHelper = LevelLayoutHelper.Companion;
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                LevelLayoutHelper.Companion.showLevel(activity, BikeShareFragment.FACTORY.newInstance(), "com.privalio.InviteFriendFragment", null, app.R.id.appContainer);
            }
            contentPanelBinding.setDividerVisible(false);
            new ViewAnimations().hideViewAnimated(requireContext(), contentPanelBinding.floaterCard.card);
        }
    }


    @Override
    public void hideLoading() {
        ContentPanelBinding contentPanelBinding = this.binding;
        if (contentPanelBinding != null) {
            // The "go" card is simply dismissed. Any other state, such as the warning card from
            // onCrashDetectionToggled with its "confirm" button, turns crash detection off. For
            // example, after turning the switch off with contacts present, this removes the
            // contacts, unchecks the switch, shows the panel and logs contacts and status as off.
            if (Intrinsics.areEqual(contentPanelBinding.getDetailText(), getString(R.string.go))) {
                contentPanelBinding.setDividerVisible(false);
                new ViewAnimations().hideViewAnimated(requireContext(), contentPanelBinding.floaterCard.card);
            } else {
                contentPanelBinding.setDividerVisible(false);
                new ViewAnimations().hideViewAnimated(requireContext(), contentPanelBinding.floaterCard.card);
                EmergencyContactsPresenter emergencyContactsPresenter = this.contactsPresenter;
                if (emergencyContactsPresenter != null) {
                    emergencyContactsPresenter.removeEmergencyContacts();
                }
                updateSelfContactState(false);
                Analytics.INSTANCE.track(TrackingEvent.CD_SET_CONTACTS, MapsKt.mapOf(TuplesKt.to("on", Boolean.FALSE)));
                Analytics.INSTANCE.track(TrackingEvent.CD_SET_STATUS, MapsKt.mapOf(TuplesKt.to("on", Boolean.FALSE)));
            }
        }
    }


    @Override
    public void showEmptyState() {
        // On the first run an empty contact list opens contact selection. After an invite has been
        // declined, the "uh oh" card with a "go" button is shown instead.
        if (!this.firstRun) {
            String string = getString(R.string.uhoh);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = getString(R.string.uhoh_desc);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String string3 = getString(R.string.back_to_cd_desc);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = getString(R.string.go);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            showConfirmDialog(string, string2, string3, string4);
        } else {
            LevelLayoutHelper.Companion levelHelper = LevelLayoutHelper.Companion;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            LevelLayoutHelper.Companion.showLevel(activity, EmergencyContactsFragment.Companion.create(), "com.privalio.SelectContactFragment", null, app.R.id.appContainer);
        }
    }

    @Override
    public void onInviteSelected(InviteModel invite) {
        SelectOwnContactBinding selectOwnContactBinding;
        ContentPanelBinding contentPanelBinding = this.binding;
        if (contentPanelBinding != null) {
            contentPanelBinding.setLoading(false);
        }
        ContentPanelBinding contentPanelBinding2 = this.binding;
        // The own-contact switch and selfIsEmergency are always set together. Only a true value
        // also turns crash detection on; false leaves that switch as it was.
        if (contentPanelBinding2 != null && (selectOwnContactBinding = contentPanelBinding2.selectOwnContact) != null) {
            selectOwnContactBinding.switchView.setChecked(invite != null && invite.isEmergencyContact());
            this.selfIsEmergency = invite != null && invite.isEmergencyContact();
            if (invite != null && invite.isEmergencyContact()) {
                updateSelfContactState(true);
            }
        }
    }

    @Override
    public void onInviteDeclined() {
        // Declining only clears firstRun, which changes what the next showEmptyState does.
        this.firstRun = false;
    }

    /** The header's back button leaves through the same check as a save. */
    @Override
    public void popBackStack() {
        onSaveClicked();
    }

    /**
     * Leaving is blocked while crash detection is on with neither invited friends nor the user as
     * an emergency contact; a card with a "close" button explains why. If the binding is null,
     * nothing happens at all.
     */
    @Override
    public void onSaveClicked() {
        ContentPanelBinding contentPanelBinding = this.binding;
        if (contentPanelBinding != null) {
            if (contentPanelBinding.crashDetectionSwitch.switchView.isChecked() && !this.hasInvitedFriends && !this.selfIsEmergency) {
                String string = getString(R.string.requires_cd_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = getString(R.string.requires_cd_description);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = getString(R.string.requires_cd_body);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = getString(R.string.close);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                showConfirmDialog(string, string2, string3, string4);
            } else {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onInvitesLoaded(List<InviteModel> list) {
        // A non-empty list is only applied when the binding exists. Otherwise hasInvitedFriends
        // keeps its old value and nothing is tracked.
        if (list != null && !list.isEmpty()) {
            ContentPanelBinding contentPanelBinding = this.binding;
            if (contentPanelBinding != null) {
                this.hasInvitedFriends = true;
                ArrayList nicks = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String displayName = ((InviteModel) it.next()).getDisplayName();
                    if (displayName != null) {
                        // Only the first word of each display name is kept, for example "Ana Maria
                        // Lopez" becomes "Ana". A name with no space is kept whole, and null names
                        // are skipped.
                        String str = StringsKt.substringBefore(displayName, " ", displayName);
                        if (str != null) {
                            nicks.add(str);
                        }
                    }
                }
                // With a limit of -1 the list is never cut short, so the "..." marker is unused.
                // For example, ["Ana", "Bo"] becomes "Ana, Bo".
                contentPanelBinding.setContactName(CollectionsKt.joinToString(nicks, ", ", "", "", -1, "...", null));
                // Having any invited contact switches crash detection on and hides the panel.
                updateSelfContactState(true);
                Analytics.INSTANCE.track(TrackingEvent.CD_SET_CONTACTS, MapsKt.mapOf(TuplesKt.to("on", Boolean.TRUE)));
                return;
            }
            return;
        }
        // Reached for a null or empty list, including when the last contact has gone.
        this.hasInvitedFriends = false;
        ContentPanelBinding contentPanelBinding2 = this.binding;
        if (contentPanelBinding2 != null) {
            contentPanelBinding2.setContactName(getString(R.string.no_invited_contacts));
        }
        Analytics.INSTANCE.track(TrackingEvent.CD_SET_CONTACTS, MapsKt.mapOf(TuplesKt.to("on", Boolean.FALSE)));
    }

    public void setFriends(List<InviteModel> invites) {
        // A null list throws with the parameter name "friends".
        Intrinsics.checkNotNullParameter(invites, "friends");
        EmergencyContactsPresenter emergencyContactsPresenter = this.contactsPresenter;
        if (emergencyContactsPresenter != null) {
            // The cast requires callers to pass an ArrayList; any other List implementation throws
            // ClassCastException here.
            emergencyContactsPresenter.setContacts((ArrayList) invites);
        }
        onInvitesLoaded(invites);
    }


    @Override
    public void onCrashDetectionToggled() {
        ContentPanelBinding contentPanelBinding = this.binding;
        if (contentPanelBinding != null) {
            // value is the negation of the switch's current state. For example, a checked switch
            // with hasInvitedFriends true gives value false, so the warning card with a "confirm"
            // button is shown and the switch is left alone. In every other case value is applied
            // directly.
            boolean value = !contentPanelBinding.crashDetectionSwitch.switchView.isChecked();
            if (!value && (this.hasInvitedFriends || this.selfIsEmergency)) {
                String string = getString(R.string.crash_detection_status);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = getString(R.string.warning_title);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = getString(R.string.warning_desc);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = getString(R.string.confirm);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                showConfirmDialog(string, string2, string3, string4);
                return;
            }
            updateSelfContactState(value);
        }
    }

    @Override
    public void onSelfContactToggled() {
        SelectOwnContactBinding selectOwnContactBinding;
        ContentPanelBinding contentPanelBinding = this.binding;
        if (contentPanelBinding == null || (selectOwnContactBinding = contentPanelBinding.selectOwnContact) == null) {
            return;
        }
        // Loading stays on until onInviteSelected or onError clears it. An unchecked switch goes
        // through updateEmergencyContact and a checked one through addEmergencyContact.
        boolean value = selectOwnContactBinding.switchView.isChecked();
        ContentPanelBinding contentPanelBinding2 = this.binding;
        if (contentPanelBinding2 != null) {
            contentPanelBinding2.setLoading(true);
        }
        if (!value) {
            EmergencyContactsPresenter emergencyContactsPresenter = this.contactsPresenter;
            if (emergencyContactsPresenter != null) {
                emergencyContactsPresenter.updateEmergencyContact();
            }
            Analytics.INSTANCE.track(TrackingEvent.CD_SET_SELF_CONTACT, MapsKt.mapOf(TuplesKt.to("on", Boolean.TRUE)));
            return;
        }
        EmergencyContactsPresenter emergencyContactsPresenter2 = this.contactsPresenter;
        if (emergencyContactsPresenter2 != null) {
            emergencyContactsPresenter2.addEmergencyContact();
        }
        Analytics.INSTANCE.track(TrackingEvent.CD_SET_SELF_CONTACT, MapsKt.mapOf(TuplesKt.to("on", Boolean.FALSE)));
    }


    @Override
    public void onCleared() {
    }

    /**
     * Fills the floating card and shows it with the divider. buttonText becomes detailText, which
     * showLoading and hideLoading read back to recognise the "go" card.
     */
    private final void showConfirmDialog(String footer, String title, String cardText, String buttonText) {
        ContentPanelBinding contentPanelBinding = this.binding;
        if (contentPanelBinding != null) {
            new ViewAnimations().showViewAnimated(getContext(), contentPanelBinding.floaterCard.card);
            contentPanelBinding.setDividerVisible(true);
            contentPanelBinding.setCardFooter(footer);
            contentPanelBinding.setCardTitle(title);
            contentPanelBinding.setCardSubtitle(cardText);
            contentPanelBinding.setDetailText(buttonText);
        }
    }

    /**
     * Sets the crash-detection switch, keeps the panel visible only while it is off, and logs
     * CD_SET_STATUS with the same on/off value.
     */
    private final void updateSelfContactState(boolean checked) {
        ContentPanelBinding contentPanelBinding = this.binding;
        if (contentPanelBinding != null) {
            contentPanelBinding.crashDetectionSwitch.switchView.setChecked(checked);
            contentPanelBinding.setPanelVisible(!checked);
            if (checked) {
                Analytics.INSTANCE.track(TrackingEvent.CD_SET_STATUS, MapsKt.mapOf(TuplesKt.to("on", Boolean.TRUE)));
            } else {
                Analytics.INSTANCE.track(TrackingEvent.CD_SET_STATUS, MapsKt.mapOf(TuplesKt.to("on", Boolean.FALSE)));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen view is logged on every start, including on returning from another level.
        Analytics.INSTANCE.trackScreen("emergency.contact");
    }
}
