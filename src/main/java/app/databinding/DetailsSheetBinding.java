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
 * Base for the details sheet binding. header, body, option and status are bindings of included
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
     * The constructor does not set label, enabled or model. They stay null, false and null until
     * their setters run, and this class gives no getters for them.
     */
    protected String label;

    protected boolean enabled;

    public final ToggleRowBinding statusBinding;

    protected TheftAlertListener model;

    public final MaterialButton submitButton;

    protected DetailsSheetBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBarsBinding header, AppCompatButton actionButton, FrameTextBinding body
            , LinearLayoutCompat content, TwoLabelBinding option, AppCompatTextView sheetTitle
            , AppCompatTextView authority, ToggleRowBinding status, MaterialButton submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = header;
        this.actionButton = actionButton;
        this.itemLayout = body;
        this.content = content;
        this.summaryBinding = option;
        this.titleText = sheetTitle;
        this.subtitleText = authority;
        this.statusBinding = status;
        this.submitButton = submitButton;
    }

    public abstract void setLabel(String label);

    public abstract void setEnabled(boolean enabled);

    public abstract void setModel(TheftAlertListener model);

    /**
     * Uses the default DataBindingComponent from DataBindingUtil.
     */
    public static DetailsSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailsSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while the layout's binding extends DetailsSheetBinding.
        return (DetailsSheetBinding) ViewDataBinding.inflateInternal(inflater, 2131558520, root, attachToRoot, bindingComponent);
    }
}
