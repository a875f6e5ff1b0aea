import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test public void starts() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Privalio", app.getString(com.privalio.R.string.app_name));
    }
}
