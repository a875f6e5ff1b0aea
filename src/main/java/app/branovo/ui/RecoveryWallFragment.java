/*
 * Shows a theft case as a vertical timeline of up to four items (header, detail, action, footer),
 * plus a note and two explanatory texts, and answers the EventSink and SessionState callbacks by
 * opening other screens or popping the back stack. Each onResume resets three default items and
 * then calls setupViews. setupViews fetches the case from the view model, builds caseInfo from it
 * and calls populateItems. populateItems picks one builder, first by partner, insurance and
 * contact flags and then by case status. The builders overwrite the item fields and the note held
 * in caseInfo; populateItems then collects the non-null items in order and hands them to a new
 * TimeLineAdapter. caseId comes from the arguments in onViewCreated and is used only when opening
 * the cancel screen.
 */
package app.branovo.ui;

import app.databinding.CardDetailBinding2;

import app.analytics.Analytics;

import app.base2.BaseFragment;

import app.base2.SessionState;

import app.bike3.EventSink;

import app.bikes.BikeListFragment;

import app.data.lookup.BranoVoInfo;

import app.ride.model.TimeLineItem;

import app.bike.ui.TimeLineAdapter;

import app.theft.TheftActionsViewModel;

import app.actions.AppState;

import app.actions.AppStore;

import app.navigation.ActivityNavigator;

import model.TheftCaseStatus;

import animation.MarkupSpansKt;

import kotlin.Lazy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.R;
import com.privalio.activity.MainActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.RecoveryPartner;
import com.privalio.drarorio.sdk.data.BranoVo;
import com.privalio.customviews.WrapContentLinearLayoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import okhttp3.internal.Util;

public final class RecoveryWallFragment extends BaseFragment<Object> implements EventSink, SessionState {
    /**
     * Holds newInstance; it is created through the marker constructor with a null marker.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Timeline source for the current case, rebuilt by BranoVoInfo.Companion.getOrCreate in
     * setupViews. Every builder reads it and writes its note, and populateItems copies that note
     * into the subtitle. It is null until setupViews first sees a case, and it keeps its last
     * value when a later call finds none.
     */
    private BranoVoInfo caseInfo;
    /**
     * The four timeline slots are appended in the order header, detail, action, footer, and a null
     * slot is skipped. A builder either replaces a slot with an item from caseInfo or edits the
     * text of the item already in it.
     */
    private TimeLineItem headerItem;
    private TimeLineItem actionItem;
    private TimeLineItem detailItem;
    /**
     * initDefaultItems does not reset this slot, unlike the other three. It therefore keeps
     * whatever an earlier pass stored until a builder that assigns a footer runs again.
     */
    private TimeLineItem footerItem;
    /**
     * Null until onCreateView runs; while it is null, setupViews does no view work and
     * populateItems skips the subtitle.
     */
    private CardDetailBinding2 binding;
    /**
     * Replaced on every populateItems call and attached to the list only in setupViews.
     */
    private TimeLineAdapter itemAdapter;
    /**
     * Passed only to the cancel screen opened in onOpen.
     */
    private int caseId;
    /**
     * Created on the first getValue and scoped to this fragment. The store comes from
     * ViewModelStoreProvider wrapping FragmentProvider(this), the creation extras come from
     * getDefaultViewModelCreationExtras, and the null factory producer keeps the default factory.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TheftActionsViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), this::getDefaultViewModelCreationExtras, null);
    /**
     * The adapter built in populateItems receives this same list, which is cleared and refilled on
     * each pass rather than replaced.
     */
    private ArrayList<TimeLineItem> items = new ArrayList<>();

    /**
     * Every call goes through the lazy, so the first call anywhere in the fragment creates the
     * view model and later calls return the same instance.
     */
    public final TheftActionsViewModel getViewModel() {
        return (TheftActionsViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        CardDetailBinding2 cardDetailBinding = CardDetailBinding2.inflate(inflater, container, false);
        this.binding = cardDetailBinding;
        return cardDetailBinding != null ? cardDetailBinding.getRoot() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("recoveryWall.options");
        Bundle bundle = getArguments();
        // Three outcomes: null when there are no arguments, false when the flag is false or
        // missing, and true otherwise.
        Boolean isCancellable = bundle != null ? Boolean.valueOf(bundle.getBoolean("is_cancellable")) : null;
        // A true flag is replaced by the isOwner value of the store's current bike, or by null
        // when the store holds no bike. For example, is_cancellable true with a bike whose isOwner
        // is false ends as false.
        if (Intrinsics.areEqual(isCancellable, Boolean.TRUE)) {
            Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
            isCancellable = bike != null ? Boolean.valueOf(bike.isOwner()) : null;
        }
        // These three values go to setupViews as isDetail, isHeaderVisible and isActionVisible, in
        // that order.
        boolean hasMultipleBikes = getViewModel().hasMultipleBikes();
        boolean isOwner = getViewModel().isBikeOwner();
        // Must run before setupViews. The builders reached through populateItems edit or replace
        // these fresh items, and without the reset they would keep text set on a previous resume.
        initDefaultItems();
        // Mask 8 makes setupViews$default pass null for the footer flag. The footer visibility is
        // then set only from the case's partner inside setupViews.
        setupViews$default(this, isCancellable, hasMultipleBikes, isOwner, null, 8, null);
    }

    /**
     * Gives header, detail and action one new item each, all built from string resource 2131952697
     * with a null second and a false third argument. Builders that only set descriptions write
     * into these items.
     */
    private final void initDefaultItems() {
        String string = getString(2131952697);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.headerItem = new TimeLineItem(string, null, false);
        String string2 = getString(2131952697);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        this.detailItem = new TimeLineItem(string2, null, false);
        String string3 = getString(2131952697);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        this.actionItem = new TimeLineItem(string3, null, false);
    }

    // Picks the timeline for the case from its recovery partner, insurance and contact settings.
    private final void populateItems() {
        // Clearing first keeps the reused list from growing on every resume.
        this.items.clear();
        BranoVo branoVo = getViewModel().getBranoVo();
        // With no case, no builder runs and only the items already in the slots are listed.
        if (branoVo != null) {
            RecoveryPartner partner = branoVo.getPartner();
            // Only an explicit FALSE from getHasRecovery takes this branch. A null partner or a
            // null flag falls through to the insurance checks.
            if (partner != null ? Intrinsics.areEqual(partner.getHasRecovery(), Boolean.FALSE) : false) {
                setCaseStatusItems();
            } else if (Intrinsics.areEqual(branoVo.getBikeInsured(), Boolean.TRUE) && branoVo.getContactsUser()) {
                RecoveryPartner insuredPartner = branoVo.getPartner();
                if (insuredPartner != null && insuredPartner.getFilesTheftReport()) {
                    setInsuredWithReportItems();
                } else {
                    setupStatusItems();
                }
            } else if (branoVo.getBikeInsured() == null || Intrinsics.areEqual(branoVo.getBikeInsured(), Boolean.FALSE)) {
                setCaseStatusItems();
            } else if (Intrinsics.areEqual(branoVo.getBikeInsured(), Boolean.TRUE) && !branoVo.getContactsUser()) {
                setInsuredStatusItems();
            }
        }
        // This order is the display order. The builders have already run, so each slot holds its
        // final item.
        TimeLineItem header = this.headerItem;
        if (header != null) {
            this.items.add(header);
        }
        TimeLineItem detail = this.detailItem;
        if (detail != null) {
            this.items.add(detail);
        }
        TimeLineItem action = this.actionItem;
        if (action != null) {
            this.items.add(action);
        }
        TimeLineItem footer = this.footerItem;
        if (footer != null) {
            this.items.add(footer);
        }
        // Set after the builders because they write the note into caseInfo. With caseInfo null the
        // subtitle text is set to null.
        CardDetailBinding2 cardDetailBinding = this.binding;
        if (cardDetailBinding != null) {
            TextView textView = cardDetailBinding.subtitleText;
            if (textView != null) {
                BranoVoInfo branoVoInfo = this.caseInfo;
                textView.setText(branoVoInfo != null ? branoVoInfo.getNote() : null);
            }
        }
        // A new adapter each pass. It reaches the RecyclerView only through setupViews, which sets
        // it right after this call returns.
        this.itemAdapter = new TimeLineAdapter(this.items);
    }

    /**
     * Handles cases that populateItems routes here: a partner without recovery, or a case that is
     * not insured. Reported cases split on whether caseInfo has a share date, and Found, NotFound
     * and Returned split the same way. Any other status, a null status or a null case leaves the
     * slots as they are.
     */
    private final void setCaseStatusItems() {
        BranoVo branoVo = getViewModel().getBranoVo();
        if (branoVo != null) {
            String theftStatus = branoVo.getCaseStatus();
            if (theftStatus != null) {
                if (Intrinsics.areEqual(theftStatus, TheftCaseStatus.Reported.getValue())) {
                    BranoVoInfo branoVoInfo = this.caseInfo;
                    // With a share date, the detail slot becomes caseInfo's recovery item for that
                    // date. Without one, setReportedCaseItems keeps the default detail and action
                    // items.
                    if (branoVoInfo != null && branoVoInfo.getShareDate() != null) {
                        this.headerItem = this.caseInfo != null ? this.caseInfo.getReportedInfo() : null;
                        this.detailItem = this.caseInfo != null ? this.caseInfo.getRecoveryInfo(this.caseInfo.getShareDate()) : null;
                        BranoVoInfo noteInfo = this.caseInfo;
                        if (noteInfo != null) {
                            noteInfo.setNote(getString(2131953127));
                        }
                        TimeLineItem detail = this.detailItem;
                        if (detail != null) {
                            detail.setDescription(getString(2131952938));
                        }
                        TimeLineItem action = this.actionItem;
                        if (action != null) {
                            action.setDescription(getString(2131952936));
                        }
                    } else {
                        setReportedCaseItems();
                    }
                    return;
                }
                // The two checks below exclude each other by share date, so at most one builder
                // runs. A null caseInfo counts as having no share date and goes to
                // setFoundCaseItems, which then sets header and action to null.
                BranoVoInfo infoWithoutDate = this.caseInfo;
                if ((infoWithoutDate != null ? infoWithoutDate.getShareDate() : null) == null && (Intrinsics.areEqual(theftStatus, TheftCaseStatus.Found.getValue()) || Intrinsics.areEqual(theftStatus, TheftCaseStatus.NotFound.getValue()) || Intrinsics.areEqual(theftStatus, TheftCaseStatus.Returned.getValue()))) {
                    setFoundCaseItems(theftStatus);
                }
                BranoVoInfo infoWithDate = this.caseInfo;
                if (infoWithDate != null && infoWithDate.getShareDate() != null && (Intrinsics.areEqual(theftStatus, TheftCaseStatus.Found.getValue()) || Intrinsics.areEqual(theftStatus, TheftCaseStatus.NotFound.getValue()) || Intrinsics.areEqual(theftStatus, TheftCaseStatus.Returned.getValue()))) {
                    setReturnedCaseItems(theftStatus);
                }
            }
        }
    }

    /**
     * Used for a finished case that has a share date. Header and detail come from caseInfo, and
     * the action slot becomes the item for the case's own status.
     */
    private final void setReturnedCaseItems(String theftStatus) {
        this.headerItem = this.caseInfo != null ? this.caseInfo.getReportedInfo() : null;
        this.detailItem = this.caseInfo != null ? this.caseInfo.getRecoveryInfo(this.caseInfo.getShareDate()) : null;
        BranoVoInfo branoVoInfo = this.caseInfo;
        if (branoVoInfo != null) {
            branoVoInfo.setNote(getString(2131953127));
        }
        TimeLineItem detail = this.detailItem;
        if (detail != null) {
            detail.setDescription(getString(2131952938));
        }
        // This second setNote sets the note that stays. Found gives 2131953129, Returned gives
        // 2131953125, and anything else, here NotFound, gives 2131952933.
        BranoVoInfo noteInfo = this.caseInfo;
        if (noteInfo != null) {
            noteInfo.setNote(Intrinsics.areEqual(TheftCaseStatus.Found.getValue(), theftStatus) ? getString(2131953129)
                    : Intrinsics.areEqual(TheftCaseStatus.Returned.getValue(), theftStatus) ? getString(2131953125) : getString(2131952933));
        }
        BranoVoInfo statusInfo = this.caseInfo;
        TimeLineItem action = statusInfo != null ? statusInfo.getStatusInfo(theftStatus) : null;
        this.actionItem = action;
        if (action != null) {
            action.setDescription(getString(2131952939));
        }
    }

    /**
     * Used for a finished case without a share date. Instead of receiving a recovery item, the
     * default detail item from initDefaultItems is retitled, marked active and given a
     * description, so this builder depends on that reset having run. Header and action come from
     * caseInfo and become null when caseInfo is null.
     */
    private final void setFoundCaseItems(String theftStatus) {
        this.headerItem = this.caseInfo != null ? this.caseInfo.getReportedInfo() : null;
        TimeLineItem titleItem = this.detailItem;
        if (titleItem != null) {
            titleItem.setTitle(getString(2131953073));
        }
        TimeLineItem highlightedItem = this.detailItem;
        if (highlightedItem != null) {
            highlightedItem.setActive(true);
        }
        TimeLineItem detail = this.detailItem;
        if (detail != null) {
            detail.setDescription(getString(2131952937));
        }
        BranoVoInfo noteInfo = this.caseInfo;
        if (noteInfo != null) {
            // Same status-to-note choice as in setReturnedCaseItems: Found, then Returned, and
            // everything else falls to 2131952933.
            noteInfo.setNote(Intrinsics.areEqual(TheftCaseStatus.Found.getValue(), theftStatus) ? getString(2131953129)
                    : Intrinsics.areEqual(TheftCaseStatus.Returned.getValue(), theftStatus) ? getString(2131953125) : getString(2131952933));
        }
        BranoVoInfo statusInfo = this.caseInfo;
        TimeLineItem action = statusInfo != null ? statusInfo.getStatusInfo(theftStatus) : null;
        this.actionItem = action;
        if (action != null) {
            action.setDescription(getString(2131952939));
        }
    }

    /**
     * Replaces only the header. The default detail and action items get descriptions, and the note
     * becomes 2131952935.
     */
    private final void setReportedCaseItems() {
        this.headerItem = this.caseInfo != null ? this.caseInfo.getReportedInfo() : null;
        BranoVoInfo branoVoInfo = this.caseInfo;
        if (branoVoInfo != null) {
            branoVoInfo.setNote(getString(2131952935));
        }
        TimeLineItem detail = this.detailItem;
        if (detail != null) {
            detail.setDescription(getString(2131952937));
        }
        TimeLineItem action = this.actionItem;
        if (action != null) {
            action.setDescription(getString(2131952936));
        }
    }

    /**
     * Handles insured cases that contact the user but whose partner does not file the theft
     * report. Returned and Found share setFoundItems. An unknown or null status changes nothing,
     * so the defaults from initDefaultItems are shown.
     */
    private final void setupStatusItems() {
        BranoVo branoVo = getViewModel().getBranoVo();
        if (branoVo != null) {
            String theftStatus = branoVo.getCaseStatus();
            if (theftStatus != null) {
                if (Intrinsics.areEqual(theftStatus, TheftCaseStatus.Reported.getValue())) {
                    setReportedItems();
                } else if (Intrinsics.areEqual(theftStatus, TheftCaseStatus.InRecovery.getValue())) {
                    setInRecoveryItems();
                } else if (Intrinsics.areEqual(theftStatus, TheftCaseStatus.Returned.getValue()) || Intrinsics.areEqual(theftStatus, TheftCaseStatus.Found.getValue())) {
                    setFoundItems(theftStatus);
                } else if (Intrinsics.areEqual(theftStatus, TheftCaseStatus.NotFound.getValue())) {
                    // Passes the constant value, which equals theftStatus in this branch.
                    setNotFoundItems(TheftCaseStatus.NotFound.getValue());
                }
            }
        }
    }

    /**
     * Takes the header from caseInfo and keeps the default detail and action items. The detail
     * description is format 2131952929 filled with the partner's name. It is left untouched when
     * the case, the partner or the name is null.
     */
    private final void setReportedItems() {
        this.headerItem = this.caseInfo != null ? this.caseInfo.getReportedInfo() : null;
        BranoVoInfo branoVoInfo = this.caseInfo;
        if (branoVoInfo != null) {
            branoVoInfo.setNote(getString(2131952935));
        }
        BranoVo branoVo = getViewModel().getBranoVo();
        RecoveryPartner partner = branoVo != null ? branoVo.getPartner() : null;
        if (partner != null) {
            String name = partner.getName();
            if (name != null) {
                TimeLineItem detail = this.detailItem;
                if (detail != null) {
                    String string = getString(2131952929);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    detail.setDescription(Util.format(string, name));
                }
            }
        }
        TimeLineItem action = this.actionItem;
        if (action != null) {
            action.setDescription(getString(2131952932));
        }
    }

    /**
     * Like setReportedItems, but the detail slot is first replaced with caseInfo's recovery item
     * for the share date, so the name-formatted text (2131952930) lands on that item. A null
     * caseInfo leaves detail null, and the name is then dropped.
     */
    private final void setInRecoveryItems() {
        this.headerItem = this.caseInfo != null ? this.caseInfo.getReportedInfo() : null;
        this.detailItem = this.caseInfo != null ? this.caseInfo.getRecoveryInfo(this.caseInfo.getShareDate()) : null;
        BranoVoInfo branoVoInfo = this.caseInfo;
        if (branoVoInfo != null) {
            branoVoInfo.setNote(getString(2131953126));
        }
        BranoVo branoVo = getViewModel().getBranoVo();
        RecoveryPartner partner = branoVo != null ? branoVo.getPartner() : null;
        if (partner != null) {
            String name = partner.getName();
            if (name != null) {
                TimeLineItem detail = this.detailItem;
                if (detail != null) {
                    String string = getString(2131952930);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    detail.setDescription(Util.format(string, name));
                }
            }
        }
        TimeLineItem action = this.actionItem;
        if (action != null) {
            action.setDescription(getString(2131952932));
        }
    }

    /**
     * All three slots come from caseInfo, with the action slot holding the item for theftStatus.
     * The note is 2131953129 for Found and 2131953125 for anything else, which here can only be
     * Returned.
     */
    private final void setFoundItems(String theftStatus) {
        this.headerItem = this.caseInfo != null ? this.caseInfo.getReportedInfo() : null;
        this.detailItem = this.caseInfo != null ? this.caseInfo.getRecoveryInfo(this.caseInfo.getShareDate()) : null;
        this.actionItem = this.caseInfo != null ? this.caseInfo.getStatusInfo(theftStatus) : null;
        BranoVoInfo branoVoInfo = this.caseInfo;
        if (branoVoInfo != null) {
            branoVoInfo.setNote(Intrinsics.areEqual(theftStatus, TheftCaseStatus.Found.getValue()) ? getString(2131953129) : getString(2131953125));
        }
        BranoVo branoVo = getViewModel().getBranoVo();
        RecoveryPartner partner = branoVo != null ? branoVo.getPartner() : null;
        if (partner != null) {
            String name = partner.getName();
            if (name != null) {
                TimeLineItem detail = this.detailItem;
                if (detail != null) {
                    String string = getString(2131952930);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    detail.setDescription(Util.format(string, name));
                }
            }
        }
        TimeLineItem action = this.actionItem;
        if (action != null) {
            action.setDescription(getString(2131952931));
        }
    }

    /**
     * Like setFoundItems, but with a fixed NotFound note. The action description is 2131952940
     * when the case's alwaysReplace flag is true, and 2131952941 otherwise, including when the
     * case is null.
     */
    private final void setNotFoundItems(String theftStatus) {
        this.headerItem = this.caseInfo != null ? this.caseInfo.getReportedInfo() : null;
        this.detailItem = this.caseInfo != null ? this.caseInfo.getRecoveryInfo(this.caseInfo.getShareDate()) : null;
        this.actionItem = this.caseInfo != null ? this.caseInfo.getStatusInfo(theftStatus) : null;
        BranoVoInfo branoVoInfo = this.caseInfo;
        if (branoVoInfo != null) {
            branoVoInfo.setNote(getString(2131952933));
        }
        BranoVo branoVo = getViewModel().getBranoVo();
        RecoveryPartner partner = branoVo != null ? branoVo.getPartner() : null;
        if (partner != null) {
            String name = partner.getName();
            if (name != null) {
                TimeLineItem detail = this.detailItem;
                if (detail != null) {
                    String string = getString(2131952930);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    detail.setDescription(Util.format(string, name));
                }
            }
        }
        TimeLineItem action = this.actionItem;
        if (action != null) {
            BranoVo currentCase = getViewModel().getBranoVo();
            action.setDescription(currentCase != null && currentCase.getAlwaysReplace() ? getString(2131952940) : getString(2131952941));
        }
    }

    /**
     * Same status dispatch as setupStatusItems, for insured cases that do not contact the user.
     * Its builders use their own description strings.
     */
    private final void setInsuredStatusItems() {
        BranoVo branoVo = getViewModel().getBranoVo();
        if (branoVo != null) {
            String theftStatus = branoVo.getCaseStatus();
            if (theftStatus != null) {
                if (Intrinsics.areEqual(theftStatus, TheftCaseStatus.Reported.getValue())) {
                    setReportedNoInsurance();
                } else if (Intrinsics.areEqual(theftStatus, TheftCaseStatus.InRecovery.getValue())) {
                    setInRecoveryNoInsurance();
                } else if (Intrinsics.areEqual(theftStatus, TheftCaseStatus.Returned.getValue()) || Intrinsics.areEqual(theftStatus, TheftCaseStatus.Found.getValue())) {
                    setReturnedItems(theftStatus);
                } else if (Intrinsics.areEqual(theftStatus, TheftCaseStatus.NotFound.getValue())) {
                    setNotFoundNoInsurance(theftStatus);
                }
            }
        }
    }

    /**
     * Mirrors setReportedItems, with detail format 2131952925 and action text 2131952934.
     */
    private final void setReportedNoInsurance() {
        this.headerItem = this.caseInfo != null ? this.caseInfo.getReportedInfo() : null;
        BranoVoInfo branoVoInfo = this.caseInfo;
        if (branoVoInfo != null) {
            branoVoInfo.setNote(getString(2131952935));
        }
        BranoVo branoVo = getViewModel().getBranoVo();
        RecoveryPartner partner = branoVo != null ? branoVo.getPartner() : null;
        if (partner != null) {
            String name = partner.getName();
            if (name != null) {
                TimeLineItem detail = this.detailItem;
                if (detail != null) {
                    String string = getString(2131952925);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    detail.setDescription(Util.format(string, name));
                }
            }
        }
        TimeLineItem action = this.actionItem;
        if (action != null) {
            action.setDescription(getString(2131952934));
        }
    }

    /**
     * Mirrors setInRecoveryItems, except that the default action item gets 2131952934.
     */
    private final void setInRecoveryNoInsurance() {
        this.headerItem = this.caseInfo != null ? this.caseInfo.getReportedInfo() : null;
        this.detailItem = this.caseInfo != null ? this.caseInfo.getRecoveryInfo(this.caseInfo.getShareDate()) : null;
        BranoVoInfo branoVoInfo = this.caseInfo;
        if (branoVoInfo != null) {
            branoVoInfo.setNote(getString(2131953126));
        }
        BranoVo branoVo = getViewModel().getBranoVo();
        RecoveryPartner partner = branoVo != null ? branoVo.getPartner() : null;
        if (partner != null) {
            String name = partner.getName();
            if (name != null) {
                TimeLineItem detail = this.detailItem;
                if (detail != null) {
                    String string = getString(2131952930);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    detail.setDescription(Util.format(string, name));
                }
            }
        }
        TimeLineItem action = this.actionItem;
        if (action != null) {
            action.setDescription(getString(2131952934));
        }
    }

    /**
     * Mirrors setFoundItems, with action description 2131952926 instead of 2131952931.
     */
    private final void setReturnedItems(String theftStatus) {
        this.headerItem = this.caseInfo != null ? this.caseInfo.getReportedInfo() : null;
        this.detailItem = this.caseInfo != null ? this.caseInfo.getRecoveryInfo(this.caseInfo.getShareDate()) : null;
        this.actionItem = this.caseInfo != null ? this.caseInfo.getStatusInfo(theftStatus) : null;
        BranoVoInfo branoVoInfo = this.caseInfo;
        if (branoVoInfo != null) {
            branoVoInfo.setNote(Intrinsics.areEqual(theftStatus, TheftCaseStatus.Found.getValue()) ? getString(2131953129) : getString(2131953125));
        }
        BranoVo branoVo = getViewModel().getBranoVo();
        RecoveryPartner partner = branoVo != null ? branoVo.getPartner() : null;
        if (partner != null) {
            String name = partner.getName();
            if (name != null) {
                TimeLineItem detail = this.detailItem;
                if (detail != null) {
                    String string = getString(2131952930);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    detail.setDescription(Util.format(string, name));
                }
            }
        }
        TimeLineItem action = this.actionItem;
        if (action != null) {
            action.setDescription(getString(2131952926));
        }
    }

    /**
     * Produces the same slots, note and texts as setNotFoundItems, including the choice that
     * depends on alwaysReplace.
     */
    private final void setNotFoundNoInsurance(String theftStatus) {
        this.headerItem = this.caseInfo != null ? this.caseInfo.getReportedInfo() : null;
        this.detailItem = this.caseInfo != null ? this.caseInfo.getRecoveryInfo(this.caseInfo.getShareDate()) : null;
        this.actionItem = this.caseInfo != null ? this.caseInfo.getStatusInfo(theftStatus) : null;
        BranoVoInfo branoVoInfo = this.caseInfo;
        if (branoVoInfo != null) {
            branoVoInfo.setNote(getString(2131952933));
        }
        BranoVo branoVo = getViewModel().getBranoVo();
        RecoveryPartner partner = branoVo != null ? branoVo.getPartner() : null;
        if (partner != null) {
            String name = partner.getName();
            if (name != null) {
                TimeLineItem detail = this.detailItem;
                if (detail != null) {
                    String string = getString(2131952930);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    detail.setDescription(Util.format(string, name));
                }
            }
        }
        TimeLineItem action = this.actionItem;
        if (action != null) {
            BranoVo currentCase = getViewModel().getBranoVo();
            action.setDescription(currentCase != null && currentCase.getAlwaysReplace() ? getString(2131952940) : getString(2131952941));
        }
    }

    /**
     * Handles insured cases that contact the user and whose partner files the theft report. All
     * four builders here also fill the footer slot.
     */
    private final void setInsuredWithReportItems() {
        BranoVo branoVo = getViewModel().getBranoVo();
        if (branoVo != null) {
            String theftStatus = branoVo.getCaseStatus();
            if (theftStatus != null) {
                if (Intrinsics.areEqual(theftStatus, TheftCaseStatus.Reported.getValue())) {
                    setReportedWithPartnerItems();
                } else if (Intrinsics.areEqual(theftStatus, TheftCaseStatus.InRecovery.getValue())) {
                    setInRecoveryWithPartnerItems(theftStatus);
                } else if (Intrinsics.areEqual(theftStatus, TheftCaseStatus.Returned.getValue()) || Intrinsics.areEqual(theftStatus, TheftCaseStatus.Found.getValue())) {
                    setFoundWithRecoveryItems(theftStatus);
                } else if (Intrinsics.areEqual(theftStatus, TheftCaseStatus.NotFound.getValue())) {
                    setNotFoundWithRecoveryItems(TheftCaseStatus.NotFound.getValue());
                }
            }
        }
    }

    /**
     * Takes the header from caseInfo and keeps the default detail and action items. Only when the
     * partner has a name do detail and action get name-formatted texts (2131952927 and 2131952929)
     * and a new footer appear. Otherwise the footer keeps its earlier value.
     */
    private final void setReportedWithPartnerItems() {
        this.headerItem = this.caseInfo != null ? this.caseInfo.getReportedInfo() : null;
        BranoVoInfo branoVoInfo = this.caseInfo;
        if (branoVoInfo != null) {
            branoVoInfo.setNote(getString(2131952935));
        }
        BranoVo branoVo = getViewModel().getBranoVo();
        RecoveryPartner partner = branoVo != null ? branoVo.getPartner() : null;
        if (partner != null) {
            String name = partner.getName();
            if (name != null) {
                TimeLineItem detail = this.detailItem;
                if (detail != null) {
                    String string = getString(2131952927);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    detail.setDescription(Util.format(string, name));
                }
                TimeLineItem action = this.actionItem;
                if (action != null) {
                    String string2 = getString(2131952929);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    action.setDescription(Util.format(string2, name));
                }
                String string3 = getString(2131952697);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                TimeLineItem footer = new TimeLineItem(string3, null, false);
                this.footerItem = footer;
                footer.setDescription(getString(2131952932));
            }
        }
    }

    /**
     * prepareItems supplies the header, the recovery detail, an active InRecovery action and a
     * blank footer. With a partner name, the detail and action get name-formatted texts and the
     * footer is replaced by a new item described with 2131952932.
     */
    private final void setInRecoveryWithPartnerItems(String theftStatus) {
        prepareItems(theftStatus);
        BranoVoInfo branoVoInfo = this.caseInfo;
        if (branoVoInfo != null) {
            branoVoInfo.setNote(getString(2131953126));
        }
        BranoVo branoVo = getViewModel().getBranoVo();
        RecoveryPartner partner = branoVo != null ? branoVo.getPartner() : null;
        if (partner != null) {
            String name = partner.getName();
            if (name != null) {
                TimeLineItem detail = this.detailItem;
                if (detail != null) {
                    String string = getString(2131952928);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    detail.setDescription(Util.format(string, name));
                }
                TimeLineItem action = this.actionItem;
                if (action != null) {
                    String string2 = getString(2131952930);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    action.setDescription(Util.format(string2, name));
                }
                String string3 = getString(2131952697);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                TimeLineItem footer = new TimeLineItem(string3, null, false);
                this.footerItem = footer;
                footer.setDescription(getString(2131952932));
            }
        }
    }

    /**
     * Shows a finished case as two status steps. After prepareItems, the action slot is swapped
     * for caseInfo's InRecovery item and the footer for the item of the actual status. Example:
     * Returned gives an InRecovery action followed by a Returned footer described with 2131952926.
     * Without a partner name no swap happens, so the active status item from prepareItems stays in
     * the action slot and the footer stays blank.
     */
    private final void setFoundWithRecoveryItems(String theftStatus) {
        prepareItems(theftStatus);
        BranoVoInfo branoVoInfo = this.caseInfo;
        if (branoVoInfo != null) {
            branoVoInfo.setNote(Intrinsics.areEqual(theftStatus, TheftCaseStatus.Found.getValue()) ? getString(2131953129) : getString(2131953125));
        }
        BranoVo branoVo = getViewModel().getBranoVo();
        RecoveryPartner partner = branoVo != null ? branoVo.getPartner() : null;
        if (partner != null) {
            String name = partner.getName();
            if (name != null) {
                TimeLineItem detail = this.detailItem;
                if (detail != null) {
                    String string = getString(2131952928);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    detail.setDescription(Util.format(string, name));
                }
                BranoVoInfo recoveryInfo = this.caseInfo;
                TimeLineItem action = recoveryInfo != null ? recoveryInfo.getStatusInfo(TheftCaseStatus.InRecovery.getValue()) : null;
                this.actionItem = action;
                if (action != null) {
                    String string2 = getString(2131952930);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    action.setDescription(Util.format(string2, name));
                }
                BranoVoInfo statusInfo = this.caseInfo;
                TimeLineItem footer = statusInfo != null ? statusInfo.getStatusInfo(theftStatus) : null;
                this.footerItem = footer;
                if (footer != null) {
                    footer.setDescription(getString(2131952926));
                }
            }
        }
    }

    /**
     * Same two-step layout as setFoundWithRecoveryItems with a NotFound footer. The footer text is
     * 2131952940 when alwaysReplace is true and 2131952941 otherwise.
     */
    private final void setNotFoundWithRecoveryItems(String theftStatus) {
        prepareItems(theftStatus);
        BranoVoInfo branoVoInfo = this.caseInfo;
        if (branoVoInfo != null) {
            branoVoInfo.setNote(getString(2131952933));
        }
        BranoVo branoVo = getViewModel().getBranoVo();
        RecoveryPartner partner = branoVo != null ? branoVo.getPartner() : null;
        if (partner != null) {
            String name = partner.getName();
            if (name != null) {
                TimeLineItem detail = this.detailItem;
                if (detail != null) {
                    String string = getString(2131952928);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    detail.setDescription(Util.format(string, name));
                }
                BranoVoInfo recoveryInfo = this.caseInfo;
                TimeLineItem action = recoveryInfo != null ? recoveryInfo.getStatusInfo(TheftCaseStatus.InRecovery.getValue()) : null;
                this.actionItem = action;
                if (action != null) {
                    String string2 = getString(2131952930);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    action.setDescription(Util.format(string2, name));
                }
                BranoVoInfo statusInfo = this.caseInfo;
                TimeLineItem footer = statusInfo != null ? statusInfo.getStatusInfo(theftStatus) : null;
                this.footerItem = footer;
                if (footer != null) {
                    BranoVo currentCase = getViewModel().getBranoVo();
                    footer.setDescription(currentCase != null && currentCase.getAlwaysReplace() ? getString(2131952940) : getString(2131952941));
                }
            }
        }
    }

    /**
     * Shared start for the InRecovery, Found/Returned and NotFound partner builders. It takes the
     * header and recovery detail from caseInfo, makes the theftStatus item the active action, and
     * creates a new footer from 2131952697. With caseInfo null the first three slots become null
     * and only the footer remains.
     */
    private final void prepareItems(String theftStatus) {
        this.headerItem = this.caseInfo != null ? this.caseInfo.getReportedInfo() : null;
        this.detailItem = this.caseInfo != null ? this.caseInfo.getRecoveryInfo(this.caseInfo.getShareDate()) : null;
        BranoVoInfo statusInfo = this.caseInfo;
        TimeLineItem action = statusInfo != null ? statusInfo.getStatusInfo(theftStatus) : null;
        this.actionItem = action;
        if (action != null) {
            action.setActive(true);
        }
        String string = getString(2131952697);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.footerItem = new TimeLineItem(string, null, false);
    }

    /**
     * Does nothing before onCreateView. The visibility flags go to the binding first. Then
     * caseInfo is refreshed from the view model's case before populateItems runs, because every
     * builder reads caseInfo.
     */
    public final void setupViews(Boolean isDetail, boolean isHeaderVisible, boolean isActionVisible, Boolean isFooterVisible) {
        CardDetailBinding2 cardDetailBinding = this.binding;
        if (cardDetailBinding != null) {
            cardDetailBinding.setModel(this);
            // isDetail may be null, as onResume can pass it.
            cardDetailBinding.setDetailsVisible(isDetail);
            cardDetailBinding.setHeaderVisible(isHeaderVisible);
            cardDetailBinding.setActionsVisible(isActionVisible);
            // A null footer flag leaves the binding's footer visibility unchanged at this point.
            if (isFooterVisible != null) {
                cardDetailBinding.setFooterVisible(isFooterVisible);
            }
            BranoVo branoVo = getViewModel().getBranoVo();
            if (branoVo != null) {
                BranoVoInfo.Companion companion = BranoVoInfo.Companion;
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Must come before populateItems below; with no case, caseInfo keeps its previous
                // value.
                this.caseInfo = companion.getOrCreate(branoVo, context);
                RecoveryPartner partner = branoVo.getPartner();
                if (partner != null && partner.getFilesTheftReport()) {
                    // This text stays for partners that file the theft report, because the check
                    // further down then skips overwriting valueText.
                    cardDetailBinding.valueText.setText(getString(2131952944));
                }
                RecoveryPartner partner2 = branoVo.getPartner();
                // Overrides the isFooterVisible argument whenever there is a case. A null partner
                // or null flag passes null.
                cardDetailBinding.setFooterVisible(partner2 != null ? partner2.getHasRecovery() : null);
            }
            RecyclerView recyclerView = cardDetailBinding.itemsList;
            recyclerView.setHasFixedSize(true);
            // Builds items and itemAdapter; setAdapter below depends on it having run.
            populateItems();
            recyclerView.setNestedScrollingEnabled(false);
            Context recyclerContext = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(recyclerContext, "getContext(...)");
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(recyclerContext));
            recyclerView.setAdapter(this.itemAdapter);
            // Color resource 2131099731 is applied to the asterisk-marked spans in both texts
            // below.
            int color = ContextCompat.getColor(requireContext(), 2131099731);
            TextView valueText = cardDetailBinding.valueText;
            Context valueContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(valueContext, "requireContext(...)");
            String string = getString(2131952943);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            RecoveryPartner valuePartner = branoVo != null ? branoVo.getPartner() : null;
            // With no case, or with a partner that does not file the report, valueText gets the
            // 2131952943 text with its asterisk-marked parts colored and bold.
            if (valuePartner == null || !valuePartner.getFilesTheftReport()) {
                valueText.setText(MarkupSpansKt.colorAndBoldAsterisks(valueContext, string, color));
            }
            String string4 = getString(2131952947);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            TextView extraText = cardDetailBinding.labelThree;
            Context extraContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(extraContext, "requireContext(...)");
            // labelThree is set on every call, whatever the partner.
            extraText.setText(MarkupSpansKt.colorAndLightAsterisks(extraContext, string4, color));
        }
    }

    @Override
    public boolean isSignedIn() {
        // Pops this screen as a side effect and always returns true. When detached it only returns
        // true.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.popBackStack();
            }
        }
        return true;
    }

    @Override
    public void onClose() {
        // requireActivity throws IllegalStateException when the fragment is not attached, unlike
        // the getActivity checks in the other handlers.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Opens the survey for caseId in MainActivity's action layout (where this screen sits), and in the first-floor
     * container otherwise. Does nothing when detached. The back stack entry is named after the
     * survey fragment's class.
     */
    @Override
    public void onOpen() {
        int containerId = getActivity() instanceof MainActivity ? R.id.main_action_layout : R.id.first_floor_container;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                if (transaction != null) {
                    FragmentTransaction customAnimations = transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_in, R.anim.fade_in, R.anim.fade_out);
                    if (customAnimations != null) {
                        // Passes the caseId read in onViewCreated and false as the second
                        // argument.
                        FragmentTransaction replaced = customAnimations.replace(containerId, CancelBranoVoFragment.Companion.newInstance(this.caseId, false));
                        if (replaced != null) {
                            FragmentTransaction addToBackStack = replaced.addToBackStack("com.privalio.component.branovo.fragment.SurveyFragment");
                            if (addToBackStack != null) {
                                addToBackStack.commit();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Opens bike registration through ActivityNavigator, and does nothing when detached.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActivityNavigator.showBikeRegistration$default(ActivityNavigator.INSTANCE, activity, false, false, 2, null);
        }
    }

    @Override
    public void onReset() {
        // Same container choice as onOpen. The bike list is added to the back stack as
        // "bike_switch", so going back returns here.
        int containerId = getActivity() instanceof MainActivity ? R.id.main_action_layout : R.id.first_floor_container;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                if (transaction != null) {
                    FragmentTransaction customAnimations = transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_in, R.anim.fade_in, R.anim.fade_out);
                    if (customAnimations != null) {
                        FragmentTransaction replaced = customAnimations.replace(containerId, BikeListFragment.Companion.newInstance());
                        if (replaced != null) {
                            FragmentTransaction addToBackStack = replaced.addToBackStack("bike_switch");
                            if (addToBackStack != null) {
                                addToBackStack.commit();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onUpdate() {
        // Both require calls throw when the fragment is detached; the view model opens the report.
        TheftActionsViewModel viewModel = getViewModel();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        viewModel.openTheftReport(requireActivity, context);
    }

    /**
     * The keys here and in onResume must match Companion.newInstance. Arguments without the key set
     * caseId to 0, and no arguments leave it unchanged.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // onViewCreated runs before onResume, so caseId is set before setupViews binds this
            // fragment as the binding's model.
            this.caseId = arguments.getInt("case_id");
        }
    }

    /**
     * Static bridge used by onResume. Bit 8 of mask replaces isFooterVisible with null, and marker
     * is ignored. Example: mask 8 calls setupViews with the first three values and null, whatever
     * footer value was passed.
     */
    public static void setupViews$default(RecoveryWallFragment fragment, Boolean isDetail, boolean isHeaderVisible, boolean isActionVisible, Boolean isFooterVisible, int mask, Object marker) {
        fragment.setupViews(isDetail, isHeaderVisible, isActionVisible, (mask & 8) != 0 ? null : isFooterVisible);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Used only for the static Companion field; the marker argument is unused.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the two arguments the fragment reads back: is_cancellable in onResume and case_id in
         * onViewCreated.
         */
        public final RecoveryWallFragment newInstance(boolean isCancellable, int caseId) {
            Bundle arguments = new Bundle();
            arguments.putBoolean("is_cancellable", isCancellable);
            arguments.putInt("case_id", caseId);
            RecoveryWallFragment result = new RecoveryWallFragment();
            result.setArguments(arguments);
            return result;
        }
    }
}
