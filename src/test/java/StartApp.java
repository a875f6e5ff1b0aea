import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.AppBackend;
import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the back-end stand-in, points the app's settings at it, starts
 * the manifest's launcher activity under Robolectric and prints the screen after each step of
 * -Dsteps (separated by '|'): "tap:ID-or-text", "type:ID=text" (or "type:N=text" for the Nth text field,
 * printed as "[field N]"), "back"; a tap goes to the topmost match. Each screen is also written to
 * target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** Starts the stand-in server once for the test run and points the app's settings at it (AppBackend). */
    public static BackendServer startBackend() throws Exception {
        return AppBackend.start();
    }

    /** Before the Application starts, so that it configures its facades with the stand-in's URLs. */
    @BeforeClass
    public static void startBeforeTheApp() throws Exception {
        startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppBackend.stop();
    }

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        String steps = System.getProperty("steps", "");
        int n = 0;
        activity = show(activity, n++);
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\|")) {
            System.out.println("== " + step);
            if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.startsWith("tap:")) {
                find(activity.getWindow().getDecorView(), step.substring(4)).performClick();
            } else if (step.startsWith("type:")) {
                String[] field = step.substring(5).split("=", 2);
                ((EditText) find(activity.getWindow().getDecorView(), field[0])).setText(field[1]);
            }
            activity = show(activity, n++);
        }
    }

    /**
     * Lets the main looper (its clock moving with real time) and the app's background work settle, follows an activity the app started,
     * then prints and draws the screen; returns the activity on screen.
     */
    private static Activity show(Activity activity, int n) throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> next = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
                System.out.println("-> " + next.getSimpleName());
                activity = Robolectric.buildActivity(next, started).setup().get();
                i = 0;
            }
        }
        View root = activity.getWindow().getDecorView();
        fields = 0;
        print(root, "");
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen-" + n + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(" + png + ")");
        }
        return activity;
    }

    private static int fields;

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? name(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view instanceof EditText) {
            text = " [field " + ++fields + "]" + text;
        }
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The topmost visible view whose id name or text is the given one, or the Nth text field. */
    private static View find(View root, String key) {
        java.util.List<View> visible = new java.util.ArrayList<>();
        collect(root, visible);
        View found = null;
        int field = 0;
        for (View view : visible) {
            if (view instanceof EditText ? key.equals(String.valueOf(++field)) || key.equals(name(view))
                    : (view.getId() > 0 && name(view).equals(key))
                    || (view instanceof TextView && ((TextView) view).getText().toString().equals(key))) {
                found = view;
            }
        }
        return found;
    }

    private static void collect(View view, java.util.List<View> visible) {
        if (view.getVisibility() == View.VISIBLE) {
            visible.add(view);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), visible);
                }
            }
        }
    }
}
