/*
 * Store action holding an int code and two Date values, from and till; the constructor takes the
 * code first and keeps the Date references as given, without copying.
 */
package app.action;

import app.store.AppAction;

import java.util.Date;

public final class DateRangeCode implements AppAction{

    private final Date from;
    private final Date till;
    private final int code;

    public DateRangeCode(int code, Date mFrom, Date mTill) {
        this.code = code;
        this.from = mFrom;
        this.till = mTill;
    }

    public final Date getFrom() {
        return from;
    }

    public final Date getTill() {
        return till;
    }

    public final int getCode() {
        return code;
    }
}
