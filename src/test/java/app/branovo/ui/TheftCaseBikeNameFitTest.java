package app.branovo.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import app.databinding.BranoVoBinding;
import app.databinding.BranoVoBinding2;

import com.lb.auto_fit_textview.AutoResizeTextView;
import com.privalio.drarorio.sdk.data.Bike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 47 (theft-case dashboard): the dashboard's binding, inflated through the app's data-binding
 * mapper, shows the bike set on it (as BranoVoFragment.bindCase does) in its title, the
 * AutoResizeTextView stand-in; a one-line title too long for its width is shrunk until it fits.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TheftCaseBikeNameFitTest {

    @Test
    public void theBikeNameShowsInTheTitleAndFitsItsWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BranoVoBinding binding = BranoVoBinding.inflate(LayoutInflater.from(activity), null, false);
        assertTrue(binding instanceof BranoVoBinding2);

        Bike bike = new Bike();
        bike.setName("Stadtrad Kurier Langstrecke XL 2024 Edition");
        binding.setBike(bike);
        binding.executePendingBindings();

        AutoResizeTextView title = binding.titleText;
        assertEquals(bike.getName(), title.getText().toString());

        title.setMaxLines(1);
        float before = title.getTextSize();
        // Two thirds of the width the name takes at its full size.
        int width = (int) (title.getPaint().measureText(bike.getName()) * 2 / 3)
                + title.getCompoundPaddingLeft() + title.getCompoundPaddingRight();
        title.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        title.layout(0, 0, width, 200);
        assertTrue(title.getTextSize() + " px", title.getTextSize() < before);
        int room = width - title.getCompoundPaddingLeft() - title.getCompoundPaddingRight();
        assertTrue(title.getPaint().measureText(bike.getName()) <= room);
    }
}
