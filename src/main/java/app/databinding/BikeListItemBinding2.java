/*
 * Connects a bike list item's views to a PhaseListener presenter. The constructor resolves the
 * views, clears their lookup tags, creates three click listeners keyed 1 to 3 and marks everything
 * dirty, and the first binding pass attaches those listeners. A click returns through onClick with
 * its key, which reads the current presenter and calls onPhaseEnd, onPhaseWait or onPhaseBegin.
 * dirtyFlags is shared between the setter and the binding pass and is read or written only under
 * the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.bike3.PhaseListener;
import app.click.ClickListener;

import com.google.android.material.card.MaterialCardView;

public class BikeListItemBinding2 extends BikeListItemBinding implements ClickListener.ClickHandler {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps eight layout ids to slots 4 to 11; slots 0 to 3 are filled from tagged views in the
		// layout, giving the 12 slots mapBindings is asked for.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.responseText, 4);
		sViewsWithIds.put(R.id.verification_image, 5);
		sViewsWithIds.put(R.id.coachmark, 6);
		sViewsWithIds.put(R.id.model, 7);
		sViewsWithIds.put(R.id.model_id, 8);
		sViewsWithIds.put(R.id.bg_boarder, 9);
		sViewsWithIds.put(R.id.bike_tv, 10);
		sViewsWithIds.put(R.id.lock_icon, 11);
	}

	private final View.OnClickListener beginListener;
	private final View.OnClickListener endListener;
	private final View.OnClickListener waitListener;
	/**
	 * Bit 0x1 marks a presenter change and 0x2 a full rebind; -1 sets every bit until the
	 * constructor's invalidateAll replaces it.
	 */
	private long dirtyFlags = -1L;

	public BikeListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	private BikeListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (View) bindings[9]
				, (AppCompatTextView) bindings[1]
				, (MaterialCardView) bindings[3]
				, (AppCompatTextView) bindings[11]
				, (AppCompatCheckBox) bindings[2]
				, (AppCompatTextView) bindings[10]
				, (AppCompatTextView) bindings[7]
				, (AppCompatTextView) bindings[8]
				, (AppCompatImageView) bindings[5]
				, (CardView) bindings[4]
				, (ConstraintLayout) bindings[0]
				, (AppCompatTextView) bindings[6]
		);
		this.bikeDrivenTitle.setTag(null);
		this.bikeItem.setTag(null);
		this.bikeSelected.setTag(null);
		this.itemLayout.setTag(null);
		setRootTag(root);
		// listeners
		this.beginListener = new ClickListener(this, 3);
		this.endListener = new ClickListener(this, 1);
		this.waitListener = new ClickListener(this, 2);
		// Runs after the listeners are assigned, because the pass it schedules attaches them.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns instead of ORing, since the full-rebind bit already covers anything else
			// that was pending.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Copying and clearing under the lock means a setter called during this pass marks
			// bits for the next pass instead of having them wiped.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Only a full rebind attaches listeners; they read the presenter at click time, so a later
		// presenter change needs no reattaching.
		if((dirtyFlags & 0x2L) != 0) {
			this.bikeDrivenTitle.setOnClickListener(this.endListener);
			this.bikeItem.setOnClickListener(this.beginListener);
			this.bikeSelected.setOnClickListener(this.waitListener);
		}
	}

	// variable getters and setters
	@Override
	public void setPresenter(@Nullable PhaseListener presenter) {
		this.presenter = presenter;
		synchronized(this) {
			// No branch of executeBindings tests 0x1; the new presenter takes effect because
			// onClick reads this field when a click arrives.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(265);
		super.requestRebind();
	}
	// callback
	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		// A null presenter makes any click a no-op, and an unknown sourceId matches no case and
		// does nothing.
		switch(sourceId) {
			case 1: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				// presenter
				PhaseListener presenter = this.presenter;
				// presenter != null
				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {
					// presenter method
					presenter.onPhaseEnd();
				}
				break;
			}
			case 2: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				// presenter
				PhaseListener presenter = this.presenter;
				// presenter != null
				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {
					// presenter method
					presenter.onPhaseWait();
				}
				break;
			}
			case 3: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				// presenter
				PhaseListener presenter = this.presenter;
				// presenter != null
				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {
					// presenter method
					presenter.onPhaseBegin();
				}
				break;
			}
		}
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so no variable can be set through this generic path;
        // setPresenter is the way in.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever reports a change, so nothing here triggers a rebind.
        return false;
    }
}
