/*
 * Draws the text through an offscreen bitmap canvas whose four-float clipRect does nothing, so
 * text drawing is not limited by clips requested through that call. onSizeChanged keeps one
 * ARGB_8888 bitmap sized to the view. onDraw clears that bitmap, renders the normal text drawing
 * into it and copies it onto the real canvas at the origin. If there is no bitmap, drawing uses
 * the normal path.
 */
package com.privalio.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewNoClipping extends AppCompatTextView {
    /**
     * Null until the first positive size arrives, and again after allocation fails.
     */
    private TextViewNoClipping.BitmapCanvas overlay;

    public TextViewNoClipping(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        TextViewNoClipping.BitmapCanvas localOverlay = this.overlay;
        if (localOverlay != null) {
            // The bitmap is reused between frames, so it is cleared to transparent each time or it
            // would keep the previous frame's pixels.
            localOverlay.drawColor(0, PorterDuff.Mode.CLEAR);
            super.onDraw(localOverlay);
            canvas.drawBitmap(localOverlay.getBitmap(), 0.0F, 0.0F, null);
        } else {
            super.onDraw(canvas);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            if (w > 0 && h > 0) {
                TextViewNoClipping.BitmapCanvas localOverlay = this.overlay;
                if (localOverlay != null) {
                    Bitmap oldBitmap = localOverlay.getBitmap();
                    if (oldBitmap != null) {
                        // The old bitmap is recycled before a new one is made, to free its memory;
                        // the overlay still refers to it until replaced.
                        oldBitmap.recycle();
                    }
                }

                // If allocation fails, for example from running out of memory on a large view, the
                // overlay is dropped and onDraw falls back to the normal path.
                try {
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    if (bitmap != null) {
                        this.overlay = new TextViewNoClipping.BitmapCanvas(bitmap);
                    }
                } catch (Throwable e) {
                    TextViewNoClipping.BitmapCanvas failedOverlay = this.overlay;
                    if (failedOverlay != null) {
                        Bitmap failedBitmap = failedOverlay.getBitmap();
                        if (failedBitmap != null) {
                            failedBitmap.recycle();
                        }
                    }
                    this.overlay = null;
                }
            }
        }

        super.onSizeChanged(w, h, oldw, oldh);
    }

    private static final class BitmapCanvas extends Canvas {
        private final Bitmap bitmap;

        public BitmapCanvas(Bitmap bitmap) {
            super(bitmap);
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            this.bitmap = bitmap;
        }

        public final Bitmap getBitmap() {
            return this.bitmap;
        }

        @Override
        public boolean clipRect(float left, float top, float right, float bottom) {
            return true;
        }
    }
}
