package model;

import java.util.Date;
import java.util.Objects;

/**
 * One week of the week picker: its week of the weekyear (shown as the item's count), the labels of its first and
 * last day, and its Monday.
 */
public final class WeekPickerModel {
    private final int count;
    private final String startLabel;
    private final String endLabel;
    private final Date date;

    public WeekPickerModel(int count, String startLabel, String endLabel, Date date) {
        this.count = count;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public String getStartLabel() {
        return startLabel;
    }

    public String getEndLabel() {
        return endLabel;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeekPickerModel)) {
            return false;
        }
        WeekPickerModel other = (WeekPickerModel) obj;
        return count == other.count && Objects.equals(startLabel, other.startLabel)
                && Objects.equals(endLabel, other.endLabel) && Objects.equals(date, other.date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(count, startLabel, endLabel, date);
    }
}
