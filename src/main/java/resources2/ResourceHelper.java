/*
 * Static shortcuts that load a color state list through ContextCompat and a drawable through
 * AppCompat's shared ResourceManagerInternal, each by resource id.
 */
package resources2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

public final class ResourceHelper {
    public static ColorStateList getColorStateList(Context context, int i) {
        return ContextCompat.getColorStateList(context, i);
    }

    public static Drawable getDrawable(Context context, int i) {
        // i is a drawable resource id, resolved against the given context.
        return ResourceManagerInternal.get().getDrawable(context, i);
    }
}
