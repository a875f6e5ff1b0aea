/*
 * Maps the pairing screen's eight slots, with slot 1 holding the included header binding, and
 * binds one data-driven rule: the header's visibility follows the selected flag. The profile
 * listener and the enabled flag are plain fields that the action button's click lambda reads, so
 * setting them requests no rebind. invalidateAll and hasPendingBindings also cascade into the
 * included binding. Each pass runs the included binding after updating its visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.bike.callback.ConnectionListener;
import com.airbnb.lottie.LottieAnimationView;
import com.privalio.R;

/**
 * Binding of fragment_bike_pairing: maps its views and included layouts. The action button goes on to
 * the paired bike (onPaired) once the screen has set its enabled flag, and to the frame-number entry
 * (onUnpaired) before that; both are read at tap time. The notifications row shows only while
 * notifications are off (selected false). Dirty bits are 0x1 selected and 0x2 full rebind.
 */
public class ProfileBindingImpl extends ProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Room for eight slots; the include under root slot 0 puts fragment_level_two_header into
        // slot 1 with its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"fragment_level_two_header"}, new int[] {1}, new int[] {R.layout.fragment_level_two_header});
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ToggleRowBinding) bindings[1] /* floaterCard */
            , (LottieAnimationView) bindings[2] /* animationView */
            , (AppCompatButton) bindings[3] /* actionButton */
            , (TextView) bindings[4] /* titleView */
            , (TextView) bindings[5] /* subtitleView */
            , (TextView) bindings[6] /* detailView */
            , (TextView) bindings[7] /* footerView */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.floaterCard);
        this.animationView.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.footerView.setTag(null);
        // Installed once here; profile and enabled are read at each tap, so later setters take
        // effect without reinstalling. A null enabled counts as false and sends the tap to
        // onUnpaired, and a null profile drops the tap.
        this.actionButton.setOnClickListener(view -> {
            if (profile != null) {
                if (Boolean.TRUE.equals(enabled)) {
                    profile.onPaired();
                } else {
                    profile.onUnpaired();
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Cascades so that the included header also rebinds fully.
        floaterCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (floaterCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setProfile(@Nullable ConnectionListener Profile) {
        // Sets no dirty bit and requests no rebind; the click lambda reads this field at tap time.
        this.profile = Profile;
    }

    @Override
    public void setEnabledFlag(@Nullable Boolean Enabled) {
        // Like profile, this is only read at tap time.
        this.enabled = Enabled;
    }

    @Override
    public void setSelectedFlag(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x1 triggers the visibility update on the next pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id, so selected, enabled and profile can only be set through their typed
        // setters.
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
        if ((dirtyFlags & 0x3L) != 0) {
            // Boolean.TRUE hides the header row, while false or null shows it; on the first pass
            // (bit 0x2) a null selected therefore leaves it visible.
            this.floaterCard.getRoot().setVisibility(Boolean.TRUE.equals(selected) ? View.GONE : View.VISIBLE);
        }
        // Runs after the visibility change so that the included binding's own pending work is
        // flushed in the same pass.
        executeBindingsOn(floaterCard);
    }
}
