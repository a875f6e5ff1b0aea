/*
 * Forces a locale onto a Context's resources and onto its application context. setLocale runs
 * updateResources for each one. updateResources sets the JVM default locale and returns early if
 * the primary locale already matches. Otherwise it copies the configuration, builds a locale list
 * with the requested locale first and the device locales after it, and applies the copy through
 * Resources.updateConfiguration.
 */
package animation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Sets the locales to update the resources of the app and its parts.
 * Allows for the desired language/region without having to rely on the changes in the device settings.
 *
 */

public final class LocaleUpdater {
    /**
     * LocaleList and Configuration.setLocales need API 24.
     */
    @SuppressLint({"NewApi"})
    private final void applyLocaleList(Configuration configuration, Locale locale) {
        // The requested locale first, followed by the device's locales
        LinkedHashSet locales = SetsKt.linkedSetOf(locale);
        LocaleList localeList = LocaleList.getDefault();
        Intrinsics.checkNotNullExpressionValue(localeList, "getDefault(...)");
        int size = localeList.size();
        ArrayList defaultLocales = new ArrayList(size);
        for (int index = 0; index < size; index++) {
            Locale defaultLocale = localeList.get(index);
            Intrinsics.checkNotNullExpressionValue(defaultLocale, "get(...)");
            defaultLocales.add(defaultLocale);
        }
        locales.addAll(defaultLocales);
        configuration.setLocales(new LocaleList((Locale[]) locales.toArray(new Locale[0])));
    }

    private final void updateResources(Context context, Locale locale) {
        // Set before the early return, so Locale.getDefault matches the requested locale even when
        // the configuration is left unchanged.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
        if (Intrinsics.areEqual(ConfigurationLocaleKt.getPrimaryLocale(configuration), locale)) {
            return;
        }
        // The new configuration is changed as a copy and only takes effect through
        // updateConfiguration.
        Configuration updatedConfiguration = new Configuration(resources.getConfiguration());
        applyLocaleList(updatedConfiguration, locale);
        resources.updateConfiguration(updatedConfiguration, resources.getDisplayMetrics());
    }

    public final void setLocale(Context context, Locale locale) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locale, "locale");
        updateResources(context, locale);
        Context applicationContext = context.getApplicationContext();
        // The application context gets the same locale, so resources loaded through it agree with
        // the given context. The second update is skipped when the caller already passed the
        // application context.
        if (applicationContext != context) {
            Intrinsics.checkNotNull(applicationContext);
            updateResources(applicationContext, locale);
        }
    }
}
