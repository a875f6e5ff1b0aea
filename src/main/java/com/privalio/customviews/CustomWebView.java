/*
 * A WebView built with Kotlin-style default arguments: the two-argument constructor goes through a
 * mask-based constructor that swaps in defaults, and scroll changes go straight to WebView.
 */
package com.privalio.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomWebView extends WebView {
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces its argument: bit 2 sets attrs to null and bit 4 sets
        // defStyleAttr to 0. The two-argument constructor passes 4, so it keeps its attrs and uses
        // style 0.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
