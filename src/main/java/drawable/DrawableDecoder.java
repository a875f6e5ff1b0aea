/*
 * Pass-through decoder that accepts every Drawable and wraps it unchanged in a
 * SimpleDrawableResource. Decoding null yields null rather than a resource.
 */
package drawable;

import android.graphics.drawable.Drawable;

import api.ValueSource;

import app.codec.Options;
import app.codec.ResourceDecoder;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
    @Override
    public ValueSource<Drawable> decode(Drawable drawable, int width, int height, Options options) {
        return SimpleDrawableResource.of(drawable);
    }

    @Override
    public boolean handles(Drawable drawable, Options options) {
        return true;
    }
}
