/*
 * Abstract data-binding base for a sheet. Its plain views and nested included bindings are fixed
 * at construction. Three variables, label, enabled and model, are set through abstract setters
 * that a subclass supplies. Callers obtain it from inflate, which routes through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.bike.callback.TheftAlertListener;

/**
 * Base for the details sheet binding. headerView, itemLayout, summaryBinding and statusBinding are bindings of included
 * layouts, and the other fields are plain views.
 */
public abstract class DetailsSheetBinding extends ViewDataBinding {

    public final ProgressBarsBinding headerView;

    public final AppCompatButton actionButton;

    public final AppCompatTextView subtitleText;

    public final FrameTextBinding itemLayout;

    public final LinearLayoutCompat content;

    public final TwoLabelBinding summaryBinding;

    public final AppCompatTextView titleText;

    /**
     * label, enabled and model have no getters here; by Java default label and model start null
     * and enabled starts false.
     */
    protected String label;

    protected boolean enabled;

    public final ToggleRowBinding statusBinding;

    protected TheftAlertListener model;

    public final MaterialButton submitButton;

    /**
     * The argument order differs from the field declaration order. titleText and subtitleText
     * share a type, so a subclass that swaps them still compiles but binds the wrong views.
     */
    protected DetailsSheetBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBarsBinding headerView, AppCompatButton actionButton, FrameTextBinding itemLayout
            , LinearLayoutCompat content, TwoLabelBinding summaryBinding, AppCompatTextView titleText
            , AppCompatTextView subtitleText, ToggleRowBinding statusBinding, MaterialButton submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.itemLayout = itemLayout;
        this.content = content;
        this.summaryBinding = summaryBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusBinding = statusBinding;
        this.submitButton = submitButton;
    }

    public abstract void setLabel(String label);

    public abstract void setEnabled(boolean enabled);

    /**
     * model is typed as TheftAlertListener; since the setter is abstract, what happens when it
     * changes is decided by the subclass.
     */
    public abstract void setModel(TheftAlertListener model);

    public static DetailsSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailsSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // A layout whose generated binding is not a DetailsSheetBinding makes this cast throw
        // ClassCastException.
        return (DetailsSheetBinding) ViewDataBinding.inflateInternal(inflater, 2131558520, root, attachToRoot, bindingComponent);
    }
}
