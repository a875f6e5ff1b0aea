/*
 * Store action carrying an int count and two Joda-Time DateTime bounds; the constructor takes
 * count first, then from and to, and stores each without checking their order.
 */
package app.action;

import app.store.AppAction;

import org.joda.time.DateTime;

public final class DateRange2 implements AppAction {

    private final DateTime from;
    private final int count;
    private final DateTime to;

    public DateRange2(int count, DateTime fromDate, DateTime toDate) {
        super();
        this.count = count;
        this.from = fromDate;
        this.to = toDate;
    }

    public final DateTime getFrom() {
        return from;
    }

    public final int getCount() {
        return count;
    }

    public final DateTime getTo() {
        return to;
    }
}
