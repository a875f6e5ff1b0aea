/*
 * Binds a card that shows an image, a caption and a formatted count, and hides the image frame
 * when the card is not selected. The constructor maps six slots, creates one action callback and
 * requests a full bind. Setters mark bits in mDirtyFlags; executeBindings() takes and clears them,
 * derives the frame visibility and the count text, then updates only the views whose masks match.
 * The callback is handed to ImageBindingAdapter, and when invoked it reaches onRefresh(), which
 * forwards to the current image source.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.common.utils.ImageBindingAdapter;
import kotlin.jvm.functions.Function0;
import listener.ActionCallbacks;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.Presenter;
import model.WeekPickerModel;
import kotlin.Unit;

public class CounterItemBindingImpl extends ImageCardBinding2 implements ActionCallbacks.ActionClickHandler {

    /**
     * Null, as this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 are found by view id; slots 0 to 3 come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362072, 4);
        sViewsWithIds.put(2131362073, 5);
    }
    // variables
    private final Function0<Unit> mCallback;

    public CounterItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The count 6 sizes the bindings array for slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CounterItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Clears the tags of the four tagged views once mapping is done.
        this.imageFrame.setTag(null);
        this.imageCard.setTag(null);
        this.titleText.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ActionCallbacks(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings() includes 0x10, so this rebinds all four views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(final boolean Selected) {
        // Stores the value before setting its bit under the lock, so a pass that takes bit 0x1
        // also sees the new value.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    /**
     * No block in executeBindings() tests 0x4. The source is read only when onRefresh runs.
     */
    @Override
    public void setImageSource(final Presenter ImageSource) {
        this.mImageSource = ImageSource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public void setCaption(final java.lang.String Caption) {
        this.mCaption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }
    @Override
    public void setItem(final WeekPickerModel Item) {
        // The whole item is one bit; later changes inside it are not seen until setItem() or
        // invalidateAll() runs again, because no field is observed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCount = null;
        int imageFrameAndroidViewViewINVISIBLEAndroidViewViewVISIBLE = 0;
        // Bound values are read into locals once after the flags are taken, so every block works
        // from the same values.
        boolean Selected = this.mSelected;
        java.lang.String caption = this.mCaption;
        WeekPickerModel item = this.mItem;
        // Selected true gives VISIBLE; false gives INVISIBLE, which hides the frame but keeps its
        // space in the layout, unlike GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L)!= 0) {
                if(Selected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                imageFrameAndroidViewViewINVISIBLEAndroidViewViewVISIBLE = ((Selected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // A null item counts as 0, so the count text is still formatted, with 0 as its argument;
        // the number is boxed because getString takes its format arguments as objects.
        if ((dirtyFlags & 0x18L) != 0) {
                // read Item.count
                int itemCount2 = 0;
                if (item != null) {
                    itemCount2 = item.getCount();
                }
            itemCount = this.captionText.getResources().getString(2131953380, Integer.valueOf(itemCount2));
        }
        if ((dirtyFlags & 0x11L) != 0) {
                this.imageFrame.setVisibility(imageFrameAndroidViewViewINVISIBLEAndroidViewViewVISIBLE);
        }
        // The callback is final, so it is passed to the adapter only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
                ImageBindingAdapter.setImage(this.imageCard, mCallback);
        }
        // caption is written to titleText, while captionText receives the formatted count below.
        if ((dirtyFlags & 0x12L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, caption);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                TextViewBindingAdapter.setText(this.captionText, itemCount);
        }
    }
    // callback functions
    @Override
    public final Unit onRefresh(final int sourceId) {
        // localize variables for thread safety
        Presenter imageSource = mImageSource;
        // The source is copied into a local before the null check, so a concurrent
        // setImageSource(null) cannot clear it between check and call; with no source nothing
        // happens.
        boolean imageSourceNotNull = false;
        imageSourceNotNull = (imageSource) != (null);
        if (imageSourceNotNull) {
            imageSource.onWeekClick();
        }
        return null;
    }
    // dirty flags: 0x1 selected, 0x2 caption, 0x4 imageSource, 0x8 item, 0x10 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by the ids each setter notifies with; 154 unboxes a Boolean, so a null value
        // there throws NullPointerException, and unknown ids return false.
        boolean variableSet = true;
        if (154 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (265 == variableId) {
            setImageSource((Presenter) variable);
        }
        else if (269 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else if (270 == variableId) {
            setItem((WeekPickerModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
