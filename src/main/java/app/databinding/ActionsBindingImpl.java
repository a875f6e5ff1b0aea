/*
 * Each setter stores its value and calls invalidateAll, so one dirty bit stands for any change and
 * every rebind rewrites all views from the current fields at once. No variable is tracked on its
 * own. The constructor maps nine views, clears their tags and ends with a full invalidation, so
 * the first frame shows the initial values. executeBindings takes the title, subtitle, note,
 * divider, footer and button listeners from those fields in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.base2.LoadingView;

/**
 * Binding of layout_floater_card: title, subtitle and note fill their texts, visible shows the divider,
 * a footer names the primary button, the primary button calls the button state's showLoading and the
 * secondary its hideLoading.
 */
public class ActionsBindingImpl extends ActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    private final AppCompatTextView mboundView8;
    /**
     * Starts at -1 so hasPendingBindings reports pending work even before the constructor's
     * invalidateAll runs; any nonzero value means a rebind is owed.
     */
    private long mDirtyFlags = -1L;

    public ActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array by binding position; slot 0 is the root and slot 8
        // the note text, which has no public field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1] /* primaryButton */
            , (AppCompatButton) bindings[2] /* secondaryButton */
            , (View) bindings[3] /* divider */
            , (CardView) bindings[4] /* card */
            , (AppCompatTextView) bindings[5] /* titleText */
            , (AppCompatTextView) bindings[6] /* subtitleText */
            , (LinearLayoutCompat) bindings[7] /* buttonBar */
            );
        this.mboundView0 = (View) bindings[0];
        // Each mapped view's binding tag is cleared once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.divider.setTag(null);
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.buttonBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed because this class has only one bit; every setter ends up
            // here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVisible(@Nullable boolean Visible) {
        this.visible = Visible;
        // Any setter causes a full rebind; changing only the title, for example, still rewrites
        // the subtitle, note, divider and both click listeners.
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        invalidateAll();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        invalidateAll();
    }

    @Override
    public void setFooter(@Nullable String Footer) {
        this.footer = Footer;
        invalidateAll();
    }

    @Override
    public void setNote(@Nullable String Note) {
        this.note = Note;
        invalidateAll();
    }

    @Override
    public void setButtonState(@Nullable LoadingView ButtonState) {
        this.buttonState = ButtonState;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: these variables can only be set through the typed setters, not by variable
        // id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared inside the lock before the views are written, so a setter called
            // during the writes sets the bit again and schedules another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        this.titleText.setText(title);
        this.subtitleText.setText(subtitle);
        this.mboundView8.setText(note);
        this.divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        // A null footer leaves the primary button's current text in place rather than clearing it.
        if (footer != null) {
            this.primaryButton.setText(footer);
        }
        // Read into a local so both lambdas capture the state present at bind time; when no state
        // is set, both buttons lose their click listeners.
        LoadingView state = this.buttonState;
        this.primaryButton.setOnClickListener(state != null ? v -> state.showLoading() : null);
        this.secondaryButton.setOnClickListener(state != null ? v -> state.hideLoading() : null);
    }
}
