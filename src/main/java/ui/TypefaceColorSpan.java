/*
 * Applies the typeface while measuring and both the typeface and the colour while drawing, so the
 * text is measured and drawn in the same font.
 */
package ui;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws its text in the given typeface and colour (the driving report's highlighted labels).
 */
public class TypefaceColorSpan extends MetricAffectingSpan {

    private final Typeface typeface;
    private final int color;

    public TypefaceColorSpan(Typeface typeface, int color) {
        this.typeface = typeface;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
        paint.setColor(color);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // A null typeface keeps the paint's current one, and the colour still applies.
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}
