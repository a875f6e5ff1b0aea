/*
 * Loads a drawable resource through AppCompat's resource helper, using the given theme when there
 * is one. If that fails, it falls back to ContextCompat or ResourcesCompat. A missing AppCompat
 * class turns the AppCompat path off for the rest of the process through a shared volatile flag.
 */
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class AppCompatDrawables {
    /**
     * Volatile, so that a thread that hits NoClassDefFoundError turns the AppCompat path off for
     * all threads.
     */
    private static volatile boolean appCompatEnabled = true;

    public static Drawable loadDrawable(Context context, int resId, Resources.Theme theme) {
        return loadDrawableInternal(context, context, resId, theme);
    }

    public static Drawable loadDrawableNoTheme(Context context, Context resourceContext, int resId) {
        return loadDrawableInternal(context, resourceContext, resId, null);
    }

    private static Drawable loadDrawableInternal(Context context, Context resourceContext, int resId, Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                return loadWithAppCompat(resourceContext, resId, theme);
            }
        } catch (IllegalStateException e) {
            // When both contexts belong to the same package, the error is rethrown. Only a
            // resource context from another package falls back to ContextCompat.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(resourceContext, resId);
        } catch (NoClassDefFoundError e) {
            // AppCompat is not available, so it is not tried again.
            appCompatEnabled = false;
        } catch (Resources.NotFoundException e) {
            // Falls back to the plain resource lookup below.
        }
        // Reached when AppCompat is turned off, when the class is missing, or when the resource
        // was not found. A null theme falls back to the resource context's own theme.
        return loadFromResources(resourceContext, resId, theme == null ? resourceContext.getTheme() : theme);
    }

    private static Drawable loadFromResources(Context context, int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    private static Drawable loadWithAppCompat(Context context, int resId, Resources.Theme theme) {
        if (theme != null) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, theme);
            // Copying the theme's resource configuration into the wrapper makes resources resolve
            // against that configuration rather than the base context's.
            wrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = wrapper;
        }
        return resources2.ResourceHelper.getDrawable(context, resId);
    }
}
