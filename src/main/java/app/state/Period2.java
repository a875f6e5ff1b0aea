package app.state;

import java.util.Calendar;

import model.RideType;

/**
 * Interval of the statistics chart: type is the bucket size the bars are fetched in, calendarField
 * the Calendar field one interval steps.
 */
public enum Period2 {
    DAY(RideType.HOURLY, Calendar.DAY_OF_MONTH),
    WEEK(RideType.DAILY, Calendar.WEEK_OF_YEAR),
    MONTH(RideType.DAILY, Calendar.MONTH);

    private final RideType type;
    private final int calendarField;

    Period2(RideType type, int calendarField) {
        this.type = type;
        this.calendarField = calendarField;
    }

    public final RideType getType() {
        return this.type;
    }

    public final int getCalendarField() {
        return this.calendarField;
    }
}
