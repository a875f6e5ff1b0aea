/*
 * Answers questions about a bike's connectivity and insurance subscriptions, using either the app
 * store's state or lists passed in by the caller. Each query method other than getConnectivityImei
 * and the $default helpers first checks FeatureManager's status feature. When its subscriptions
 * flag is on, the method reads the new list of CTNewSubscriptionModel, matched by a feature string
 * and an end date. When the flag is off, or the manager or feature is missing, it reads the old
 * list of CTSubscriptionModel, matched by SubscriptionType and usually by an active flag. The
 * $default helpers fill omitted list arguments from the current store state before delegating,
 * using bits of a mask to tell which ones were omitted. removeBike uses the same flag to choose
 * which store action to dispatch.
 */
package app.common.utils;

import app.action.CountState;
import app.action.SearchQueryAction;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTNewSubscriptionModel;
import com.privalio.drarorio.sdk.data.CTSubscriptionModel;

import app.features.FeatureManager;
import app.features.SettingsFeature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.subscription.SubscriptionType;

import app.actions.AppState;
import app.actions.AppStore;

public final class SubscriptionChecker {

    /**
     * This is the single shared instance. The class has no fields of its own, so every answer
     * comes from the store at call time or from the lists passed in.
     */
    public static final SubscriptionChecker INSTANCE = new SubscriptionChecker();

    private SubscriptionChecker() {
    }

    /**
     * Mask bit 2 marks the omitted new list and bit 4 the omitted old list. For example, mask 6
     * reads both lists from the store, while mask 0 uses the arguments as given. The type always
     * comes from the caller, and marker is never read.
     */
    public static /* synthetic */ Pair<Boolean, Date> getSubscriptionStatus$default(SubscriptionChecker checker, SubscriptionType subscriptionType, List newSubscriptions, List oldSubscriptions, int mask, Object marker) {
        if ((mask & 2) != 0) {
            // The list is read from the store state at this moment, so a later store update is not
            // seen by this call.
            newSubscriptions = ((AppState) AppStore.getStore().getState()).getNewBikeSubscriptionState().getSubscriptions();
        }
        if ((mask & 4) != 0) {
            oldSubscriptions = ((AppState) AppStore.getStore().getState()).getBikeSubscriptionState().getSubscriptions();
        }
        return checker.getSubscriptionStatus(subscriptionType, newSubscriptions, oldSubscriptions);
    }

    /**
     * Bits follow the parameters after type. Bit 2 resets active to null, which means no end-date
     * filter. Bit 4 fills the new list from the store, and bit 8 fills the old list.
     */
    public static /* synthetic */ int countSubscriptions$default(SubscriptionChecker checker, SubscriptionType subscriptionType, Boolean active, List newSubscriptions, List oldSubscriptions, int mask, Object marker) {
        if ((mask & 2) != 0) {
            active = null;
        }
        if ((mask & 4) != 0) {
            newSubscriptions = ((AppState) AppStore.getStore().getState()).getNewBikeSubscriptionState().getSubscriptions();
        }
        if ((mask & 8) != 0) {
            oldSubscriptions = ((AppState) AppStore.getStore().getState()).getBikeSubscriptionState().getSubscriptions();
        }
        return checker.countSubscriptions(subscriptionType, active, newSubscriptions, oldSubscriptions);
    }

    /**
     * Bit 1 replaces the list with the store's new bike subscriptions.
     */
    public static /* synthetic */ boolean hasNextSubscription$default(SubscriptionChecker checker, List newSubscriptions, int mask, Object marker) {
        if ((mask & 1) != 0) {
            newSubscriptions = ((AppState) AppStore.getStore().getState()).getNewBikeSubscriptionState().getSubscriptions();
        }
        return checker.hasNextSubscription(newSubscriptions);
    }

    // True when no started connectivity subscription is still running (not ended and not cancelled).
    public final boolean hasNoRunningConnectivity() {
        FeatureManager companion = FeatureManager.Companion.getInstance();
        SettingsFeature statusFeature;
        // New-model path. An entry whose start date is null is skipped, so a subscription that has
        // not started can never count as running.
        if (companion != null && (statusFeature = companion.getStatusFeature()) != null && statusFeature.getSubscriptions()) {
            ArrayList<CTNewSubscriptionModel> started = new ArrayList<>();
            for (CTNewSubscriptionModel subscription : ((AppState) AppStore.getStore().getState()).getNewBikeSubscriptionState().getSubscriptions()) {
                if (Intrinsics.areEqual(subscription.getFeature(), "connectivity") && subscription.getStartDate() != null) {
                    started.add(subscription);
                }
            }
            // Having no started connectivity subscription at all counts as having none running.
            if (started.isEmpty()) {
                return true;
            }
            // Running means both the end date and the cancel date are null. Either date alone
            // makes the subscription count as stopped.
            ArrayList<CTNewSubscriptionModel> running = new ArrayList<>();
            for (CTNewSubscriptionModel subscription : started) {
                if (subscription.getEndDate() == null && subscription.getCancelDate() == null) {
                    running.add(subscription);
                }
            }
            return running.isEmpty();
        }
        // Old-model path. Entries are matched by SubscriptionType rather than a feature string,
        // and cancellation is a nullable Boolean instead of a date.
        ArrayList<CTSubscriptionModel> started = new ArrayList<>();
        for (CTSubscriptionModel subscription : ((AppState) AppStore.getStore().getState()).getBikeSubscriptionState().getSubscriptions()) {
            if (subscription.getType() == SubscriptionType.CONNECTIVITY && subscription.getStartDate() != null) {
                started.add(subscription);
            }
        }
        if (!started.isEmpty()) {
            ArrayList<CTSubscriptionModel> running = new ArrayList<>();
            for (CTSubscriptionModel subscription : started) {
                if (subscription.getEndDate() == null
                        && (subscription.getCancelled() == null || Intrinsics.areEqual(subscription.getCancelled(), Boolean.FALSE))) {
                    running.add(subscription);
                }
            }
            return running.isEmpty();
        }
        return true;
    }

    /**
     * Always reads the user state's new subscriptions, whatever the status feature flag says. It
     * returns the IMEI of the first connectivity entry in list order whose end date is null. It
     * returns null when the list is null or when no entry matches.
     */
    public final String getConnectivityImei() {
        List<CTNewSubscriptionModel> subscriptions = ((AppState) AppStore.getStore().getState()).getUserState().getNewSubscriptions();
        Object found = null;
        if (subscriptions != null) {
            Iterator<CTNewSubscriptionModel> iterator = subscriptions.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    CTNewSubscriptionModel next = iterator.next();
                    if (Intrinsics.areEqual(next.getFeature(), "connectivity") && next.getEndDate() == null) {
                        found = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            CTNewSubscriptionModel subscription = (CTNewSubscriptionModel) found;
            if (subscription != null) {
                return subscription.getImei();
            }
        }
        return null;
    }

    /**
     * Returns a pair of (has an open subscription, end date). The result is (true, null) when any
     * matching entry has no end date. Otherwise it is (false, end date of the first ended match),
     * or (false, null) when nothing matches. Unlike the other checks, both lists come from the
     * caller instead of being read here.
     */
    public final Pair<Boolean, Date> getSubscriptionStatus(SubscriptionType type, List<CTNewSubscriptionModel> allNewSubscriptions, List<CTSubscriptionModel> allSubscriptions) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(allNewSubscriptions, "allNewSubscriptions");
        Intrinsics.checkNotNullParameter(allSubscriptions, "allSubscriptions");
        FeatureManager companion = FeatureManager.Companion.getInstance();
        SettingsFeature statusFeature;
        Object found = null;
        if (companion != null && (statusFeature = companion.getStatusFeature()) != null && statusFeature.getSubscriptions()) {
            // Any type other than CONNECTIVITY is looked up under "insurance".
            String feature = type == SubscriptionType.CONNECTIVITY ? "connectivity" : "insurance";
            List<CTNewSubscriptionModel> list = allNewSubscriptions;
            ArrayList matching = new ArrayList();
            for (Object item : list) {
                if (Intrinsics.areEqual(((CTNewSubscriptionModel) item).getFeature(), feature)) {
                    matching.add(item);
                }
            }
            // An open entry anywhere in the matches wins before the ended scan runs. For example,
            // [ended A, open B] gives (true, null), while [ended A, ended B] gives (false, A's end
            // date). The first ended entry in list order is taken, not the latest one.
            if (!matching.isEmpty()) {
                Iterator iterator = matching.iterator();
                while (iterator.hasNext()) {
                    if (((CTNewSubscriptionModel) iterator.next()).getEndDate() == null) {
                        return new Pair<>(Boolean.TRUE, null);
                    }
                }
            }
            // Reaching this loop means every match has an end date, so it settles on the first
            // match, if there is one.
            Iterator endedIterator = matching.iterator();
            while (true) {
                if (!endedIterator.hasNext()) {
                    break;
                }
                Object next = endedIterator.next();
                if (((CTNewSubscriptionModel) next).getEndDate() != null) {
                    found = next;
                    break;
                }
            }
            CTNewSubscriptionModel ended = (CTNewSubscriptionModel) found;
            if (ended != null) {
                return new Pair<>(Boolean.FALSE, ended.getEndDate());
            }
            return new Pair<>(Boolean.FALSE, null);
        }
        // The old path follows the same steps but only keeps entries whose active flag is exactly
        // TRUE and whose type equals the requested one. An entry with active null or false is
        // ignored even if it has no end date.
        List<CTSubscriptionModel> oldList = allSubscriptions;
        ArrayList activeOfType = new ArrayList();
        for (Object item : oldList) {
            CTSubscriptionModel subscription = (CTSubscriptionModel) item;
            if (Intrinsics.areEqual(subscription.getActive(), Boolean.TRUE) && subscription.getType() == type) {
                activeOfType.add(item);
            }
        }
        if (!activeOfType.isEmpty()) {
            Iterator iterator = activeOfType.iterator();
            while (iterator.hasNext()) {
                if (((CTSubscriptionModel) iterator.next()).getEndDate() == null) {
                    return new Pair<>(Boolean.TRUE, null);
                }
            }
        }
        Iterator endedIterator = activeOfType.iterator();
        while (true) {
            if (!endedIterator.hasNext()) {
                break;
            }
            Object next = endedIterator.next();
            if (((CTSubscriptionModel) next).getEndDate() != null) {
                found = next;
                break;
            }
        }
        CTSubscriptionModel ended = (CTSubscriptionModel) found;
        if (ended != null) {
            return new Pair<>(Boolean.FALSE, ended.getEndDate());
        }
        return new Pair<>(Boolean.FALSE, null);
    }

    /**
     * This is static, so it can be called without INSTANCE. On the new path it is true when any
     * connectivity entry exists, whether it has ended or not.
     */
    public static final boolean hasConnectivity() {
        Object found;
        Object foundNew;
        FeatureManager companion = FeatureManager.Companion.getInstance();
        SettingsFeature statusFeature;
        if (companion != null && (statusFeature = companion.getStatusFeature()) != null && statusFeature.getSubscriptions()) {
            Iterator<CTNewSubscriptionModel> iterator = ((AppState) AppStore.getStore().getState()).getNewBikeSubscriptionState().getSubscriptions().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    CTNewSubscriptionModel next = iterator.next();
                    if (Intrinsics.areEqual(next.getFeature(), "connectivity")) {
                        foundNew = next;
                        break;
                    }
                } else {
                    foundNew = null;
                    break;
                }
            }
            return foundNew != null;
        }
        // The old path stops at the first CONNECTIVITY entry and returns that entry's active flag.
        // Later entries of the same type are never looked at, so an active one further down does
        // not change the answer.
        Iterator<CTSubscriptionModel> oldIterator = ((AppState) AppStore.getStore().getState()).getBikeSubscriptionState().getSubscriptions().iterator();
        while (true) {
            if (oldIterator.hasNext()) {
                found = oldIterator.next();
                if (((CTSubscriptionModel) found).getType() == SubscriptionType.CONNECTIVITY) {
                    break;
                }
            } else {
                found = null;
                break;
            }
        }
        CTSubscriptionModel subscription = (CTSubscriptionModel) found;
        if (subscription == null) {
            return false;
        }
        return Intrinsics.areEqual(subscription.getActive(), Boolean.TRUE);
    }

    /**
     * Works the same way as hasConnectivity, but with "insurance" on the new path and INSURANCE on
     * the old path.
     */
    public static final boolean hasInsurance() {
        Object found;
        Object foundNew;
        FeatureManager companion = FeatureManager.Companion.getInstance();
        SettingsFeature statusFeature;
        if (companion != null && (statusFeature = companion.getStatusFeature()) != null && statusFeature.getSubscriptions()) {
            Iterator<CTNewSubscriptionModel> iterator = ((AppState) AppStore.getStore().getState()).getNewBikeSubscriptionState().getSubscriptions().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    CTNewSubscriptionModel next = iterator.next();
                    if (Intrinsics.areEqual(next.getFeature(), "insurance")) {
                        foundNew = next;
                        break;
                    }
                } else {
                    foundNew = null;
                    break;
                }
            }
            return foundNew != null;
        }
        Iterator<CTSubscriptionModel> oldIterator = ((AppState) AppStore.getStore().getState()).getBikeSubscriptionState().getSubscriptions().iterator();
        while (true) {
            if (oldIterator.hasNext()) {
                found = oldIterator.next();
                if (((CTSubscriptionModel) found).getType() == SubscriptionType.INSURANCE) {
                    break;
                }
            } else {
                found = null;
                break;
            }
        }
        CTSubscriptionModel subscription = (CTSubscriptionModel) found;
        if (subscription == null) {
            return false;
        }
        return Intrinsics.areEqual(subscription.getActive(), Boolean.TRUE);
    }

    /**
     * Counts subscriptions of the given type, then may narrow them by end date. If active is null,
     * all are counted. If active is TRUE, only those with no end date are counted; if FALSE, only
     * those with an end date. For example, new connectivity entries [open, ended, open] give 3, 2
     * or 1 for null, TRUE or FALSE. The old path first keeps only entries whose active flag is
     * TRUE.
     */
    public final int countSubscriptions(SubscriptionType type, Boolean active, List<CTNewSubscriptionModel> newSubscriptions, List<CTSubscriptionModel> oldSubscriptions) {
        ArrayList oldFiltered;
        Collection newFiltered;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(newSubscriptions, "newSubscriptions");
        Intrinsics.checkNotNullParameter(oldSubscriptions, "oldSubscriptions");
        FeatureManager companion = FeatureManager.Companion.getInstance();
        SettingsFeature statusFeature;
        if (companion != null && (statusFeature = companion.getStatusFeature()) != null && statusFeature.getSubscriptions()) {
            // The Ref holds the list as it is narrowed step by step. Each step builds a new
            // ArrayList, so the caller's list is never modified.
            Ref.ObjectRef result = new Ref.ObjectRef();
            result.element = newSubscriptions;
            String feature = type == SubscriptionType.CONNECTIVITY ? "connectivity" : "insurance";
            Iterable iterable = (Iterable) result.element;
            ArrayList byFeature = new ArrayList();
            for (Object item : iterable) {
                if (Intrinsics.areEqual(((CTNewSubscriptionModel) item).getFeature(), feature)) {
                    byFeature.add(item);
                }
            }
            result.element = byFeature;
            // A null active skips this block, so the count includes both ended and open entries of
            // the type.
            if (active != null) {
                if (active.booleanValue()) {
                    Iterable current = (Iterable) result.element;
                    newFiltered = new ArrayList();
                    for (Object item : current) {
                        if (((CTNewSubscriptionModel) item).getEndDate() == null) {
                            newFiltered.add(item);
                        }
                    }
                } else {
                    Iterable current = (Iterable) result.element;
                    newFiltered = new ArrayList();
                    for (Object item : current) {
                        if (((CTNewSubscriptionModel) item).getEndDate() != null) {
                            newFiltered.add(item);
                        }
                    }
                }
                result.element = newFiltered;
            }
            return ((List) result.element).size();
        }
        Ref.ObjectRef oldResult = new Ref.ObjectRef();
        oldResult.element = oldSubscriptions;
        Iterable oldIterable = (Iterable) oldSubscriptions;
        ArrayList activeOfType = new ArrayList();
        for (Object item : oldIterable) {
            CTSubscriptionModel subscription = (CTSubscriptionModel) item;
            // This pre-filter runs before the end-date filter. On the old path, a FALSE active
            // argument therefore counts only entries that are both flagged active and have an end
            // date.
            if (Intrinsics.areEqual(subscription.getActive(), Boolean.TRUE) && subscription.getType() == type) {
                activeOfType.add(item);
            }
        }
        oldResult.element = activeOfType;
        if (active != null) {
            if (active.booleanValue()) {
                Iterable current = (Iterable) oldResult.element;
                oldFiltered = new ArrayList();
                for (Object item : current) {
                    if (((CTSubscriptionModel) item).getEndDate() == null) {
                        oldFiltered.add(item);
                    }
                }
            } else {
                Iterable current = (Iterable) oldResult.element;
                oldFiltered = new ArrayList();
                for (Object item : current) {
                    if (((CTSubscriptionModel) item).getEndDate() != null) {
                        oldFiltered.add(item);
                    }
                }
            }
            oldResult.element = oldFiltered;
        }
        return ((List) oldResult.element).size();
    }

    /**
     * Returns true only when the flag is on and at least one new subscription has a non-null next
     * value. When the flag is off, it returns false whatever the list holds.
     */
    public final boolean hasNextSubscription(List<CTNewSubscriptionModel> newSubscriptions) {
        Intrinsics.checkNotNullParameter(newSubscriptions, "newSubscriptions");
        FeatureManager companion = FeatureManager.Companion.getInstance();
        SettingsFeature statusFeature;
        if (companion == null || (statusFeature = companion.getStatusFeature()) == null || !statusFeature.getSubscriptions()) {
            return false;
        }
        List<CTNewSubscriptionModel> list = newSubscriptions;
        // The empty check is only a shortcut; an empty list would also reach the final false
        // through the loop.
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        Iterator<CTNewSubscriptionModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getNext() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the flag is off, it dispatches CountState keyed by the bike id. When the flag is on, it
     * dispatches SearchQueryAction keyed by the bike's IMEI, and dispatches nothing if that IMEI
     * is null.
     */
    public final void removeBike(Bike bike) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        FeatureManager companion = FeatureManager.Companion.getInstance();
        SettingsFeature statusFeature;
        if (companion == null || (statusFeature = companion.getStatusFeature()) == null || !statusFeature.getSubscriptions()) {
            AppStore.getStore().dispatch(new CountState(bike.getId()));
        } else {
            String imei = bike.getImei();
            if (imei != null) {
                AppStore.getStore().dispatch(new SearchQueryAction(imei));
            }
        }
    }

    /**
     * Reports the loaded flag of the same subscription state the other checks read under the
     * current flag. Callers can use it to wait before trusting those answers.
     */
    public static final boolean isSubscriptionDataReady() {
        FeatureManager companion = FeatureManager.Companion.getInstance();
        SettingsFeature statusFeature;
        if (companion == null || (statusFeature = companion.getStatusFeature()) == null || !statusFeature.getSubscriptions()) {
            return ((AppState) AppStore.getStore().getState()).getBikeSubscriptionState().getLoaded();
        }
        return ((AppState) AppStore.getStore().getState()).getNewBikeSubscriptionState().getLoaded();
    }

    /**
     * True when the selected list holds no connectivity entry at all. On the old path the active
     * flag is not read, so any CONNECTIVITY entry, active or not, makes this false.
     */
    public final boolean hasNoConnectivity() {
        Object found;
        Object foundNew;
        FeatureManager companion = FeatureManager.Companion.getInstance();
        SettingsFeature statusFeature;
        if (companion != null && (statusFeature = companion.getStatusFeature()) != null && statusFeature.getSubscriptions()) {
            Iterator<CTNewSubscriptionModel> iterator = ((AppState) AppStore.getStore().getState()).getNewBikeSubscriptionState().getSubscriptions().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    foundNew = null;
                    break;
                }
                CTNewSubscriptionModel next = iterator.next();
                if (Intrinsics.areEqual(next.getFeature(), "connectivity")) {
                    foundNew = next;
                    break;
                }
            }
            return foundNew == null;
        }
        Iterator<CTSubscriptionModel> oldIterator = ((AppState) AppStore.getStore().getState()).getBikeSubscriptionState().getSubscriptions().iterator();
        while (true) {
            if (!oldIterator.hasNext()) {
                found = null;
                break;
            }
            found = oldIterator.next();
            if (((CTSubscriptionModel) found).getType() == SubscriptionType.CONNECTIVITY) {
                break;
            }
        }
        return found == null;
    }
}
