/*
 * Immutable snapshot of a paged dealer list: three flags, a page number that starts at 1 in the
 * default state, an ArrayList of Dealer, CTMeta pagination metadata, the selected dealer and any
 * error. New states come from copy or its static mask overload, which keeps chosen current fields.
 * equals and hashCode compare every field by value.
 */
package app.state;

import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.pagination.CTMeta;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DealerListState {
    private final boolean loading;
    private final boolean loaded;
    private final boolean allDealersLoaded;
    private final int pageNo;
    /**
     * A mutable ArrayList held by reference: changes made through getDealers, or by whoever passed
     * the list in, show up in this state and alter its hashCode.
     */
    private final ArrayList<Dealer> dealers;
    private final CTMeta meta;
    private final Dealer selectedDealer;
    private final Throwable error;
    /**
     * Stores all eight values as given, without copying the list or checking for null.
     */
    public DealerListState(final boolean loading, final boolean loaded, final boolean allDealersLoaded, final int pageNo,
                           final ArrayList<Dealer> dealers, final CTMeta meta, final Dealer selectedDealer, final Throwable error) {
        this.loading = loading; this.loaded = loaded; this.allDealersLoaded = allDealersLoaded; this.pageNo = pageNo;
        this.dealers = dealers; this.meta = meta; this.selectedDealer = selectedDealer; this.error = error;
    }

    /**
     * Mask bits 1, 2, 4, 8, 16, 32, 64 and 128 keep loading, loaded, allDealersLoaded, pageNo,
     * dealers, meta, selectedDealer and error from the current state. Example: mask 126 (2 + 4 + 8
     * + 16 + 32 + 64) keeps everything except loading and error, which come from the arguments.
     */
    public static DealerListState copy(final DealerListState state, final boolean loading, final boolean loaded, final boolean allDealersLoaded,
                                       final int pageNo, final ArrayList dealers, final CTMeta meta,
                                       final Dealer selectedDealer, final Throwable error, final int mask, final Object unused) {
        return state.copy((mask & 1) != 0 ? state.loading : loading, (mask & 2) != 0 ? state.loaded : loaded,
                (mask & 4) != 0 ? state.allDealersLoaded : allDealersLoaded, (mask & 8) != 0 ? state.pageNo : pageNo,
                (mask & 16) != 0 ? state.dealers : dealers, (mask & 32) != 0 ? state.meta : meta,
                (mask & 64) != 0 ? state.selectedDealer : selectedDealer, (mask & 128) != 0 ? state.error : error);
    }

    public final boolean getLoading() { return this.loading; }
    public final boolean getLoaded() { return this.loaded; }
    public final boolean getAllDealersLoaded() { return this.allDealersLoaded; }
    public final int getPageNo() { return this.pageNo; }
    public final ArrayList<Dealer> getDealers() { return this.dealers; }
    public final CTMeta getMeta() { return this.meta; }
    public final Dealer getSelectedDealer() { return this.selectedDealer; }
    public final Throwable getError() { return this.error; }

    public final DealerListState copy(final boolean loading, final boolean loaded, final boolean allDealersLoaded, final int pageNo,
                                      final ArrayList<Dealer> dealers, final CTMeta meta, final Dealer selectedDealer, final Throwable error) {
        // dealers is the only field that must be non-null, because hashCode dereferences it; meta,
        // selectedDealer and error may be null.
        Intrinsics.checkNotNullParameter(dealers, "dealers");
        return new DealerListState(loading, loaded, allDealersLoaded, pageNo, dealers, meta, selectedDealer, error);
    }

    @Override public boolean equals(final Object other) {
        if (this == other) { return true; }
        if (!(other instanceof DealerListState)) { return false; }
        final DealerListState state = (DealerListState) other;
        if (this.loading != state.loading) { return false; } if (this.loaded != state.loaded) { return false; }
        if (this.allDealersLoaded != state.allDealersLoaded) { return false; } if (this.pageNo != state.pageNo) { return false; }
        // ArrayList equality goes element by element in order, so two different lists holding
        // equal Dealer objects match.
        if (!Intrinsics.areEqual(this.dealers, state.dealers)) { return false; }
        if (!Intrinsics.areEqual(this.meta, state.meta)) { return false; }
        if (!Intrinsics.areEqual(this.selectedDealer, state.selectedDealer)) { return false; }
        if (!Intrinsics.areEqual(this.error, state.error)) { return false; }
        return true;
    }

    @Override public int hashCode() {
        int result = Boolean.hashCode(this.loading);
        result = 31 * result + Boolean.hashCode(this.loaded); result = 31 * result + Boolean.hashCode(this.allDealersLoaded);
        // Integer.hashCode(pageNo) is pageNo itself, so page 1 adds 1 at this step before the next
        // multiply by 31.
        result = 31 * result + Integer.hashCode(this.pageNo); result = 31 * result + this.dealers.hashCode();
        result = 31 * result + (this.meta == null ? 0 : this.meta.hashCode()); result = 31 * result + (this.selectedDealer == null ? 0 : this.selectedDealer.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override public String toString() {
        return "DealerListState(loading=" + this.loading + ", loaded=" + this.loaded + ", allDealersLoaded=" + this.allDealersLoaded +
                ", pageNo=" + this.pageNo + ", dealers=" + this.dealers + ", meta=" + this.meta + ", selectedDealer=" + this.selectedDealer + ", error=" + this.error + ")";
    }
}
