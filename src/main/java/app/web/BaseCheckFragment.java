package app.web;

import android.content.Context;
import android.os.Bundle;

import animation.WebViewLocaleWorkaround;

import kotlin.jvm.internal.Intrinsics;

import app.base2.BaseFragment;

public class BaseCheckFragment<T> extends BaseFragment<T> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Applies the WebView locale workaround before super.onCreate, so it comes ahead of anything the
        // superclass does there.
        new WebViewLocaleWorkaround(requireContext).applyLocaleWorkaround();
        super.onCreate(savedInstanceState);
    }
}
