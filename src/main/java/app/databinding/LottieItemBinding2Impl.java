/*
 * Binds the Bluetooth search error layout, which nests three included bindings and one animation
 * view. The constructor maps five slots, adopts the includes as contained bindings and marks
 * everything dirty. The summary, description and title setters share dirty bit 0x2.
 * executeBindings pushes those strings into the button and text includes when bit 0x1 or 0x2 is
 * set, then always runs the nested bindings. The item listener is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.bike.callback.BaseListener;
import com.airbnb.lottie.LottieAnimationView;
import com.privalio.R;

/**
 * Binding of fragment_bluetooth_searching_error: maps its views and included layouts; the variables are kept for the screen.
 */
public class LottieItemBinding2Impl extends LottieItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots. The includes on the root (slot 0) fill slots 1, 2 and 4, which leaves slot 3
        // for the animation view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_bluetooth_onboarding_buttons", "layout_bike_registration_lottie_top_view", "fragment_level_two_header"}, new int[] {1, 2, 4}, new int[] {R.layout.layout_bluetooth_onboarding_buttons, R.layout.layout_bike_registration_lottie_top_view, R.layout.fragment_level_two_header});
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public LottieItemBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LottieItemBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DialogButtonsBinding) bindings[1] /* headerView */
            , (InfoTextBinding) bindings[2] /* footerView */
            , (LottieAnimationView) bindings[3] /* animationView */
            , (ToggleRowBinding) bindings[4] /* actionView */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each include as contained routes its rebind requests through this binding,
        // so one pass updates the parent and its children together.
        setContainedBinding(this.headerView);
        setContainedBinding(this.footerView);
        setContainedBinding(this.actionView);
        this.animationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit. The children are invalidated too, so their first pass
            // also runs in full.
            mDirtyFlags = 0x1L;
        }
        headerView.invalidateAll();
        footerView.invalidateAll();
        actionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (actionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.mDescription = description;
        synchronized(this) {
            // All three string setters share 0x2, so setting any one reapplies all three strings.
            // Values set before the first pass are kept and applied then.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSummary(@Nullable String summary) {
        this.mSummary = summary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable BaseListener item) {
        // Only stored: it raises no dirty bit and requests no rebind, so setting it changes
        // nothing on screen.
        this.mItem = item;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No ids are dispatched, so callers must use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The summary words the retry button, the description the dismiss button (onDismiss reads
        // it back) and the title heads the text block.
        if ((dirtyFlags & 0x3L) != 0) {
            headerView.setFirstLabel(mSummary);
            headerView.setSecondLabel(mDescription);
            footerView.setTitle(mTitle);
        }
        // The children run after the labels are pushed into them, so their own passes apply the
        // new text in this same pass.
        executeBindingsOn(headerView);
        executeBindingsOn(footerView);
        executeBindingsOn(actionView);
    }
}
