package com.privalio.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The action image of a location onboarding page; the pager adapter turns its animation off.
 */
public class AnimatedActionView extends AppCompatImageView {

    public AnimatedActionView(Context context) {
        super(context);
    }

    public AnimatedActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimated(boolean animated) {
        if (!animated) {
            clearAnimation();
        }
    }
}
