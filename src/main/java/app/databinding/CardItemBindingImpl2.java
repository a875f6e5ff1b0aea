/*
 * Binds a card layout with a message text, an icon, a container and three buttons to four
 * variables: loading, message, actionEnabled and a ShareLinkActions view model. Each setter stores
 * its value, sets one bit in mDirtyFlags and calls requestRebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose masks match. Clicks and the
 * long click reach onClick and onLongClick through listener objects that carry a source id, and
 * both handlers read the view model at the moment of the click.
 */
package app.databinding;

import com.privalio.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import contracts.ShareLinkActions;
import app.listeners.ClickListener;
import app.listeners.ItemLongClickListener;

/**
 * Implements both callback interfaces itself, so one instance handles every click routed from the
 * four listener objects built in the constructor.
 */
public class CardItemBindingImpl2 extends ButtonPanelBinding implements ItemLongClickListener.Listener, ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id and placed in slots 7, 8
        // and 9; mapBindings fills the lower slots from the layout, for the 10 slots in all passed
        // to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.pad, 8);
        sViewsWithIds.put(R.id.negativePanel, 9);
    }
    // views
    @Nullable
    private final LinearLayoutCompat mContainer;
    /**
     * The four listeners are final and built once in the constructor; executeBindings attaches
     * them only on a full rebind, when bit 16 is set.
     */
    private final android.view.View.OnLongClickListener mLongClickListener;
    private final android.view.View.OnClickListener mCheckListener;
    private final android.view.View.OnClickListener mEditListener;
    private final android.view.View.OnClickListener mDeleteListener;
    @Nullable
    private final AppCompatImageView mIconView;
    // variables
    private long mDirtyFlags = -1L;

    public CardItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 10-element array that the private
        // constructor casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed to the superclass fixes which view each base field refers to: slot
        // 3 becomes positiveButton, slot 5 negativeButton, slot 0 dialogCard, slot 1 messageView
        // and slot 6 actionButton. These casts must stay in step with the layout.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[5]
                , (CardView) bindings[0]
                , (FrameLayout) bindings[9]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (AppCompatButton) bindings[6]
                , (android.view.View) bindings[8]
        );
        // Tags on the bound views are reset to null once mapping is done.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.dialogCard.setTag(null);
        this.messageView.setTag(null);
        this.mIconView = (AppCompatImageView) bindings[2];
        this.mIconView.setTag(null);
        this.mContainer = (LinearLayoutCompat) bindings[4];
        this.mContainer.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mLongClickListener = new ItemLongClickListener(this, 1);
        this.mCheckListener = new ClickListener(this, 3);
        this.mEditListener = new ClickListener(this, 2);
        this.mDeleteListener = new ClickListener(this, 4);
        // Marks everything dirty, so the first executeBindings attaches the listeners and applies
        // all variables.
        invalidateAll();
    }

    @Override
    public void setLoading(boolean value) {
        // Example: setLoading(true) leaves mDirtyFlags at 1. The next executeBindings matches only
        // mask 17, so it makes the icon visible and recolours the message, leaving the buttons,
        // the container and the listeners untouched.
        this.loading = value;
        synchronized(this) {
            this.mDirtyFlags |= (1L << 0L);
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /** Show text message */
    @Override
    public void setMessage(String value) {
        // Bit 4 is tested only by mask 20, so a new message updates the messageView text and
        // nothing else.
        this.message = value;
        synchronized(this) {
            this.mDirtyFlags |= (1L << 2L);
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setActionEnabled(boolean value) {
        // Bit 2 is tested by mask 18, which sets the negativeButton and container visibilities
        // together.
        this.actionEnabled = value;
        synchronized(this) {
            this.mDirtyFlags |= (1L << 1L);
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ShareLinkActions value) {
        // Bit 8 is in none of the masks executeBindings tests. The click handlers read
        // this.viewModel when invoked, so a new view model takes effect on the next click without
        // any view change.
        this.viewModel = value;
        synchronized(this) {
            this.mDirtyFlags |= (1L << 3L);
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. The value 16 matches every mask (17, 18, 20 and 16), so the
        // next pass rebinds all views and reattaches the listeners.
        synchronized(this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll has set a bit that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onLongClick(int sourceId, View callbackArg_0) {
        // viewModel
        ShareLinkActions viewModel = this.viewModel;
        // When no view model is set it returns false, which reports the long click as not handled;
        // otherwise it returns the result of copyLink.
        boolean result = false;
        // viewModel.onLongClick()
        result = (viewModel != null) ? viewModel.copyLink() : false;
        return result;
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Id 1 belongs to the long click and has no case here, and any unknown id does nothing.
        // Each case skips its call when viewModel is null.
        switch(sourceId) {
            case 3: {
                // viewModel
                ShareLinkActions viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.disableSms();
                }
                break;
            }
            case 2: {
                // viewModel
                ShareLinkActions viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.disableEmail();
                }
                break;
            }
            case 4: {
                // viewModel
                ShareLinkActions viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.shareLink();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a setter that runs during the pass
        // leaves a fresh bit for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int newLinkVisibility = 0;
        int containerVisibility;
        // Variables are read once into locals, so every view updated in this pass sees the same
        // values.
        boolean loading = this.loading;
        boolean actionEnabled = this.actionEnabled;
        int iconVisibility;
        int messageTextColor;
        String message = this.message;
        if ((dirtyFlags & 17) != 0) {
            if ((dirtyFlags & 17) != 0) {
                dirtyFlags |= ((loading) ? (1088L) : (544L));
            }
            // loading ? View.VISIBLE : View.INVISIBLE
            iconVisibility = (loading) ? (View.VISIBLE) : (View.INVISIBLE);
            // Picks one of two colour resources by loading and resolves it against messageView's
            // context.
            messageTextColor = getColorFromResource(this.messageView, (loading) ? (2131099941) : (2131099938));
        } else {
            // These zeros are never applied, because the same mask also guards the setter calls
            // below.
            messageTextColor = 0;
            iconVisibility = 0;
        }
        if ((dirtyFlags & 18) != 0) {
            if ((dirtyFlags & 18) != 0) {
                dirtyFlags |= ((actionEnabled) ? (4352L) : (2176L));
            }
            // The container (with Remove link) shows while a link is shown; New link while none is
            containerVisibility = (actionEnabled) ? (View.GONE) : (View.VISIBLE);
            // Example: actionEnabled true gives the container GONE and negativeButton VISIBLE;
            // false gives the reverse, so exactly one of the two shows.
            newLinkVisibility = (actionEnabled) ? (View.VISIBLE) : (View.GONE);
        } else {
            containerVisibility = 0;
        }
        if ((dirtyFlags & 16) != 0) {
            // Listeners are attached only on a full rebind (bit 16), which the constructor ensures
            // through invalidateAll.
            this.positiveButton.setOnClickListener(mEditListener);
            this.negativeButton.setOnClickListener(mCheckListener);
            this.messageView.setOnLongClickListener(mLongClickListener);
            this.actionButton.setOnClickListener(mDeleteListener);
        }
        if ((dirtyFlags & 18) != 0) {
            this.negativeButton.setVisibility(newLinkVisibility);
            this.mContainer.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 20) != 0) {
            // Sets the text through the data-binding adapter rather than directly; a null message
            // is passed through as is.
            TextViewBindingAdapter.setText(this.messageView, message);
        }
        if ((dirtyFlags & 17) != 0) {
            this.messageView.setTextColor(messageTextColor);
            this.mIconView.setVisibility(iconVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for ids 62, 132, 148 and 265, each matching its setter's
        // notifyPropertyChanged id. The Boolean casts unbox, so passing null for 62 or 148 throws
        // NullPointerException, and a value of the wrong type throws ClassCastException.
        if (62 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (132 == variableId) {
            setMessage((String) variable);
        }
        else if (148 == variableId) {
            setActionEnabled((Boolean) variable);
        }
        else if (265 == variableId) {
            setViewModel((ShareLinkActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable field is registered and there
        // is never a change to react to.
        return false;
    }
}
