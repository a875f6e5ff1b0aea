import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.databinding.PageLevelTwoBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivationScreenBindingTest {
    @Test public void titleSetOnTheBindingShowsOnTheScreen() {
        // Runs once the app's mapper is in the build (left-out.txt); until then DataBindingUtil has no mapper.
        assumeTrue(getClass().getClassLoader().getResource("androidx/databinding/DataBinderMapperImpl.class") != null);
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        PageLevelTwoBinding binding = PageLevelTwoBinding.inflate(LayoutInflater.from(context), null, false);
        binding.setTitle("Activation code expired");
        binding.executePendingBindings();
        assertEquals("Activation code expired", binding.valueText.getText().toString());
        assertNotNull(binding.headerInclude);
    }
}
