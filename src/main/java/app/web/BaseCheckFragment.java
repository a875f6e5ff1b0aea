package app.web;

import android.content.Context;
import android.os.Bundle;

import animation.WebViewLocaleWorkaround;

import j8.m_2;

import app.base2.BaseFragment;

public class BaseCheckFragment<T> extends BaseFragment<T> {
    @Override
    public void T6(Bundle savedInstanceState) {
        Context requireContext = Y7();
        m_2.f(requireContext, "requireContext(...)");
        // Applies the WebView locale workaround before super.T6, so it comes ahead of anything the
        // superclass does there.
        new WebViewLocaleWorkaround(requireContext).applyLocaleWorkaround();
        super.T6(savedInstanceState);
    }
}
