/*
 * Returns the first entry of a Configuration's locale list, which LocaleUpdater compares against a
 * requested locale to decide whether an update is needed.
 */
package animation;

import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class ConfigurationLocaleKt {
    public static final Locale getPrimaryLocale(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "<this>");
        Locale locale = configuration.getLocales().get(0);
        Intrinsics.checkNotNullExpressionValue(locale, "get(...)");
        return locale;
    }
}
