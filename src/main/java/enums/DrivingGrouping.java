package enums;

import com.google.gson.annotations.SerializedName;

/**
 * The part of the day (time-of-day reports) or the weekday (day-of-week reports) that one entry
 * of a driving-behaviour report covers; the API's grouping.
 */
public enum DrivingGrouping {
    @SerializedName("night") NIGHT,
    @SerializedName("morning") MORNING,
    @SerializedName("afternoon") AFTERNOON,
    @SerializedName("evening") EVENING,
    @SerializedName("monday") MONDAY,
    @SerializedName("tuesday") TUESDAY,
    @SerializedName("wednesday") WEDNESDAY,
    @SerializedName("thursday") THURSDAY,
    @SerializedName("friday") FRIDAY,
    @SerializedName("saturday") SATURDAY,
    @SerializedName("sunday") SUNDAY;
}
