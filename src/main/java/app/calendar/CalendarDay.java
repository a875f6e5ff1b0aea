/*
 * Holds one day's Calendar plus optional text colors, background colors and drawables for its
 * normal, selected and today looks, read through getters. Equality, hashing and toString depend on
 * the calendar alone, so a day works as a key in sets and maps whatever its styling.
 */
package app.calendar;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Calendar day is a data class that holds information
 * about how to display the date.
 */
public final class CalendarDay {

    public final Calendar getCalendar() {
        return this.calendar;
    }

    @Nullable
    public final Integer getSelectedTextColor() {
        return this.selectedTextColor;
    }

    @Nullable
    public final Drawable getSelectedBackgroundDrawable() {
        return this.selectedBackgroundDrawable;
    }

    @Nullable
    public final Integer getSelectedBackgroundColor() {
        return this.selectedBackgroundColor;
    }

    @Nullable
    public final Drawable getTodayBackgroundDrawable() {
        return this.todayBackgroundDrawable;
    }

    @Nullable
    public final Integer getTodayTextColor() {
        return this.todayTextColor;
    }

    @Nullable
    public final Drawable getBackgroundDrawable() {
        return this.backgroundDrawable;
    }

    @Nullable
    public final Integer getTextColor() {
        return this.textColor;
    }

    @Nullable
    public final Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    @Nullable
    private Drawable backgroundDrawable;

    @Nullable
    private Integer textColor;

    @Nullable
    private Integer backgroundColor;

    /**
     * May be null; hashCode then returns 0.
     */
    @Nullable
    private Calendar calendar;

    @Nullable
    private Integer selectedTextColor;

    @Nullable
    private Drawable selectedBackgroundDrawable;

    @Nullable
    private Integer selectedBackgroundColor;

    @Nullable
    private Drawable todayBackgroundDrawable;

    @Nullable
    private Integer todayTextColor;

    // Only the calendar takes part in equality
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        // Two days with the same calendar but different colors or drawables are equal. Calendar's
        // own equals also compares the time and settings such as time zone, so two calendars on
        // the same day at different times are not equal.
        return Intrinsics.areEqual(calendar, other.calendar);
    }

    @Override
    @NonNull
    public String toString() {
        // Only the calendar is printed; the styling fields are left out.
        return "CalendarDay(calendar=" + calendar + ")";
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the calendar, so equal days land in the same hash bucket.
        return calendar == null ? 0 : calendar.hashCode();
    }
}
