/*
 * On the first call across all instances, applyLocaleWorkaround saves Locale.getDefault, creates
 * and destroys a WebView with the stored context, and then reapplies the saved locale through
 * LocaleUpdater. The static firstRun flag makes every later call do nothing.
 */
package animation;

import android.content.Context;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class WebViewLocaleWorkaround {
    public static final Companion companion = new Companion(null);
    /**
     * Shared by the whole process and cleared before the work, so a failure while creating the
     * WebView is not retried.
     */
    private static boolean firstRun = true;

    private final Context context;

    public WebViewLocaleWorkaround(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void applyLocaleWorkaround() {
        if (WebViewLocaleWorkaround.firstRun) {
            WebViewLocaleWorkaround.firstRun = false;
            // Initialises the WebView once and applies the previous default locale again afterwards
            Locale locale = Locale.getDefault();
            new WebView(context).destroy();
            LocaleUpdater localeUpdater = new LocaleUpdater();
            Context currentContext = context;
            Intrinsics.checkNotNull(locale);
            localeUpdater.setLocale(currentContext, locale);
        }
    }

    /**
     * Holds no members.
     */
    public static final class Companion {

        private Companion() {
        }

        public /*synthetic*/ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
