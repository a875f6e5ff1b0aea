/*
 * Binds a card layout to string variables, Boolean flags and a LifecycleListener. The layout has
 * two included child bindings, avatar and iconHolder, plus several text, image and visibility
 * views. Setters store a value and set one dirty bit. executeBindings snapshots the bits, writes
 * the affected views and pushes four of the strings into iconHolder's own setters. It then runs
 * both child bindings so their new values appear in the same pass. invalidateAll and
 * hasPendingBindings also reach into both children, and taps on titleView and subtitleView go
 * through ClickListener ids 2 and 1 to the current listener.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.click.ClickListener;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import resources2.ResourceHelper;

public class FloaterCardBinding extends ItemInfoBinding3 implements ClickListener.HandlerHolder {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are fifteen slots. The view at index 1 holds two included layouts whose bindings
        // land in slots 8 and 9; the constructor passes slot 8 on as avatar and slot 9 as
        // iconHolder.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[] {"layout_information_text", "layout_floater_card" }, new int[] {8, 9 }, new int[] {R.layout.layout_information_text, R.layout.layout_floater_card });
        // The views at slots 10 to 14 carry no bound values and are located by their view ids
        // rather than by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363462, 10);
        sViewsWithIds.put(2131363347, 11);
        sViewsWithIds.put(2131363271, 12);
        sViewsWithIds.put(2131361937, 13);
        sViewsWithIds.put(2131363355, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private final android.view.View.OnClickListener mClickCallback2;
    private final android.view.View.OnClickListener mClickCallback1;
    /**
     * Bits 0x4 through 0x800 each mark one variable, and 0x1000 means rebind everything. Higher
     * bits are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FloaterCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FloaterCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.lb.auto_fit_textview.AutoResizeTextView) bindings[7]
            , (app.databinding.ActionsBinding) bindings[9]
            , (app.databinding.CardBinding) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.lb.auto_fit_textview.AutoResizeTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.headlineView.setTag(null);
        this.captionView.setTag(null);
        this.titleView.setTag(null);
        // Included layouts are child bindings rather than plain views, so they are registered as
        // contained bindings instead of having a tag cleared.
        setContainedBinding(this.iconHolder);
        setContainedBinding(this.avatar);
        this.valueView.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.badgeIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback2 = new app.click.ClickListener(this, 2);
        mClickCallback1 = new app.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here, because executeBindings runs both
        // children at its end.
        if (avatar.hasPendingBindings()) {
            return true;
        }
        if (iconHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view-writing mask in executeBindings includes 0x1000, so this one bit
                // rewrites every view and re-attaches both click listeners; the children are
                // invalidated too.
                mDirtyFlags = 0x1000L;
        }
        avatar.invalidateAll();
        iconHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 is the listener that executeBindings puts on titleView.
            case 2: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                app.ui.listener.LifecycleListener listener = this.badge;

                // The listener is read once into a local, so a setBadge call from another thread
                // between the check and the call cannot make it null. With no listener set, the
                // tap is ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onDismiss();
                }
                break;
            }
            // Id 1 is subtitleView's listener.
            case 1: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                app.ui.listener.LifecycleListener listener = this.badge;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onBack();
                }
                break;
            }
        } 
    }
    @Override
    public void setHeadline(@Nullable java.lang.String headline) {
        // Bit 0x200 forwards the value as iconHolder's title.
        this.headline = headline;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setCaption(@Nullable java.lang.String caption) {
        // Bit 0x80 forwards the value as iconHolder's subtitle.
        this.caption = caption;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String label) {
        this.label = label;
        synchronized(this) {
            // executeBindings reads bit 0x10 to write this value as valueView's text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.String value) {
        // Bit 0x100 forwards the value as iconHolder's footer.
        this.value = value;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable java.lang.String detail) {
        // Bit 0x8 forwards the value as iconHolder's note.
        this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            // Bit 0x40 toggles titleView and subtitleView so that exactly one of them is shown.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            // Bit 0x800 makes executeBindings write this value into captionView.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setBadge(@Nullable app.ui.listener.LifecycleListener badge) {
        this.badge = badge;
        synchronized(this) {
            // No view write is guarded by bit 0x400; the listener is read only at click time.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so setters running during the pass
        // schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // headline
        java.lang.String headline = null;
        // expanded
        boolean expanded = false;
        // title
        java.lang.String title = null;
        // selected ? View.GONE : View.VISIBLE
        int selectedViewGONEViewVISIBLE = 0;
        // enabled ? View.GONE : View.VISIBLE
        int enabledViewGONEViewVISIBLE = 0;
        // enabled ? View.VISIBLE : View.GONE
        int enabledViewVISIBLEViewGONE = 0;
        // selected ? View.VISIBLE : View.GONE
        int selectedViewVISIBLEViewGONE = 0;
        // label
        java.lang.String label = null;
        // subtitle
        java.lang.String subtitle = null;
        // expanded ? collapse drawable : expand drawable
        Drawable expandedDrawable = null;
        // selected
        boolean selected = false;
        // headlineValue
        java.lang.String headlineValue = null;
        // enabled
        boolean enabled = false;
        // caption
        java.lang.String caption = null;

        // Every field is copied into a local whatever bits are set, and each local is written to a
        // view only under its mask. Several locals hold a differently named field: title holds
        // detail, headline holds label, label holds caption, subtitle holds value, headlineValue
        // holds headline, and caption holds subtitle.
        expanded = this.expanded;
        title = this.detail;
        headline = this.label;
        selected = this.selected;
        enabled = this.enabled;
        label = this.caption;
        subtitle = this.value;
        headlineValue = this.headline;
        caption = this.subtitle;
        // Bit 0x4 or a full rebind picks badgeIcon's image: expanded true loads the first drawable
        // id and false loads the second.
        if ((dirtyFlags & 0x1004L) != 0) {
                dirtyFlags |= (expanded) ?
                        0x40000L
                        : 0x20000L
                        ;
            expandedDrawable = ResourceHelper.getDrawable(this.badgeIcon.getContext(), (expanded) ? 2131231329 : 2131231326);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
                dirtyFlags |= (selected) ?
                        0x104000L
                        : 0x82000L
                        ;
            selectedViewGONEViewVISIBLE = ((selected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            selectedViewVISIBLEViewGONE = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1040L) != 0) {
                dirtyFlags |= (enabled) ?
                        0x410000L
                        : 0x208000L
                        ;
            // When enabled is true, titleView is visible and subtitleView is GONE; false swaps
            // them, so after this pass exactly one of the two tap targets shows.
            enabledViewVISIBLEViewGONE = ((enabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            enabledViewGONEViewVISIBLE = ((enabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, selected true makes headlineView and avatar's root VISIBLE and badgeIcon
        // GONE, while false makes both GONE and badgeIcon VISIBLE.
        if ((dirtyFlags & 0x1020L) != 0) {
            this.headlineView.setVisibility(selectedViewVISIBLEViewGONE);
            this.avatar.getRoot().setVisibility(selectedViewVISIBLEViewGONE);
            this.badgeIcon.setVisibility(selectedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            TextViewBindingAdapter.setText(this.captionView, caption);
        }
        // Runs on a full rebind only. It attaches the two fixed callbacks and gives avatar a fixed
        // title from a string resource, which is why that title is tied to no variable bit.
        if ((dirtyFlags & 0x1000) != 0) {
            this.titleView.setOnClickListener(mClickCallback2);
            this.avatar.setTitle(this.getRoot().getResources().getString(2131953175));
            this.subtitleView.setOnClickListener(mClickCallback1);
        }
        if ((dirtyFlags & 0x1040) != 0) {
            this.titleView.setVisibility(enabledViewVISIBLEViewGONE);
            this.subtitleView.setVisibility(enabledViewGONEViewVISIBLE);
        }
        // These four calls feed iconHolder's own setters, which mark its dirty bits; the
        // executeBindingsOn calls at the end then apply them in this same pass.
        if ((dirtyFlags & 0x1200) != 0) {
            this.iconHolder.setTitle(headlineValue);
        }
        if ((dirtyFlags & 0x1100) != 0) {
            this.iconHolder.setFooter(subtitle);
        }
        if ((dirtyFlags & 0x1008) != 0) {
            this.iconHolder.setNote(title);
        }
        if ((dirtyFlags & 0x1080) != 0) {
            this.iconHolder.setSubtitle(label);
        }
        if ((dirtyFlags & 0x1010) != 0) {
            TextViewBindingAdapter.setText(this.valueView, headline);
        }
        if ((dirtyFlags & 0x1004) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.badgeIcon, expandedDrawable);
        }
        // The children run last, after every value above has been pushed into them, so one pass of
        // this binding leaves them up to date.
        executeBindingsOn(this.avatar);
        executeBindingsOn(this.iconHolder);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged, and an unknown id
        // returns false.
        if (48 == variableId) {
            setHeadline((java.lang.String) variable);
        }
        else if (51 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else if (77 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (201 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (215 == variableId) {
            setDetail((java.lang.String) variable);
        }
        else if (235 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (244 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (265 == variableId) {
            setBadge((app.ui.listener.LifecycleListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observable field change here schedules a rebind.
        return false;
    }
}
