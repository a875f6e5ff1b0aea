package cylevel;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth3.PasswordAuthRepository;

import com.privalio.R;
import com.privalio.activity.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The registration tests' way in (jobs 25-32): the seeded rider, who has no bike, signs in; the app's
 * launcher activity then opens the registration host with its welcome screen, whose "Register bike"
 * is tapped.
 */
public final class RegistrationStart {

    public static MainActivity open() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> screen(activity) instanceof WelcomeFragment);
        tap(activity, activity.getString(R.string.bike_register_label));
        waitFor(() -> screen(activity) instanceof CyleVelFragment2);
        return activity;
    }

    /** The frame screen's manual entry: the frame number typed and confirmed. */
    public static void lookUp(MainActivity activity, String frameNumber) throws Exception {
        ((app.databinding.BikeRegistrationBaseBinding) androidx.databinding.DataBindingUtil.getBinding(screen(activity).requireView())).thirdButton.performClick();
        waitFor(() -> screen(activity) instanceof CyleVelFragment);
        ((app.databinding.BikeRegistrationBinding2) androidx.databinding.DataBindingUtil.getBinding(screen(activity).requireView())).inputField.setText(frameNumber);
        tap(activity, activity.getString(R.string.confirm));
    }

    /** The next activity the app starts of that class. */
    public static android.content.Intent started(FragmentActivity activity, Class<?> target) throws InterruptedException {
        android.content.Intent[] found = new android.content.Intent[1];
        waitFor(() -> {
            android.content.Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen in the registration host's container. */
    public static Fragment screen(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.cylevel.CyleVelFragment) {
                return f.getChildFragmentManager().findFragmentById(R.id.container);
            }
        }
        return null;
    }

    /** Taps the last shown view with that text, as the user would. */
    public static void tap(FragmentActivity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no view " + text, view != null);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** The last shown view with that text under view. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        View found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = find(((ViewGroup) view).getChildAt(i), text);
                if (child != null) found = child;
            }
        }
        return found;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
