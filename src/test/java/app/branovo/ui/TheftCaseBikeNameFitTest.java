package app.branovo.ui;

import backend.AppBackend;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.SignedInStart;
import app.api.BikeRepository;
import app.api.BranoVoRepository;
import app.auth3.PasswordAuthRepository;

import app.databinding.BranoVoBinding;
import app.databinding.BranoVoBinding2;

import com.lb.auto_fit_textview.AutoResizeTextView;
import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BranoVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 47 (theft-case dashboard): with a theft case on the rider's bike, the app's start shows the
 * theft-case dashboard (BranoVoFragment, its binding through the app's data-binding mapper) with the
 * bike's name in its title, the AutoResizeTextView stand-in; a one-line title too long for its width
 * is shrunk until it fits.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TheftCaseBikeNameFitTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void theBikeNameShowsInTheTitleAndFitsItsWidth() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Stadtrad Kurier Langstrecke XL 2024 Edition", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        BranoVo report = new BranoVo();
        report.setBikeId(bike.getId());
        new BranoVoRepository().createCase(report).blockingFirst();
        AppCompatActivity activity = (AppCompatActivity) SignedInStart.launch();
        Fragment dashboard = activity.getSupportFragmentManager().findFragmentById(R.id.container_home);
        assertTrue(dashboard instanceof BranoVoFragment);
        BranoVoBinding binding = DataBindingUtil.getBinding(dashboard.getView());
        assertTrue(binding instanceof BranoVoBinding2);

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
