/*
 * Groups one chart window: a base date, start and end dates, and the statistics for the previous,
 * current and next intervals. It is a plain value object with getters and value-based equals and
 * hashCode, so two packages with the same dates and list contents compare equal.
 */
package app.state;

import com.privalio.drarorio.sdk.data.Statistic;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChartDataPackage {
    private final Date baseDate;
    private final Date startDate;
    private final Date endDate;
    private final List<Statistic> previous;
    private final List<Statistic> current;
    private final List<Statistic> next;
    /**
     * Nothing is validated or copied; the Date and List references are kept as given, so later
     * changes to them through the caller or the getters show up here.
     */
    public ChartDataPackage(final Date baseDate, final Date startDate, final Date endDate, final List<Statistic> previous, final List<Statistic> current, final List<Statistic> next) {
        this.baseDate = baseDate; this.startDate = startDate; this.endDate = endDate; this.previous = previous; this.current = current; this.next = next;
    }

    public final Date getBaseDate() { return this.baseDate; }
    public final Date getStartDate() { return this.startDate; }
    public final Date getEndDate() { return this.endDate; }
    public final List<Statistic> getPrevious() { return this.previous; }
    public final List<Statistic> getCurrent() { return this.current; }
    public final List<Statistic> getNext() { return this.next; }

    @Override public boolean equals(final Object other) {
        if (this == other) { return true; }
        if (!(other instanceof ChartDataPackage)) { return false; }
        final ChartDataPackage pack = (ChartDataPackage) other;
        // Dates compare by their millisecond time, and lists compare element by element in order.
        if (!Intrinsics.areEqual(this.baseDate, pack.baseDate)) { return false; }
        if (!Intrinsics.areEqual(this.startDate, pack.startDate)) { return false; }
        if (!Intrinsics.areEqual(this.endDate, pack.endDate)) { return false; }
        if (!Intrinsics.areEqual(this.previous, pack.previous)) { return false; }
        if (!Intrinsics.areEqual(this.current, pack.current)) { return false; }
        if (!Intrinsics.areEqual(this.next, pack.next)) { return false; }
        return true;
    }

    @Override public int hashCode() {
        // hashCode dereferences all six fields, so every field must be non-null for it to work,
        // even though equals tolerates nulls.
        int result = this.baseDate.hashCode();
        result = 31 * result + this.startDate.hashCode();
        result = 31 * result + this.endDate.hashCode();
        result = 31 * result + this.previous.hashCode();
        result = 31 * result + this.current.hashCode();
        result = 31 * result + this.next.hashCode();
        return result;
    }

    @Override public String toString() {
        return "ChartDataPackage(baseDate=" + this.baseDate + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", previous=" + this.previous + ", current=" + this.current + ", next=" + this.next + ")";
    }
}
