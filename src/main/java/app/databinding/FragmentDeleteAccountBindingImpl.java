/*
 * Each display setter ORs its own bit into mDirtyFlags through markDirty and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose mask
 * matches, while the three click listeners are attached only on a full rebind. The listener
 * variable never reaches a view: setListener just stores it, and onClick reads it each time one of
 * the three numbered ClickListener objects reports a tap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;

import com.privalio.R;

import deleteaccount.DeleteAccountListener;

/**
 * Binding of fragment_delete_bike: the bound texts go to their rows, the delete button is enabled
 * with deleteEnabled, and taps on the confirm row, the delete button and the continue button go to
 * the listener.
 */
public class FragmentDeleteAccountBindingImpl extends FragmentDeleteAccountBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 25 slots: 0 is the root, 1 to 23 are the tagged views, and 24 is the binding of the
        // layout included directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[] {"fragment_level_two_header"}, new int[] {24}, new int[] {R.layout.fragment_level_two_header});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * Each of these is a ClickListener created once with a fixed source id and reused across
     * rebinds.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Bits: 0x2 deleteEnabled, 0x4 title, 0x8 subtitle, 0x10 notice, 0x20 footer and 0x80 full
     * rebind; all bits are set until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[1] /* headerText */
            , (AppCompatTextView) bindings[2] /* statusText */
            , (LinearLayoutCompat) bindings[3] /* issuesContainer */
            , (AppCompatTextView) bindings[4] /* connectivityTitle */
            , (AppCompatTextView) bindings[5] /* connectivityStatus */
            , (AppCompatTextView) bindings[6] /* insuranceTitle */
            , (AppCompatTextView) bindings[7] /* insuranceStatus */
            , (AppCompatTextView) bindings[8] /* warningTitle */
            , (AppCompatTextView) bindings[9] /* warningMessage */
            , (LinearLayoutCompat) bindings[10] /* warningPanel */
            , (LinearLayoutCompat) bindings[11] /* confirmRow */
            , (AppCompatCheckBox) bindings[12] /* confirmCheckbox */
            , (AppCompatButton) bindings[13] /* deleteBikeButton */
            , (AppCompatTextView) bindings[14] /* detailsTitle */
            , (AppCompatTextView) bindings[15] /* detailsText */
            , (AppCompatTextView) bindings[16] /* supportTitle */
            , (AppCompatTextView) bindings[17] /* supportText */
            , (AppCompatTextView) bindings[18] /* titleText */
            , (AppCompatTextView) bindings[19] /* subtitleText */
            , (AppCompatTextView) bindings[20] /* noticeText */
            , (AppCompatTextView) bindings[21] /* footerText */
            , (AppCompatButton) bindings[22] /* manageButton */
            , (AppCompatButton) bindings[23] /* continueButton */
            , (ToggleRowBinding) bindings[24] /* warningSection */
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used to find these views during mapping are cleared now that each view is held
        // in a field.
        this.headerText.setTag(null);
        this.statusText.setTag(null);
        this.issuesContainer.setTag(null);
        this.connectivityTitle.setTag(null);
        this.connectivityStatus.setTag(null);
        this.insuranceTitle.setTag(null);
        this.insuranceStatus.setTag(null);
        this.warningTitle.setTag(null);
        this.warningMessage.setTag(null);
        this.warningPanel.setTag(null);
        this.confirmRow.setTag(null);
        this.confirmCheckbox.setTag(null);
        this.deleteBikeButton.setTag(null);
        this.detailsTitle.setTag(null);
        this.detailsText.setTag(null);
        this.supportTitle.setTag(null);
        this.supportText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.noticeText.setTag(null);
        this.footerText.setTag(null);
        this.manageButton.setTag(null);
        this.continueButton.setTag(null);
        setContainedBinding(this.warningSection);
        setRootTag(root);
        // The number passed is the sourceId that onClick receives: 1 for the confirm row, 2 for
        // the delete button and 3 for the continue button.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed: 0x80 is in every mask below, so the next pass sets all five
            // bound values and the three click listeners.
            mDirtyFlags = 0x80L;
        }
        this.warningSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.warningSection.hasPendingBindings();
    }

    @Override
    public void setListener(@Nullable DeleteAccountListener listener) {
        // Stored without a dirty bit or a rebind, because no view reads it during binding and
        // onClick picks up the current value on each tap.
        this.listener = listener;
    }

    @Override
    public void setDeleteEnabled(boolean deleteEnabled) {
        this.deleteEnabled = deleteEnabled;
        markDirty(0x2L);
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        markDirty(0x4L);
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        markDirty(0x8L);
    }

    @Override
    public void setNotice(@Nullable String notice) {
        this.notice = notice;
        markDirty(0x10L);
    }

    @Override
    public void setFooter(@Nullable String footer) {
        this.footer = footer;
        markDirty(0x20L);
    }

    /**
     * Shared by the display setters: it ORs one bit under the lock, then schedules a pass outside
     * the lock.
     */
    private void markDirty(long flag) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable can be set by id; callers use the typed setters.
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
            // Taking and clearing the bits in one locked step lets a setter that runs mid-pass set
            // a new bit for the next pass rather than being dropped.
            mDirtyFlags = 0;
        }
        // 0x80 is the full rebind of invalidateAll.
        if ((dirtyFlags & 0x82L) != 0) {
            // Example: setDeleteEnabled(true) alone leaves the flags at 0x2, so only this branch
            // runs and the texts are not set again.
            this.deleteBikeButton.setEnabled(deleteEnabled);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current one, so a rebind does not re-set identical text.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            // 8 is View.GONE: a screen without a subtitle hides the row.
            this.subtitleText.setVisibility(subtitle == null ? 8 : 0);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.noticeText, notice);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, footer);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on a full rebind; because these are fixed objects that read the
            // listener on each tap, a later setListener needs no re-attach.
            this.confirmRow.setOnClickListener(mCallback1);
            this.deleteBikeButton.setOnClickListener(mCallback2);
            this.continueButton.setOnClickListener(mCallback3);
        }
        // Runs the included section's pending work in the same pass.
        executeBindingsOn(this.warningSection);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read once, so the switch uses a single value even if setListener runs meanwhile; while
        // no listener is set, every tap is dropped.
        DeleteAccountListener listener = this.listener;
        if (listener == null) {
            return;
        }
        // Example: a tap on the delete button arrives as sourceId 2 from mCallback2 and calls
        // onDeleteAccount; any id outside 1 to 3 does nothing.
        switch (sourceId) {
            case 1:
                listener.onConfirmToggled();
                break;
            case 2:
                listener.onDeleteAccount();
                break;
            case 3:
                listener.onContinue();
                break;
        }
    }
}
