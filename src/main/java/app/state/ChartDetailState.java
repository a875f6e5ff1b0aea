/*
 * Immutable state behind a chart detail view: flags, the selected Period2 interval and ChartType,
 * a base date with start and end dates, and five Statistic lists for the current, previous and
 * next intervals and the bars before and after them, plus an error. Each change produces a new
 * instance through copy. The static mask overload keeps chosen current fields and forwards to the
 * instance copy, which enforces the non-null rules that hashCode relies on.
 */
package app.state;

import com.privalio.drarorio.sdk.data.Statistic;

import java.util.Date;
import java.util.List;

import app.store.UiState;
import kotlin.jvm.internal.Intrinsics;

public final class ChartDetailState implements UiState {
    private final boolean loading;
    private final boolean loaded;
    /**
     * Non-null once built through copy; equals compares it by reference and hashCode dereferences
     * it.
     */
    private final Period2 interval;
    /**
     * May be null, as in the default state; equals compares it by reference and hashCode maps null
     * to 0.
     */
    private final ChartType type;
    private final Date baseDate;
    private final Date startDate;
    private final Date endDate;
    private final List<Statistic> currentIntervalData;
    private final List<Statistic> previousIntervalData;
    private final List<Statistic> nextIntervalData;
    private final List<Statistic> preBars;
    private final List<Statistic> postBars;
    private final Throwable error;
    /**
     * Stores every reference as given and checks nothing; only copy rejects nulls.
     */
    public ChartDetailState(final boolean loading, final boolean loaded, final Period2 interval, final ChartType type, final Date baseDate, final Date startDate, final Date endDate, final List<Statistic> currentIntervalData, final List<Statistic> previousIntervalData, final List<Statistic> nextIntervalData, final List<Statistic> preBars, final List<Statistic> postBars, final Throwable error) {
        this.loading = loading; this.loaded = loaded; this.interval = interval; this.type = type; this.baseDate = baseDate; this.startDate = startDate; this.endDate = endDate;
        this.currentIntervalData = currentIntervalData; this.previousIntervalData = previousIntervalData; this.nextIntervalData = nextIntervalData; this.preBars = preBars; this.postBars = postBars; this.error = error;
    }

    /**
     * There are thirteen mask bits, one per field in declaration order, from 1 (loading) to 4096
     * (error); a set bit keeps the current value and ignores the argument. Example: to change only
     * loading, pass mask 8190, which is 8191 (all bits) minus 1, so every other field comes from
     * the current state. An argument behind a set bit may be anything, including null, because it
     * is discarded before the checks in copy.
     */
    public static ChartDetailState copy(final ChartDetailState it, final boolean loading, final boolean loaded, final Period2 interval, final ChartType type, final Date baseDate, final Date startDate, final Date endDate, final List currentIntervalData, final List previousIntervalData, final List nextIntervalData, final List preBars, final List postBars, final Throwable error, final int mask, final Object unused) {
        return it.copy((mask & 1) != 0 ? it.loading : loading, (mask & 2) != 0 ? it.loaded : loaded, (mask & 4) != 0 ? it.interval : interval, (mask & 8) != 0 ? it.type : type, (mask & 16) != 0 ? it.baseDate : baseDate, (mask & 32) != 0 ? it.startDate : startDate, (mask & 64) != 0 ? it.endDate : endDate, (mask & 128) != 0 ? it.currentIntervalData : currentIntervalData, (mask & 256) != 0 ? it.previousIntervalData : previousIntervalData, (mask & 512) != 0 ? it.nextIntervalData : nextIntervalData, (mask & 1024) != 0 ? it.preBars : preBars, (mask & 2048) != 0 ? it.postBars : postBars, (mask & 4096) != 0 ? it.error : error);
    }

    public final boolean getLoading() { return this.loading; }
    public final boolean getLoaded() { return this.loaded; }
    public final Period2 getInterval() { return this.interval; }
    public final Date getBaseDate() { return this.baseDate; }
    public final Date getStartDate() { return this.startDate; }
    public final Date getEndDate() { return this.endDate; }
    public final List<Statistic> getCurrentIntervalData() { return this.currentIntervalData; }
    public final List<Statistic> getPreviousIntervalData() { return this.previousIntervalData; }
    public final List<Statistic> getPreBars() { return this.preBars; }
    public final List<Statistic> getPostBars() { return this.postBars; }

    public final ChartDetailState copy(final boolean loading, final boolean loaded, final Period2 interval, final ChartType type, final Date baseDate, final Date startDate, final Date endDate, final List<Statistic> currentIntervalData, final List<Statistic> previousIntervalData, final List<Statistic> nextIntervalData, final List<Statistic> preBars, final List<Statistic> postBars, final Throwable error) {
        // Interval, all three dates and all five lists must be non-null, and each check throws an
        // exception naming its parameter; type and error are the only nullable fields.
        Intrinsics.checkNotNullParameter(interval, "interval");
        Intrinsics.checkNotNullParameter(baseDate, "baseDate");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(currentIntervalData, "currentIntervalData");
        Intrinsics.checkNotNullParameter(previousIntervalData, "previousIntervalData");
        Intrinsics.checkNotNullParameter(nextIntervalData, "nextIntervalData");
        Intrinsics.checkNotNullParameter(preBars, "preBars");
        Intrinsics.checkNotNullParameter(postBars, "postBars");
        return new ChartDetailState(loading, loaded, interval, type, baseDate, startDate, endDate, currentIntervalData, previousIntervalData, nextIntervalData, preBars, postBars, error);
    }

    @Override public boolean equals(final Object other) {
        if (this == other) { return true; }
        if (!(other instanceof ChartDetailState)) { return false; }
        final ChartDetailState state = (ChartDetailState) other;
        // Interval and type are compared with !=, by reference, before the dates and lists are
        // compared by value.
        if (this.loading != state.loading) { return false; } if (this.loaded != state.loaded) { return false; } if (this.interval != state.interval) { return false; } if (this.type != state.type) { return false; }
        // Dates match when their millisecond times match; lists match on equal elements in the
        // same order.
        if (!Intrinsics.areEqual(this.baseDate, state.baseDate)) { return false; }
        if (!Intrinsics.areEqual(this.startDate, state.startDate)) { return false; }
        if (!Intrinsics.areEqual(this.endDate, state.endDate)) { return false; }
        if (!Intrinsics.areEqual(this.currentIntervalData, state.currentIntervalData)) { return false; }
        if (!Intrinsics.areEqual(this.previousIntervalData, state.previousIntervalData)) { return false; }
        if (!Intrinsics.areEqual(this.nextIntervalData, state.nextIntervalData)) { return false; }
        if (!Intrinsics.areEqual(this.preBars, state.preBars)) { return false; }
        if (!Intrinsics.areEqual(this.postBars, state.postBars)) { return false; }
        // A Throwable that does not override equals matches only itself, so states carrying
        // distinct exception objects compare unequal even with the same message.
        if (!Intrinsics.areEqual(this.error, state.error)) { return false; }
        return true;
    }

    @Override public int hashCode() {
        int result = Boolean.hashCode(this.loading);
        result = 31 * result + Boolean.hashCode(this.loaded);
        // Interval, the three dates and the five lists are dereferenced without checks here; copy
        // checks exactly this set for null.
        result = 31 * result + this.interval.hashCode();
        // Only type and error may be null, and each contributes 0 when it is.
        result = 31 * result + (this.type == null ? 0 : this.type.hashCode());
        result = 31 * result + this.baseDate.hashCode();
        result = 31 * result + this.startDate.hashCode();
        result = 31 * result + this.endDate.hashCode();
        result = 31 * result + this.currentIntervalData.hashCode();
        result = 31 * result + this.previousIntervalData.hashCode();
        result = 31 * result + this.nextIntervalData.hashCode();
        result = 31 * result + this.preBars.hashCode();
        result = 31 * result + this.postBars.hashCode();
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override public String toString() {
        return "ChartDetailState(loading=" + this.loading + ", loaded=" + this.loaded + ", interval=" + this.interval + ", type=" + this.type + ", baseDate=" + this.baseDate + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", currentIntervalData=" + this.currentIntervalData + ", previousIntervalData=" + this.previousIntervalData + ", nextIntervalData=" + this.nextIntervalData + ", preBars=" + this.preBars + ", postBars=" + this.postBars + ", error=" + this.error + ")";
    }
}
