/*
 * Binds a card item. Each setter stores its value, ORs a dirty bit and requests a rebind;
 * executeBindings then snapshots and clears the bits and updates only the views whose bits are
 * set. The bits are 1 for title, 2 for click handler, 4 for image visibility, 8 for subtitle and
 * 16 for the full refresh from invalidateAll. Card clicks go through one ClickListener to onClick,
 * which forwards them to the current ItemActions handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import handlers.ClickListener;
import items.ItemActions;

public class CardItemBindingImpl extends CardItemBinding implements ClickListener.ClickHandler {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = null;
    private final AppCompatTextView subtitleView;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-refresh bit 16.
     */
    private long dirtyFlags = -1L;

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View v) {
        // Locates the 4 bound views (card, image, label, subtitle text) and hands the array to the
        // private constructor.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 4, INCLUDES, VIEWS));
    }

    private CardItemBindingImpl(DataBindingComponent bindingComponent, View v, Object[] startBindings) {
        super(bindingComponent, v, 0, (CardView)startBindings[0], (AppCompatImageView)startBindings[1], (AppCompatTextView)startBindings[2]);
        // The bound views' tags are cleared after lookup, and setRootTag attaches this binding to
        // the root view.
        this.card.setTag((Object)null);
        this.subtitleView = (AppCompatTextView)startBindings[3];
        this.subtitleView.setTag((Object)null);
        this.image.setTag((Object)null);
        this.label.setTag((Object)null);
        this.setRootTag(v);
        // One shared listener with source id 1; onClick ignores the id, so every click reaches the
        // same handler.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        // Pairs with the locked snapshot-and-clear in executeBindings, so a bit set after the
        // snapshot waits for the next pass instead of being lost.
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setImageVisible(Boolean imageVisible) {
        this.imageVisible = imageVisible;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(ItemActions clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 2 appears in none of the masks that executeBindings tests; the new handler still
            // takes effect because onClick reads the field at click time.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read at click time; with no handler set, the click is dropped.
        ItemActions handler = this.clickHandler;
        if (handler != null) {
            handler.onCardClicked();
        }

    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String titleValue = this.title;
        Boolean imageVisibleValue = this.imageVisible;
        String subtitleValue = this.subtitle;
        // Mask 20 is image bit 4 plus full-refresh bit 16; for example, after only
        // setImageVisible, flags is 4 and 4 & 20 is nonzero.
        long imageDirty = flags & 20L;
        int subtitleVisibility = 0;
        boolean showImage;
        int imageVisibility;
        if (imageDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so a missing value hides the image (8,
            // GONE) and leaves the card not clickable.
            showImage = ViewDataBinding.safeUnbox(imageVisibleValue);
            if (imageDirty != 0L) {
                if (showImage) {
                    // Bits 64 and 32, like 256 and 128 below, only record the branch taken; no
                    // later test reads them.
                    flags |= 64L;
                } else {
                    flags |= 32L;
                }
            }

            imageVisibility = showImage ? 0 : 8;
        } else {
            showImage = false;
            imageVisibility = 0;
        }

        // Mask 24 is subtitle bit 8 plus full-refresh bit 16.
        long subtitleDirty = flags & 24L;
        if (subtitleDirty != 0L) {
            boolean subtitleMissing;
            if (subtitleValue == null) {
                subtitleMissing = true;
            } else {
                subtitleMissing = false;
            }

            if (subtitleDirty != 0L) {
                if (subtitleMissing) {
                    flags |= 256L;
                } else {
                    flags |= 128L;
                }
            }

            // Any non-null subtitle, even an empty one, is shown (0, VISIBLE); null hides it with
            // 8, GONE.
            subtitleVisibility = subtitleMissing ? 8 : 0;
        }

        if ((20L & flags) != 0L) {
            // The card's listener and clickable state follow the image flag, so a hidden image
            // leaves the card not clickable.
            ViewBindingAdapter.setOnClick(this.card, this.clickListener, showImage);
            this.image.setVisibility(imageVisibility);
        }

        if ((24L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
            this.subtitleView.setVisibility(subtitleVisibility);
        }

        // Mask 17 is title bit 1 plus full-refresh bit 16.
        if ((17L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.label, titleValue);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than ORing them, leaving only the full-refresh bit, which
            // every mask in executeBindings includes.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match those each setter passes to notifyPropertyChanged; unknown ids return
        // false and change nothing, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (49 == variableId) {
            setSubtitle((String) variable);
        }
        else if (51 == variableId) {
            setTitle((String) variable);
        }
        else if (137 == variableId) {
            setImageVisible((Boolean) variable);
        }
        else if (265 == variableId) {
            setClickHandler((ItemActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
