import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import app.databinding.ThreeLineTextBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;

/**
 * The weekly report card of the statistics screen, bound the way the app's mapper binds it: its layout
 * inflated, the root's tag checked, and the root handed to the binding; a title set on the binding shows
 * in the card.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyReportBindingTest {
    @Test public void titleSetOnTheBindingShowsInTheCard() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        View root = LayoutInflater.from(context).inflate(app.R.layout.layout_statistic_weekly_report, null, false);
        assertEquals("layout/layout_statistic_weekly_report_0", root.getTag());
        ThreeLineTextBinding binding = new ThreeLineTextBinding(null, root);
        binding.setTitle("12 rides");
        binding.setSubtitle("48 km");
        binding.executePendingBindings();
        assertEquals("12 rides", binding.nameText.getText().toString());
        assertEquals("48 km", binding.valueText.getText().toString());
        assertSame(root, binding.getRoot());
    }
}
