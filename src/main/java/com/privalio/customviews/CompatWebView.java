/*
 * A WebView whose constructor only adds a Kotlin non-null check on the context once the platform
 * constructor has run.
 */
package com.privalio.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public class CompatWebView extends WebView {

    public CompatWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
