/*
 * Builds lists of TroubleShootingPage objects from string resources for a troubleshooting flow.
 * buildPages always returns three pages: two fixed Regular pages followed by one support page
 * whose variant depends on the two ownership and dealer flags. buildStatusPages checks an EnumMap
 * of status results in a fixed priority order and returns at most one page, for the first check
 * that failed. Both methods read only the given Context, keep no state between calls, and return a
 * fresh mutable list each time.
 */
package app.troubleshooting3;

import kotlin.collections.CollectionsKt;

import app.model.TroubleShootingPageType;
import troubleshooting.model.StatusCheck;

import android.content.Context;

import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;

// The numbers passed to getString are string resource ids.
public final class TroubleShootingPageFactory {
    /**
     * Only this shared instance exists, because the constructor is private, and callers go through
     * it.
     */
    public static final TroubleShootingPageFactory INSTANCE = new TroubleShootingPageFactory();

    private TroubleShootingPageFactory() {
    }

    /**
     * Each resource lookup is done on every call, so the strings follow the Context's current
     * locale; the Intrinsics checks throw NullPointerException if a title, body or label lookup
     * returns null, while the step strings are not checked.
     */
    public final ArrayList<TroubleShootingPage> buildPages(Context context, boolean isUserOwner, boolean isDealerSupportEnabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<TroubleShootingPage> arrayList = new ArrayList<>();
        String string = context.getString(2131953344);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = context.getString(2131953340);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // Resource 2131953326 is the fourth constructor argument for both Regular pages here and
        // for every status page below.
        String string3 = context.getString(2131953326);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = context.getString(2131953341);
        String string5 = context.getString(2131953343);
        String string6 = context.getString(2131953342);
        // The three step strings are copied into a new ArrayList, so the page gets a mutable list
        // and not the fixed one from listOf.
        ArrayList<String> arrayList2 = new ArrayList<>(CollectionsKt.listOf(string4, string5, string6));
        TroubleShootingPageType troubleShootingPageType = TroubleShootingPageType.Regular;
        TroubleShootingPage troubleShootingPage = new TroubleShootingPage(string, string2, "ic_tsp_ride", string3, arrayList2, troubleShootingPageType);
        String string7 = context.getString(2131953312);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
        String string8 = context.getString(2131953308);
        Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
        String string9 = context.getString(2131953326);
        Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
        String string10 = context.getString(2131953309);
        String string11 = context.getString(2131953311);
        String string12 = context.getString(2131953310);
        TroubleShootingPage troubleShootingPage2 = new TroubleShootingPage(string7, string8, "ic_tsp_charge", string9, new ArrayList(CollectionsKt.listOf(string10, string11, string12)), troubleShootingPageType);
        // The two Regular pages go in first, so the support page added later is always the third
        // and last element.
        arrayList.addAll(new ArrayList(CollectionsKt.listOf(troubleShootingPage, troubleShootingPage2)));
        String string13 = context.getString(2131953333);
        Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
        String string14 = context.getString(2131953325);
        Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
        String string15 = context.getString(2131953262);
        Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
        ArrayList<String> arrayList5 = new ArrayList<>();
        TroubleShootingPageType troubleShootingPageType2 = TroubleShootingPageType.Faq;
        // The Faq page is the default support page, and it is built even when one of the branches
        // below replaces it.
        TroubleShootingPage supportPage = new TroubleShootingPage(string13, string14, "ic_tsp_faq", string15, arrayList5, troubleShootingPageType2);
        // The two branches cannot both run, because this one needs isUserOwner to be false; an
        // owner always gets the ShowDealer page whatever isDealerSupportEnabled is, and the dealer
        // flag alone (false, true) gives ShowDealers.
        if (isDealerSupportEnabled && !isUserOwner) {
            String string17 = context.getString(2131953333);
            Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
            String string18 = context.getString(2131953307);
            Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
            String string19 = context.getString(2131953323);
            Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
            // The dealer variants pass a null icon and an empty step list, unlike the Faq default,
            // which has an icon name.
            supportPage = new TroubleShootingPage(string17, string18, null, string19, new ArrayList(CollectionsKt.emptyList()), TroubleShootingPageType.ShowDealers);
        }
        if (isUserOwner) {
            String string21 = context.getString(2131953333);
            Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
            String string22 = context.getString(2131953334);
            Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
            String string23 = context.getString(2131953260);
            Intrinsics.checkNotNullExpressionValue(string23, "getString(...)");
            // Example: with isUserOwner true and isDealerSupportEnabled false, the Faq page is
            // replaced here, so the result is ride, charge, ShowDealer.
            supportPage = new TroubleShootingPage(string21, string22, null, string23, new ArrayList(CollectionsKt.emptyList()), TroubleShootingPageType.ShowDealer);
        }
        arrayList.add(supportPage);
        return arrayList;
    }

    /**
     * The branches run in the order Internet, Bluetooth, Permission, AppVersion, and only the
     * first failing check produces a page. Example: with Internet true, Bluetooth absent,
     * Permission false and AppVersion false, only the Permission page is returned.
     */
    public final ArrayList<TroubleShootingPage> buildStatusPages(Context context, EnumMap<StatusCheck, Boolean> statusItems) {
        ArrayList<TroubleShootingPage> arrayList;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(statusItems, "statusItems");
        // A check counts as failed only when its value is exactly Boolean.FALSE; a missing key
        // gives null from get, and areEqual treats that like true, so the next check is tried.
        if (Intrinsics.areEqual(statusItems.get(StatusCheck.Internet), Boolean.FALSE)) {
            String string = context.getString(2131953330);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = context.getString(2131953327);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String string3 = context.getString(2131953326);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = context.getString(2131953328);
            String string5 = context.getString(2131953329);
            ArrayList<String> arrayList2 = new ArrayList<>(CollectionsKt.listOf(string4, string5));
            TroubleShootingPage troubleShootingPage = new TroubleShootingPage(string, string2, "ic_tsp_internet", string3, arrayList2, TroubleShootingPageType.Internet);
            // Each branch wraps its single page in a new ArrayList, so callers get a mutable
            // one-element list.
            arrayList = new ArrayList<>(Collections.singletonList(troubleShootingPage));
        } else if (Intrinsics.areEqual(statusItems.get(StatusCheck.Bluetooth), Boolean.FALSE)) {
            String string6 = context.getString(2131953317);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            String string7 = context.getString(2131953313);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
            String string8 = context.getString(2131953326);
            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
            String string9 = context.getString(2131953314);
            String string10 = context.getString(2131953316);
            String string11 = context.getString(2131953315);
            TroubleShootingPage troubleShootingPage2 = new TroubleShootingPage(string6, string7, "ic_tsp_bluetooth", string8, new ArrayList<>(CollectionsKt.listOf(string9, string10, string11)), TroubleShootingPageType.Bluetooth);
            arrayList = new ArrayList<>(Collections.singletonList(troubleShootingPage2));
        } else if (Intrinsics.areEqual(statusItems.get(StatusCheck.Permission), Boolean.FALSE)) {
            String string12 = context.getString(2131953339);
            Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
            String string13 = context.getString(2131953335);
            Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
            String string14 = context.getString(2131953326);
            Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
            // The step strings are looked up inline here, in the same unchecked way as in the
            // other branches.
            TroubleShootingPage troubleShootingPage3 = new TroubleShootingPage(string12, string13, "ic_tsp_permission", string14, new ArrayList(CollectionsKt.listOf(context.getString(2131953336), context.getString(2131953338), context.getString(2131953337))), TroubleShootingPageType.Permission);
            arrayList = new ArrayList<>(Collections.singletonList(troubleShootingPage3));
        } else if (Intrinsics.areEqual(statusItems.get(StatusCheck.AppVersion), Boolean.FALSE)) {
            String string15 = context.getString(2131953349);
            Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
            String string16 = context.getString(2131953345);
            Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
            String string17 = context.getString(2131953326);
            Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
            String string18 = context.getString(2131953346);
            String string19 = context.getString(2131953348);
            String string20 = context.getString(2131953347);
            TroubleShootingPage troubleShootingPage4 = new TroubleShootingPage(string15, string16, "ic_tsp_update", string17, new ArrayList(CollectionsKt.listOf(string18, string19, string20)), TroubleShootingPageType.Update);
            arrayList = new ArrayList<>(Collections.singletonList(troubleShootingPage4));
        } else {
            // When no check maps to false, including an empty map, the result is an empty mutable
            // list and not null.
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }
}
