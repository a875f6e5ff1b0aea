package enums;

import com.google.gson.annotations.SerializedName;

/**
 * How driving behaviour is grouped; apiValue is the grouping_type the API takes and answers.
 */
public enum DrivingReportType {
    @SerializedName("time_of_day") TIME_OF_DAY("time_of_day"),
    @SerializedName("day_of_week") DAY_OF_WEEK("day_of_week");

    private final String apiValue;

    DrivingReportType(String apiValue) {
        this.apiValue = apiValue;
    }

    public final String getApiValue() {
        return this.apiValue;
    }
}
