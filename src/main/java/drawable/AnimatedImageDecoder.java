/*
 * Decodes animated WebP images, and animated AVIF on API 31 and later, into platform
 * AnimatedImageDrawables through ImageDecoder. The two public factories each wrap a fresh
 * AnimatedImageDecoder in a ResourceDecoder adapter, one for ByteBuffer input and one for
 * InputStream input. Each adapter's handles() checks the image header type with the header
 * parsers. Its decode() builds an ImageDecoder.Source and hands it to decodeSource, which returns
 * the drawable wrapped in AnimatedDrawableResource. The stream path reads the whole stream into a
 * ByteBuffer before decoding.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import api.ValueSource;

import app.codec.Options;
import app.codec.ResourceDecoder;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.ByteBufferUtil;

public final class AnimatedImageDecoder {
    /**
     * Only the InputStream header check uses this pool; the ByteBuffer check calls getType without
     * it.
     */
    private final ArrayPool bitmapPool;
    private final List<ImageHeaderParser> parsers;

    /**
     * Exposes a decoded animation as a ValueSource, reporting the general Drawable class while
     * get() returns the concrete AnimatedImageDrawable.
     */
    private static final class AnimatedDrawableResource implements ValueSource<Drawable> {
        private final AnimatedImageDrawable drawable;

        AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override
        public Class<Drawable> getValueClass() {
            return Drawable.class;
        }

        @Override
        public AnimatedImageDrawable get() {
            return this.drawable;
        }

        @Override
        public int size() {
            // Estimates memory as two ARGB_8888 frames at the intrinsic size, at 4 bytes per
            // pixel; for example a 100x50 animation gives 100 * 50 * 4 * 2 = 40000 bytes.
            return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
        }

        @Override
        public void reset() {
            // Stopping playback and dropping registered callbacks keeps a released drawable from
            // going on animating or calling back into old listeners.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
    }

    private static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
        private final AnimatedImageDecoder decoder;

        ByteBufferDecoder(AnimatedImageDecoder animatedImageDecoder) {
            this.decoder = animatedImageDecoder;
        }

        @Override
        public ValueSource<Drawable> decode(ByteBuffer buffer, int width, int height, Options options) throws IOException {
            return this.decoder.decodeSource(ImageDecoder.createSource(buffer), width, height, options);
        }

        @Override
        public boolean handles(ByteBuffer buffer, Options options) throws IOException {
            return this.decoder.isAnimatedBuffer(buffer);
        }
    }

    private static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
        private final AnimatedImageDecoder decoder;

        StreamDecoder(AnimatedImageDecoder animatedImageDecoder) {
            this.decoder = animatedImageDecoder;
        }

        @Override
        public ValueSource<Drawable> decode(InputStream stream, int width, int height, Options options) throws IOException {
            // The stream is read fully into a ByteBuffer first, so the whole encoded image is held
            // in memory during decoding.
            return this.decoder.decodeSource(ImageDecoder.createSource(ByteBufferUtil.fromStream(stream)), width, height, options);
        }

        @Override
        public boolean handles(InputStream stream, Options options) throws IOException {
            return this.decoder.isAnimatedStream(stream);
        }
    }

    private AnimatedImageDecoder(List<ImageHeaderParser> list, ArrayPool pool) {
        this.parsers = list;
        this.bitmapPool = pool;
    }

    public static ResourceDecoder<ByteBuffer, Drawable> buildByteBufferDecoder(List<ImageHeaderParser> list, ArrayPool pool) {
        return new ByteBufferDecoder(new AnimatedImageDecoder(list, pool));
    }

    public static ResourceDecoder<InputStream, Drawable> buildStreamDecoder(List<ImageHeaderParser> list, ArrayPool pool) {
        return new StreamDecoder(new AnimatedImageDecoder(list, pool));
    }

    ValueSource<Drawable> decodeSource(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // The header listener gets the requested width, height and options, so the size and decode
        // settings are applied when the header is read.
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        if (drawable instanceof AnimatedImageDrawable)
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
        // A still image that ImageDecoder returns as a plain drawable is refused here with an
        // IOException rather than being wrapped.
        throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
    }

    boolean isAnimatedStream(InputStream inputStream) throws IOException {
        return isAnimatedType(ImageHeaderParserUtils.getType(this.parsers, inputStream, this.bitmapPool));
    }

    private boolean isAnimatedType(ImageHeaderParser.ImageType imageType) {
        // Animated AVIF counts only when SDK_INT is at least 31; any other type, including static
        // WebP, returns false, and then handles() rejects the input.
        return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }

    boolean isAnimatedBuffer(ByteBuffer byteBuffer) throws IOException {
        return isAnimatedType(ImageHeaderParserUtils.getType(this.parsers, byteBuffer));
    }
}
