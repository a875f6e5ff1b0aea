/*
 * Abstract binding base for the web screen. It holds the web view, a progress bar, the root layout
 * and the header's binding, plus loading, callbacks and title variables. FragmentWebHostBinding
 * drives only loading and stores callbacks and title without requesting a rebind.
 */
package app.databinding;

import com.privalio.customviews.CompatWebView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Declares the web layout's views. header is the included header's own binding, not a plain view.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
    @NonNull
    public final FragmentWebHeaderBinding header;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final com.privalio.customviews.CompatWebView webView;
    /**
     * Starts false, and FragmentWebHostBinding shows the progress bar only while it is true.
     */
    protected boolean loading;
    protected app.toolbar.ActionCallbacks callbacks;
    protected String title;

    protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentWebHeaderBinding header, androidx.constraintlayout.widget.ConstraintLayout layoutRoot, androidx.core.widget.ContentLoadingProgressBar progressBar, com.privalio.customviews.CompatWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.layoutRoot = layoutRoot;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout with this resource id; attachToRoot decides whether the view is
        // added to root.
        return inflateInternal(inflater, 2131558507, root, attachToRoot, bindingComponent);
    }

    public abstract void setLoading(boolean loading);

    public abstract void setCallbacks(@Nullable app.toolbar.ActionCallbacks callbacks);

    public abstract void setTitle(@Nullable String title);

}
