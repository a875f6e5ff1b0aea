/*
 * Store action grouping a start Date, an end Date and an int page, exposed only through getters.
 * The Date objects are returned as stored, not copied.
 */
package app.action;

import org.rekotlin.Action;

import java.util.Date;

/**
 * DateRangeAction
 */
public final class DateRange implements Action {

    private Date startDate;
    private Date endDate;

    private int page;

    public final int getPage() {
        return this.page;
    }

    public final Date getStartDate() {
        return this.startDate;
    }

    public final Date getEndDate() {
        return this.endDate;
    }
}
