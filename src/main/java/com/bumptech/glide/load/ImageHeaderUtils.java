/*
 * Asks an ordered list of image header parsers, one at a time, for an image's orientation or its
 * type, and stops at the first parser whose answer is not -1 or UNKNOWN. Each question has three
 * public overloads, taking an InputStream, a ByteBuffer or a ParcelFileDescriptorRewinder. Each
 * overload wraps its source in a callback that runs one parser and then puts the source back at
 * its start, so every parser reads from the same position. The private findOrientation and
 * findType loops own the iteration and the early exit, while the callbacks own the handling of the
 * source. Pooled buffers come from the shared ArrayPool that the caller passes in.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Parses basic information about an image from its header.
 */
public final class ImageHeaderUtils {

    /**
     * Returns the orientation found by the first of the {@link ImageHeaderParser}s that recognizes
     * the data, or -1 if none of them does.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers,
                                     final InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        // A null stream returns -1 at once without consulting any parser, the same result as when
        // no parser recognizes the data.
        if (is == null) {
            return -1;
        }
        // Resetting between parsers needs mark support, so a stream without it is wrapped in a
        // buffered stream whose buffer is taken from the pool.
        final InputStream is2 = !is.markSupported()
                ? new RecyclableBufferedInputStream(is, byteArrayPool)
                : is;

        // Every reset returns to this mark. By the InputStream contract, the mark only has to stay
        // valid while no more than 5242880 bytes are read past it. A parser that reads further can
        // make reset throw IOException.
        is2.mark(5242880);
        return findOrientation(parsers,
                new OrientationCallback() {
                    @Override
                    public int parse(ImageHeaderParser parser) throws IOException {
                        // The reset sits in finally, so it runs whether the parser returns a
                        // value, returns -1 or throws. The next parser then starts at the marked
                        // position.
                        try {
                            return parser.getOrientation(is2, byteArrayPool);
                        } finally {
                            is2.reset();
                        }
                    }
                });
    }

    /**
     * Returns the orientation found by the first of the {@link ImageHeaderParser}s that recognizes
     * the data, or -1 if none of them does.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers,
                                     final ByteBuffer byteBuffer, final ArrayPool byteArrayPool)
            throws IOException {
        // A null buffer short-circuits to -1 without consulting any parser.
        if (byteBuffer == null) {
            return -1;
        }
        return findOrientation(parsers,
                new OrientationCallback() {
                    @Override
                    public int parse(ImageHeaderParser parser) throws IOException {
                        // ByteBufferUtil.rewind runs in finally, so the next parser sees the
                        // buffer from its start even if this parser moved its position or threw.
                        try {
                            return parser.getOrientation(byteBuffer, byteArrayPool);
                        } finally {
                            ByteBufferUtil.rewind(byteBuffer);
                        }
                    }
                });
    }

    /**
     * Returns the orientation found by the first of the {@link ImageHeaderParser}s that recognizes
     * the data, or -1 if none of them does.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers,
                                     final ParcelFileDescriptorRewinder pfdRewinder, final ArrayPool byteArrayPool)
            throws IOException {
        // No null check here: each parser gets its own freshly opened stream over the descriptor
        // instead of a shared marked stream.
        return findOrientation(parsers,
                new OrientationCallback() {
                    @Override
                    public int parse(ImageHeaderParser parser) throws IOException {
                        // Declared outside the try so the finally block can release it. It stays
                        // null if building the stream threw, and then the release is skipped.
                        RecyclableBufferedInputStream reusableStream = null;
                        try {
                            // rewindAndGet is called before the FileInputStream is opened over the
                            // descriptor. A new buffered stream per parser means no bytes buffered
                            // by an earlier parser carry over.
                            RecyclableBufferedInputStream recyclableBufferedInputStream = new RecyclableBufferedInputStream(
                                    new FileInputStream(pfdRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                            reusableStream = recyclableBufferedInputStream;
                            return parser.getOrientation(reusableStream, byteArrayPool);
                        } finally {
                            if (reusableStream != null) {
                                // release hands the pooled buffer back to the ArrayPool, so it is
                                // not held after this parser finishes.
                                reusableStream.release();
                            }
                            // rewindAndGet is called again after every parser, including the last,
                            // leaving the descriptor in the same state it had before this stream
                            // was opened.
                            pfdRewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * Calls the callback for each parser in list order and returns the first result other than -1.
     * For parsers [A → -1, B → 6, C], it returns 6 and C is never called. An empty list, or a list
     * where all parsers return -1, gives -1. An IOException from any parser ends the loop and
     * propagates.
     */
    private static int findOrientation(List<ImageHeaderParser> parsers,
                                       OrientationCallback callback) throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            final int orientation = callback.parse(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Returns the type of the image read by the {@link ImageHeaderParser}s in order an ImageType
     * with a value UNKNOWN if there are no parsers for the data provided.
     */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers,
                                                           final InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        // A null stream gives UNKNOWN without consulting any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream is2 = !is.markSupported()
                ? new RecyclableBufferedInputStream(is, byteArrayPool)
                : is;

        // Same mark as for orientation. A parser reading more than 5242880 bytes past it can make
        // the reset in finally throw.
        is2.mark(5242880);
        return findType(parsers,
                new TypeCallback() {
                    @Override
                    public ImageHeaderParser.ImageType parse(ImageHeaderParser parser)
                            throws IOException {
                        // The reset in finally restores the marked position for the next parser
                        // even when getType throws.
                        try {
                            return parser.getType(is2);
                        } finally {
                            is2.reset();
                        }
                    }
                });
    }

    /**
     * Returns the type of the image read by the {@link ImageHeaderParser}s in order an ImageType
     * with a value UNKNOWN if there are no parsers for the data provided.
     */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers,
                                                           final ByteBuffer byteBuffer)
            throws IOException {
        // A null buffer gives UNKNOWN at once. This overload takes no ArrayPool because getType on
        // a buffer is not given one.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return findType(parsers,
                new TypeCallback() {
                    @Override
                    public ImageHeaderParser.ImageType parse(ImageHeaderParser parser)
                            throws IOException {
                        // Rewinding in finally keeps every parser starting at the buffer's
                        // beginning.
                        try {
                            return parser.getType(byteBuffer);
                        } finally {
                            ByteBufferUtil.rewind(byteBuffer);
                        }
                    }
                });
    }

    /**
     * Returns the type of the image read by the {@link ImageHeaderParser}s in order an ImageType
     * with a value UNKNOWN if there are no parsers for the data provided.
     */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers,
                                                           final ParcelFileDescriptorRewinder pfdRewinder, final ArrayPool byteArrayPool)
            throws IOException {
        // Same per-parser stream lifecycle as the descriptor orientation overload: open after
        // rewind, read, release the pooled buffer, rewind again.
        return findType(
                parsers,
                new TypeCallback() {
                    @Override
                    public ImageHeaderParser.ImageType parse(ImageHeaderParser parser)
                            throws IOException {
                        RecyclableBufferedInputStream reusableStream = null;
                        try {
                            // The descriptor is rewound before the file stream is created, so this
                            // parser reads the file from where rewindAndGet leaves it.
                            RecyclableBufferedInputStream recyclableBufferedInputStream = new RecyclableBufferedInputStream(
                                    new FileInputStream(pfdRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                            reusableStream = recyclableBufferedInputStream;
                            return parser.getType(reusableStream);
                        } finally {
                            // Releases the pooled buffer only when the stream was actually built.
                            if (reusableStream != null) {
                                reusableStream.release();
                            }
                            // Puts the descriptor back after each parser, so the next iteration
                            // and the caller see it rewound.
                            pfdRewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * Same early-exit loop as findOrientation, with UNKNOWN as the "not recognized" value. For [A
     * → UNKNOWN, B → a known type], it returns B's type. An empty list gives UNKNOWN.
     */
    private static ImageHeaderParser.ImageType findType(List<ImageHeaderParser> parsers,
                                                        TypeCallback callback) throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            final ImageHeaderParser.ImageType type = callback.parse(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Lets one loop serve all three source kinds. Each implementation must leave the source reset
     * for the next parser.
     */
    private interface OrientationCallback {
        int parse(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Type counterpart of OrientationCallback, with the same duty to reset the source after each
     * parser.
     */
    private interface TypeCallback {
        ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException;
    }

}
