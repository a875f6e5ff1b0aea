/*
 * Keeps an expandable activity row's views in step with seven bound values and routes taps on
 * three of its views back to the current item. The constructor maps the inflated views into slots,
 * passes them to the base class, creates the click listeners and then requests a full bind.
 * Setters store a value, mark its bit and schedule a rebind; executeBindings() later turns the
 * marked bits into text, visibility and listener updates. The lock on this object guards
 * mDirtyFlags only; the bound values themselves are plain fields read after the flags are taken.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.activity.ActivityState;
import com.privalio.drarorio.sdk.data.CTActivityModel;
import app.callbacks3.LifecycleCallback;

import handlers.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one expandable activity row. Each setter records a bit in mDirtyFlags, and executeBindings() then
 * updates only the views whose mask shares a bit with the pending ones.
 */
public class ActivityItemBindingImpl extends ExpandableItemBinding implements ClickListener.ClickHandler {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings() fills every
     * slot with a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array for the five views found by id rather than
     * by tag; slots 10 to 14 are filled this way and slots 0 to 9 come from the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361969, 10);
        sViewsWithIds.put(2131362480, 11);
        sViewsWithIds.put(2131363012, 12);
        sViewsWithIds.put(2131363489, 13);
        sViewsWithIds.put(2131362533, 14);
    }
    // variables
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The count 15 sizes the bindings array, one slot per view from 0 to 14, which is one more
     * than the highest slot in sViewsWithIds.
     */
    public ActivityItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 0 as the local field count because no observable field is tracked, which is why
        // onFieldChange() always returns false; the casts must follow the base constructor's
        // parameter order, so the slot numbers here are not in sequence.
        super(bindingComponent, root, 0
            , (com.privalio.customviews.ExpandableTextView) bindings[8]
            , (com.privalio.customviews.ExpandableTextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.daimajia.swipe.SwipeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.view.View) bindings[13]
        );
        // Clears the tags that mapBindings() used to find these ten views; the five views mapped
        // by id are left alone.
        this.footerText.setTag(null);
        this.bodyText.setTag(null);
        this.bodyCard.setTag(null);
        this.actionBar.setTag(null);
        this.contentFrame.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeCard.setTag(null);
        this.dateText.setTag(null);
        this.deleteButton.setTag(null);
        // Registers this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Runs after the three listener fields are assigned, so the full bind it schedules has
        // them to attach.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; any nonzero value, including the
        // all-ones start value, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any pending bits with 0x80 alone. Every mask in executeBindings() includes 0x80, so this binds
     * every view again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * No block in executeBindings() tests 0x40, so a new item changes no view. The item is read only when a
     * click arrives.
     */
    @Override
    public void setItem(final LifecycleCallback Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    /**
     * Like every setter here, it stores the field before setting its bit under the lock, so a pass
     * that takes the bit also reads the new value; the id given to notifyPropertyChanged is the
     * one setVariable() maps back to this setter.
     */
    @Override
    public void setExpanded(final boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setBody(final java.lang.String Body) {
        this.mBody = Body;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setFooter(final java.lang.String Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    @Override
    public void setSwipeEnabled(final boolean SwipeEnabled) {
        this.mSwipeEnabled = SwipeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    @Override
    public void setListener(final ActivityState Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTitle(final java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * Flags are copied and cleared under the lock, then views are updated outside it. A setter
     * that runs in the meantime sets a fresh bit, which keeps hasPendingBindings() true for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound values are read into locals once, so every block below works from the same
        // values even if a setter runs mid-pass; such a setter's bit stays set for the next pass.
        boolean expanded = this.mExpanded;
        java.lang.String body = this.mBody;
        java.lang.String footer = this.mFooter;
        ActivityState listener = this.mListener;
        java.lang.String title = this.mTitle;
        boolean swipeEnabled = this.mSwipeEnabled;
        // Derived values start at 0, false or null and are written only when their mask matches,
        // which is also the only case in which the view updates below use them.
        int mExpandedVisibilityContentFrameAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int mExpandedVisibilityTitleTextAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean Data$dismissable = false;
        int badgeCardVisibility = 0;
        CTActivityModel data = null;
        int swipeEnabledAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        // Runs when expanded changed or on a full rebind. With expanded true, contentFrame becomes
        // VISIBLE and titleText GONE; with false it is the other way round, so only one of the two
        // is shown at a time.
        if ((dirtyFlags & 0x81L) != 0) {
            if((dirtyFlags & 0x81L)!= 0) {
                if(expanded) {
                        dirtyFlags |= 0x8200L;
                }
                else {
                        dirtyFlags |= 0x4100L;
                }
            }


                mExpandedVisibilityContentFrameAndroidViewViewGONEAndroidViewViewVISIBLE = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mExpandedVisibilityTitleTextAndroidViewViewVISIBLEAndroidViewViewGONE = ((expanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs when the listener changed or on a full rebind. A null listener or null data leaves
        // dismissable false, so the badge card is GONE; only dismissable data makes it VISIBLE.
        // Later changes inside the data object are not picked up until setListener() or
        // invalidateAll() marks the bit again, since no field is observed.
        if ((dirtyFlags & 0x88L) != 0) {
                if (listener != null) {
                    // read Listener.Data
                    data = listener.getData();
                }


                if (data != null) {
                    // read Listener.Data.dismissable
                    Data$dismissable = data.isDismissable();
                }
            if((dirtyFlags & 0x88L)!= 0) {
                if(Data$dismissable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                badgeCardVisibility = ((Data$dismissable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Turns swipeEnabled into dateText's visibility: true gives VISIBLE, false gives GONE.
        if ((dirtyFlags & 0xa0L) != 0) {
            if((dirtyFlags & 0xa0L)!= 0) {
                if(swipeEnabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                swipeEnabledAndroidViewViewVISIBLEAndroidViewViewGONE = ((swipeEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x84L) != 0) {
                TextViewBindingAdapter.setText(this.footerText, footer);
        }
        if ((dirtyFlags & 0x82L) != 0) {
                TextViewBindingAdapter.setText(this.bodyText, body);
        }
        // The three callbacks are final and never replaced, so they are attached only on a full
        // rebind, not on ordinary value changes.
        if ((dirtyFlags & 0x80L) != 0) {
                this.bodyCard.setOnClickListener(mCallback2);
                this.badgeCard.setOnClickListener(mCallback1);
                this.deleteButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x81L) != 0) {
                this.contentFrame.setVisibility(mExpandedVisibilityContentFrameAndroidViewViewGONEAndroidViewViewVISIBLE);
                this.titleText.setVisibility(mExpandedVisibilityTitleTextAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // The same title goes into both titleText and subtitleText, while titleText itself is
        // hidden whenever expanded is true.
        if ((dirtyFlags & 0x90L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, title);
                TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                this.badgeCard.setVisibility(badgeCardVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                this.dateText.setVisibility(swipeEnabledAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    // callback functions
    @Override
    public final void onClick(final int sourceId, final android.view.View callbackArg_0) {
        // sourceId is the id given to the ClickListener that fired; any other id matches no case
        // and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                LifecycleCallback mItem = this.mItem;
                // The item is copied into a local before the null check, so a setItem(null) on
                // another thread between check and call cannot cause a NullPointerException; with
                // no item the tap is ignored.
                boolean mItemJavaLangObjectNull = false;
                mItemJavaLangObjectNull = (mItem) != (null);
                if (mItemJavaLangObjectNull) {
                    mItem.onStop();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                LifecycleCallback mItem = this.mItem;
                boolean mItemJavaLangObjectNull = false;
                mItemJavaLangObjectNull = (mItem) != (null);
                if (mItemJavaLangObjectNull) {
                    mItem.onStart();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                LifecycleCallback mItem = this.mItem;
                boolean mItemJavaLangObjectNull = false;
                mItemJavaLangObjectNull = (mItem) != (null);
                if (mItemJavaLangObjectNull) {
                    mItem.onRetry();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 expanded, 0x2 body, 0x4 footer, 0x8 listener, 0x10 title,
    // 0x20 swipeEnabled, 0x40 item, 0x80 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Dispatches by the same ids the setters notify with and returns false for any other id, so
     * the caller knows this binding has no such variable; the values for 106 and 150 are unboxed,
     * so null there throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setItem((LifecycleCallback) variable);
        }
        else if (106 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (119 == variableId) {
            setBody((java.lang.String) variable);
        }
        else if (237 == variableId) {
            setFooter((java.lang.String) variable);
        }
        else if (150 == variableId) {
            setSwipeEnabled((Boolean) variable);
        }
        else if (3 == variableId) {
            setListener((ActivityState) variable);
        }
        else if (68 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, since the local field count is 0, so there is never a
     * field change to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
