/*
 * Binds a card item whose single button calls refreshMilaTra on the current ItemModel. The
 * constructor maps four views, builds one click listener with id 1 and requests a full rebind.
 * executeBindings only attaches that listener, and only on the invalidate-all pass. setItemModel
 * marks a bit no pass reads, because onClick fetches the model when the button is pressed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import app.R;
import app.model.ItemModel;

public class ItemActionCardBinding  extends ItemCardBinding2 implements app.listeners.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Untagged views take slots 2 and 3; slot 0 is the card root and slot 1 the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_info, 2);
        sViewsWithIds.put(R.id.image_card, 3);
    }
    @NonNull
    private final AppCompatButton actionButton;
    @NonNull
    private final View.OnClickListener mCallback;

    public ItemActionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card, the button and the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots 0, 3 and 2 to card, image and text for the superclass; slot 1, the button,
        // is kept in this class.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.card.setTag(null);
        this.actionButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);

        // This is the only listener, so onClick ignores its id.
        this.mCallback = new app.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 alone, the bit that the single mask in executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidate-all sets 0x2, so a pass started by setItemModel's 0x1 changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public void setItemModel(@Nullable ItemModel itemModel) {
        this.itemModel = itemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 265 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int id, final View view) {
        // Reads the model at press time, so the latest setItemModel call applies without a rebind;
        // a null model makes the press do nothing.
        ItemModel itemModel = this.itemModel;
        boolean itemModelJavaLangObjectNull = false;



        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {




            itemModel.refreshMilaTra();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 265; a value of the wrong type fails the cast.
        if (265 == variableId) {
            setItemModel((ItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
