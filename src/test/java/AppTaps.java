import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start and sign-in tests' taps from the launcher: a view found by its words, a fragment by its
 * class, and waits that let the app's own background work (the back-end stand-in's answers) arrive.
 */
final class AppTaps {
    private AppTaps() {
    }

    /** Runs the main looper until the condition holds, for at most 10 seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Clicks the topmost shown view that reads the given words, once it is shown. */
    static void tap(Activity activity, String words) throws InterruptedException {
        await(() -> find(activity.getWindow().getDecorView(), words) != null);
        find(activity.getWindow().getDecorView(), words).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last shown text view in drawing order (the topmost) that reads the given words, or null. */
    static TextView find(View view, String words) {
        if (!view.isShown()) {
            return null;
        }
        TextView found = view instanceof TextView && ((TextView) view).getText().toString().equals(words) ? (TextView) view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView inChild = find(((ViewGroup) view).getChildAt(i), words);
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }

    /** The shown fragment of the given class among the activity's fragments and their children, or null. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return shown(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? shown(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
