package enums;

import com.google.gson.annotations.SerializedName;

/**
 * The group of one driving-behaviour entry: a part of the day or a weekday.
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
    @SerializedName("sunday") SUNDAY
}
