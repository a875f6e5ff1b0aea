/*
 * Declares the views of a form screen (two edit texts, a submit button, a title, scroll and frame
 * containers, a header and an included toolbar binding) and inflates that layout with the default
 * binding component. The bound values message, loading and enabled have no setter here. Only the
 * error banner flag and the NetworkCheckHandler are set, through abstract methods that a subclass
 * implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

import handlers.NetworkCheckHandler;

public abstract class FormLayoutBinding extends ViewDataBinding {
    public final HeaderView header;

    public final AppCompatButton submitButton;

    public final AppCompatEditText nameInput;

    public final FrameLayout iconFrame;

    /**
     * A nested binding for an included layout rather than a view, so the included layout's views
     * are reached through it.
     */
    public final ToolbarBinding avatar;

    public final AppCompatEditText emailInput;

    public final LinearLayoutCompat formLayout;

    public final AppCompatTextView titleView;

    public final ScrollView scrollView;

    public final FrameLayout contentFrame;

    public final LinearLayoutCompat bottomLayout;

    public final RelativeLayout rootLayout;

    protected String message;

    protected boolean loading;

    protected boolean enabled;

    protected NetworkCheckHandler handler;

    /**
     * Arguments are stored in the order they are passed. Header through rootLayout are final, so
     * they stay fixed for the life of the binding.
     */
    protected FormLayoutBinding(Object bindingComponent, View root, int localFieldCount, HeaderView header, AppCompatButton submitButton, AppCompatEditText nameInput, FrameLayout iconFrame, ToolbarBinding avatar, AppCompatEditText emailInput, LinearLayoutCompat formLayout, AppCompatTextView titleView, ScrollView scrollView, FrameLayout contentFrame, LinearLayoutCompat bottomLayout, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.iconFrame = iconFrame;
        this.avatar = avatar;
        this.emailInput = emailInput;
        this.formLayout = formLayout;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.contentFrame = contentFrame;
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * Shows (true) or removes (false) the included error banner.
     */
    public abstract void setErrorVisible(boolean errorVisible);

    public abstract void setHandler(NetworkCheckHandler handler);

    /**
     * Unlike the other inflate helpers, there is no overload that takes a binding component. The
     * generic inflateInternal infers the return type, so no explicit cast is written.
     */
    public static FormLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cnt_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
