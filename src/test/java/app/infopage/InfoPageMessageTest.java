package app.infopage;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.InfoPageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 63 (info page): InfoPageFragment shows the title it is given with its *marked* part coloured
 * (the asterisks dropped), the description, and the bundled drawable named as its image.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoPageMessageTest {

    @Test
    public void pageShowsItsTitleDescriptionAndImage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InfoPageFragment screen = InfoPageFragment.Companion.newInstance("*Welcome*", "Your bike is ready to ride", "ic_nav_settings");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        InfoPageBinding binding = DataBindingUtil.getBinding(screen.getView());

        assertEquals("Welcome", binding.titleText.getText().toString());
        ForegroundColorSpan[] coloured = ((Spanned) binding.titleText.getText()).getSpans(0, 7, ForegroundColorSpan.class);
        assertEquals(1, coloured.length);
        // The screen names its highlight colour by literal id.
        assertEquals(activity.getColor(0x7f060053), coloured[0].getForegroundColor());
        assertEquals("Your bike is ready to ride", binding.descriptionText.getText().toString());
        assertEquals(com.privalio.R.drawable.ic_nav_settings, shadowOf(binding.imageView.getDrawable()).getCreatedFromResId());
    }
}
