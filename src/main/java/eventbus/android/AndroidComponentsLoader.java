/*
 * Detects Android and builds the components instance by reflection, turning the caught failures
 * into null or false so AndroidComponents can still initialize outside Android.
 */
package eventbus.android;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public class AndroidComponentsLoader {
    public static AndroidComponents loadComponents() {
        try {
            // direct reference to the implementation class
            int implField = AndroidComponentsImpl.d;
            // Passing null as the varargs array means no parameter types and no arguments, so the
            // public no-argument constructor is used.
            return AndroidComponentsImpl.class.getConstructor(null).newInstance(null);
        } catch (Error | RuntimeException error) {
            return null;
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static boolean isMainLooperAvailable() {
        boolean available = false;
        try {
            // Looking up Looper by name avoids a direct link to it, so without Android this throws
            // ClassNotFoundException and false is returned.
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", null).invoke(null, null) != null) {
                available = true;
            }
            return available;
        } catch (ClassNotFoundException e) {
            return available;
        } catch (NoSuchMethodException e) {
            return available;
        } catch (IllegalAccessException e) {
            return available;
        } catch (InvocationTargetException e) {
            return available;
        }
    }
}
