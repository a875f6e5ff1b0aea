package app.common.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Q4 delete screens (jobs 22 and 68): formatDaysRemaining, which both show for a running
 * subscription, counts whole months to its end (years folded in as 12, leftover days dropped) and
 * uses the singular text for exactly one month.
 */
@RunWith(RobolectricTestRunner.class)
public class RemainingMonthsTest {

    @Test
    public void wholeMonthsUntilTheEndWithTheSingularForOne() {
        Context context = RuntimeEnvironment.getApplication();
        Date oneMonth = in(1, 3);
        Date belowOne = in(1, -1);
        Date overAYear = in(14, 10);
        assertEquals("1 month left, until " + day(oneMonth), UiUtils.INSTANCE.formatDaysRemaining(context, oneMonth));
        assertEquals("0 months left, until " + day(belowOne), UiUtils.INSTANCE.formatDaysRemaining(context, belowOne));
        assertEquals("14 months left, until " + day(overAYear), UiUtils.INSTANCE.formatDaysRemaining(context, overAYear));
    }

    private static Date in(int months, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    private static String day(Date date) {
        return new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(date);
    }
}
