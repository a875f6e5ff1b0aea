/*
 * Abstract binding base for a web content layout with a header include, a container, a title, a
 * scroll view and a custom web view. Its one variable is a RefreshListener, set through
 * setWebContent. Callers create it through inflate, which builds the layout through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CustomWebView;

import app.listeners.RefreshListener;

public abstract class WebContentBinding extends ViewDataBinding {
    public final ToggleRowBinding header;
    public final ConstraintLayout container;
    public final AppCompatTextView title;
    public final ScrollView scrollView;
    public final CustomWebView webView;
    /**
     * Named model but typed as RefreshListener; WebContentBindingImpl calls its onRefresh when the
     * title is clicked.
     */
    protected RefreshListener model;

    protected WebContentBinding(Object bindingComponent, View root, int localFieldCount, ToggleRowBinding header, ConstraintLayout container, AppCompatTextView title, ScrollView scrollView, CustomWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.container = container;
        this.title = title;
        this.scrollView = scrollView;
        this.webView = webView;
    }

    public abstract void setWebContent(RefreshListener model);

    @Deprecated
    public static WebContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the layout id resolves to another binding class.
        return (WebContentBinding) ViewDataBinding.inflateInternal(inflater, 2131558515, root, attachToRoot, component);
    }

    public static WebContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
