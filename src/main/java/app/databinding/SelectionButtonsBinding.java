/*
 * Binds a row with a check box, several texts and a button. Clicks on five of its views are routed
 * to an action handler, and an options area is shown only while the row is checked. Five listeners
 * are built with source ids 1 to 5; executeBindings attaches them on a full rebind, and onClick
 * maps each id to a handler call. setChecked marks bit 1, setItem marks bit 2, and invalidateAll
 * sets the full-rebind bit 4. The options visibility is recomputed whenever bit 1 or bit 4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import handlers.ActionHandler;
import app.callback.ClickListener;

public class SelectionButtonsBinding extends CheckableItemBinding2 implements ClickListener.ClickHandler {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // These ids fill slots 7 to 10 of the eleven-slot array. Slots 0 to 6 hold the root, the
        // options layout and the five clickable views, whose tags the constructor clears.
        viewIds.put(2131363467, 7);
        viewIds.put(2131362678, 8);
        viewIds.put(2131362664, 9);
        viewIds.put(2131363402, 10);
    }

    private final ConstraintLayout rootLayout;
    private final ConstraintLayout optionsLayout;

    private final View.OnClickListener onClickPrimary;
    private final View.OnClickListener onClickSecondary;
    private final View.OnClickListener onClickTwo;
    private final View.OnClickListener onClickThree;
    private final View.OnClickListener onClickOne;
    private long dirtyFlags;

    public SelectionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    private SelectionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (AppCompatTextView)bindings[2],
                (AppCompatImageView)bindings[9],
                (AppCompatImageView)bindings[8],
                (AppCompatButton)bindings[6],
                (AppCompatTextView)bindings[1],
                (AppCompatCheckBox)bindings[4],
                (AppCompatTextView)bindings[5],
                (ConstraintLayout)bindings[10],
                (AppCompatTextView)bindings[7]);
        dirtyFlags = -1L;
        titleText.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.optionsLayout = (ConstraintLayout)bindings[3];
        this.optionsLayout.setTag(null);
        this.actionButton.setTag(null);
        subtitleText.setTag(null);
        checkBox.setTag(null);
        valueText.setTag(null);
        setRootTag(root);
        // Source ids follow the attachments in executeBindings: 1 subtitle, 2 title, 3 check box,
        // 4 value text, 5 action button.
        onClickPrimary = new ClickListener(this, 4);
        onClickSecondary = new ClickListener(this, 5);
        onClickTwo = new ClickListener(this, 2);
        onClickThree = new ClickListener(this, 3);
        onClickOne = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setChecked(Boolean value) {
        mChecked = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setItem(ActionHandler mItem) {
        this.mItem = mItem;
        synchronized (this) {
            // executeBindings never tests bit 2. onClick reads mItem at click time, so a new item
            // takes effect without a rebind.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewSource, View view) {
        // Each case does nothing when mItem is null. Ids 2 and 4 both open the privacy dialog, and
        // unknown ids are ignored.
        switch(viewSource) {
        case 1:
            if(mItem != null)
                mItem.postActivityEvent();
            return;

        case 2:
            if(mItem != null)
                mItem.showPrivacyDialog();
            return;

        case 3:
            if(mItem != null)
                mItem.updateButtonAlpha();
            return;

        case 4:
            if(mItem != null)
                mItem.showPrivacyDialog();
            return;

        case 5:
            if(mItem != null)
                mItem.onContinueClicked();
            return;

        default:
            return;
        }
    }

    @Override
    protected void executeBindings() {
        int visibility;
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean checkedValue = mChecked;
        // Bit 1 (checked changed) and bit 4 (full rebind) both require the options visibility to
        // be recomputed.
        long maskedFlags = dirty & 5L;
        visibility = 0;
        if (maskedFlags != 0L) {
            // safeUnbox turns a null Boolean into false. Example: setChecked(null) leaves dirty at
            // 1, checked becomes false, visibility becomes 8 (GONE) and the options are hidden.
            boolean checked = safeUnbox(checkedValue);
            if (maskedFlags != 0L) {
                if (checked) {
                    dirty |= 16L;
                } else {
                    dirty |= 8L;
                }
            }
            if (!checked) {
                visibility = 8;
            }
        }
        // listeners are attached only on a full rebind
        if ((dirty & 4L) != 0L) {
            titleText.setOnClickListener(onClickTwo);
            this.actionButton.setOnClickListener(onClickSecondary);
            subtitleText.setOnClickListener(onClickOne);
            checkBox.setOnClickListener(onClickThree);
            valueText.setOnClickListener(onClickPrimary);
        }
        // Visibility is 0 (VISIBLE) when checked and 8 (GONE) otherwise. It is applied only when
        // bit 1 or bit 4 was set.
        if ((dirty & 5L) != 0L) {
            optionsLayout.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting rather than OR-ing is enough, because bit 4 alone drives both steps of
            // executeBindings.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (110 == variableId) {
            // A null value is accepted here, because setChecked takes a Boolean and
            // executeBindings unboxes it safely.
            setChecked((Boolean) variable);
        }
        else if (265 == variableId) {
            setItem((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
