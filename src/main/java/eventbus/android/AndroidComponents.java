/*
 * Holds the logger and main-thread support for the process, created once by the static initializer
 * below; check isAvailable before using getInstance.
 */
package eventbus.android;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class AndroidComponents {
    private static final AndroidComponents instance;

    public final Logger logger;
    public final MainThreadSupport mainThreadSupport;

    static {
        // Runs once at class initialization and stays null when there is no main looper or when
        // building the implementation fails.
        instance = AndroidComponentsLoader.isMainLooperAvailable() ? AndroidComponentsLoader.loadComponents() : null;
    }

    public AndroidComponents(Logger logger, MainThreadSupport mainThreadSupport) {
        this.logger = logger;
        this.mainThreadSupport = mainThreadSupport;
    }

    public static boolean isAvailable() {
        return instance != null;
    }

    /**
     * May return null; see isAvailable.
     */
    public static AndroidComponents getInstance() {
        return instance;
    }

}
