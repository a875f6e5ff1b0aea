/*
 * Binds a clickable card row: a Boolean flag picks one of two right-hand drawables for the text
 * view, a string sets its text, and taps on the card go to the current BikeModel. Each setter
 * stores its value, sets a dirty bit (1 flag, 2 text, 4 bikeModel) and requests a rebind.
 * invalidateAll sets bit 8 for a full refresh, and executeBindings updates only the views whose
 * bits are set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bike.BikeModel;
import app.callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardActionBinding extends BikeStatusRowBinding implements
		ClickListener.ClickHandler {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(2131362415, 2);
	}

	private long dirtyFlags = -1L;
	private final View.OnClickListener clickListener;

	public CardActionBinding(DataBindingComponent bindingComponent,
			View root) {
		// Collects three views: slot 0 is the card, slot 1 the text view and slot 2 the view
		// looked up by id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
				3, includes, viewsWithIds));
	}

	private CardActionBinding(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(AppCompatTextView) bindings[2],
				(AppCompatTextView) bindings[1],
				(androidx.cardview.widget.CardView) bindings[0]);

		this.secondText.setTag(null);
		this.card.setTag(null);

		setRootTag(root);
		// Built once, so the same listener object is attached on each full refresh. Clicks reach
		// onClick with id 1.
		this.clickListener = new ClickListener(
				this, 1);
		this.invalidateAll();
	}

	@Override
	public void setFlag(Boolean Flag) {
		this.flag = Flag;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(232);
		super.requestRebind();
	}

	@Override
	public void setText(String Text) {
		this.text = Text;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(233);
		super.requestRebind();
	}

	@Override
	public void setBikeModel(BikeModel BikeModel) {
		this.bikeModel = BikeModel;
		synchronized (this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(265);
		super.requestRebind();
	}


	@Override
	public final void onClick(int callbackArg_0,
			View callbackArg_1) {
		// The model is read when the tap happens, so setBikeModel needs no view update. With no
		// model set, the tap does nothing.
		final BikeModel BikeModel = this.bikeModel;

		if (BikeModel != null) {
			BikeModel.onCardClicked();
		}
	}

	@Override
	protected void executeBindings() {

		// The bits are copied and cleared under the lock, so setter calls made during this pass
		// mark bits for the next pass instead of being lost.
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		Drawable CompoundDrawableRight = null;

		Boolean flag = this.flag;
		String text = this.text;

		if ((dirtyFlags & 9L) != 0L) {

			// safeUnbox turns a null flag into false, so an unset flag shows the second drawable.
			// Example: setFlag(true) leaves bits 1. Since 1 & 9 is non-zero, the first drawable is
			// set; since 1 & 10 is zero, the text stays as it is.
			boolean flagTrue = ViewDataBinding.safeUnbox(flag);

			if ((dirtyFlags & 9L) != 0L) {
				dirtyFlags |= flagTrue ? 32L : 16L;
			}

			if ( flagTrue ) {
				CompoundDrawableRight = AppCompatResources.getDrawable(secondText.getContext(),  2131231243);
			}
			else {
				CompoundDrawableRight = AppCompatResources.getDrawable(secondText.getContext(),  2131231245);
			}
		}


		if ((dirtyFlags & 9L) != 0L) {
			TextViewBindingAdapter.setDrawableRight(this.secondText,
					CompoundDrawableRight);
		}
		if ((dirtyFlags & 10L) != 0L) {
			TextViewBindingAdapter.setText(this.secondText,
					text);
		}
		if ((dirtyFlags & 8L) != 0L) {
			// Runs only on a full refresh (bit 8).
			this.card.setOnClickListener(this.clickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 8L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
