/*
 * Wraps any non-null drawable as a resource. The reported value class is the drawable's runtime
 * class, and the size is estimated from intrinsic dimensions. Resetting does nothing.
 */
package drawable;

import android.graphics.drawable.Drawable;

import api.ValueSource;

final class SimpleDrawableResource extends DrawableResource<Drawable> {
    private SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    static ValueSource<Drawable> of(Drawable drawable) {
        if (drawable != null) {
            return new SimpleDrawableResource(drawable);
        }
        return null;
    }

    @Override
    public Class<Drawable> getValueClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override
    public int size() {
        // Assumes 4 bytes per pixel, floored at 1. A drawable with no intrinsic size reports -1,
        // so -1 * 10 * 4 = -40 becomes 1.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void reset() {
    }
}
