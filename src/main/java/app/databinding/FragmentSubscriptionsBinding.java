/*
 * Declares the subscriptions web view screen's binding: it holds the web view and two bindable
 * variables, a loading flag and a title, that the implementing class renders. The setters are
 * abstract and are filled in by that class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;
import com.privalio.customviews.CompatWebView;

/**
 * Base binding for fragment_new_subscriptions_webview: the web view, a title and a loading flag.
 */
public abstract class FragmentSubscriptionsBinding extends ViewDataBinding {

    @NonNull
    public final CompatWebView webView;

    @Bindable
    protected boolean mLoading;

    @Bindable
    protected String mTitle;

    protected FragmentSubscriptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, CompatWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    /**
     * Subclasses must store the value and schedule a rebind so that the loading state reaches the
     * screen.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_new_subscriptions_webview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
