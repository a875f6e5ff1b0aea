/*
 * Paint subclass that ignores text-locale changes and clamps alpha to 0–255. Two of its
 * constructors also install a PorterDuff transfer mode.
 */
package ui.paint;

import androidx.core.math.MathUtils;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class AlphaPaint extends Paint {
    @Override
    public void setTextLocales(@NonNull android.os.LocaleList localeList) {
        // Locale changes are ignored.
    }

    // Constructors
    public AlphaPaint() {
        super();
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        super();
        // The mode is wrapped in a PorterDuffXfermode right after the base constructor runs.
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int alpha) {
        // Below API 30 the alpha is written into the color directly
        if (Build.VERSION.SDK_INT < 30) {
            int baseColor = getColor();

            // Example: alpha 300 clamps to 255 and shifts to 0xFF000000; with color 0x80336699 the
            // RGB 0x336699 is kept, giving 0xFF336699. Negative values clamp to 0.
            alpha = MathUtils.clamp(alpha, 0, 0xFF) << 24;
            int rgb = baseColor & 0x00FFFFFF;
            baseColor = alpha | rgb;
            setColor(baseColor);
        } else super.setAlpha(MathUtils.clamp(alpha, 0, 0xFF));
    }
}
