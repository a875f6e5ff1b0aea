/*
 * Binds a registration sheet whose two container views each include two layouts, and routes three
 * clicks to a TheftAlertListener. The constructor resolves views and included bindings, registers
 * the four included bindings as children, creates click keys 1 to 3 and invalidates everything. A
 * binding pass attaches listeners and static texts on a full rebind, then runs each child's pass;
 * invalidateAll and hasPendingBindings cover the children as well. The model is read at click
 * time, and dirtyFlags is touched only under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.bike.callback.TheftAlertListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.ClickListener;

import com.google.android.material.button.MaterialButton;

public class BikeRegistrationBinding3 extends DetailsSheetBinding implements ClickListener.ClickHandler {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot 0's view includes two layouts bound at slots 6 and 7, and slot 1's view two more at
		// 8 and 9; with the clear button at 10, that makes the 11 slots mapBindings fills.
		sIncludes = new ViewDataBinding.IncludedLayouts(11);
		sIncludes.setIncludes(0, new String[]{"fragment_level_two_header", "layout_bike_registration_progress"}, new int[]{6, 7}, new int[]{R.layout.fragment_level_two_header, R.layout.layout_bike_registration_progress});
		sIncludes.setIncludes(1, new String[]{"layout_header_title_subtitle_bike_registration_error", "layout_error_bike_registration"}, new int[]{8, 9}, new int[]{R.layout.layout_header_title_subtitle_bike_registration_error, R.layout.layout_error_bike_registration});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.clearBtn, 10);
	}

	// views
	private final RelativeLayout progressRoot;
	private final LinearLayoutCompat errorRoot;
	// callback
	private final View.OnClickListener mCallback3;
	private final View.OnClickListener mCallback4;
	private final View.OnClickListener mCallback2;
	private long dirtyFlags = -1L;

	public BikeRegistrationBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private BikeRegistrationBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 4
				, (ProgressBarsBinding) bindings[7]
				, (AppCompatButton) bindings[5]
				, (FrameTextBinding) bindings[9]
				, (LinearLayoutCompat) bindings[10]
				, (TwoLabelBinding) bindings[8]
				, (AppCompatTextView) bindings[3]
				, (AppCompatTextView) bindings[2]
				, (ToggleRowBinding) bindings[6]
				, (MaterialButton) bindings[4]
		);
		// Registers each included binding with this one as its container, so rebind requests from
		// the children are routed through this parent.
		setContainedBinding(this.headerView);
		this.actionButton.setTag(null);
		setContainedBinding(this.itemLayout);
		setContainedBinding(this.summaryBinding);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		setContainedBinding(this.statusBinding);
		this.progressRoot = (RelativeLayout) bindings[0];
		this.progressRoot.setTag(null);
		this.errorRoot = (LinearLayoutCompat) bindings[1];
		this.errorRoot.setTag(null);
		this.submitButton.setTag(null);
		setRootTag(root);
		// listeners
		this.mCallback3 = new ClickListener(this, 2);
		this.mCallback4 = new ClickListener(this, 3);
		this.mCallback2 = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x80 is the full-rebind bit tested in executeBindings; assigning it replaces any
			// pending bits.
			dirtyFlags = 0x80L;
		}
		// Children are invalidated too, so a full rebind also refreshes every included layout.
		statusBinding.invalidateAll();
		headerView.invalidateAll();
		summaryBinding.invalidateAll();
		itemLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in any child counts as pending here, because this binding runs the
		// children's passes.
		if(statusBinding.hasPendingBindings()) {
			return true;
		}
		if(headerView.hasPendingBindings()) {
			return true;
		}
		if(summaryBinding.hasPendingBindings()) {
			return true;
		}
		if(itemLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// static texts and click listeners are bound once, on the first pass
		if((dirtyFlags & 0x80L) != 0) {
			this.actionButton.setOnClickListener(this.mCallback4);
			this.summaryBinding.setFirstText(getRoot().getResources().getString(2131952431));
			this.summaryBinding.setSecondText(getRoot().getResources().getString(2131952432));
			TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(2131952302));
			this.subtitleText.setOnClickListener(this.mCallback2);
			this.submitButton.setOnClickListener(this.mCallback3);
		}
		// The children's passes run on every pass, whatever bits were set, after this binding's
		// own views.
		ViewDataBinding.executeBindingsOn(statusBinding);
		ViewDataBinding.executeBindingsOn(headerView);
		ViewDataBinding.executeBindingsOn(summaryBinding);
		ViewDataBinding.executeBindingsOn(itemLayout);
	}

	// variable getters and setters
	@Override
	public void setLabel(@Nullable String label) {
		this.label = label;
	}
	@Override
	public void setModel(@Nullable TheftAlertListener model) {
		this.model = model;
		synchronized(this) {
			// No branch of executeBindings tests 0x20; onClick reads model directly, so the new
			// listener applies from the next click on.
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(265);
		super.requestRebind();
	}
	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	// callback
	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		// Keys 1 and 2 both call onTheftCleared and key 3 calls onTheftDetected; with a null model
		// a click does nothing.
		switch(sourceId) {
			case 2: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				// presenter
				TheftAlertListener presenter = model;
				// presenter != null
				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {
					// presenter method
					presenter.onTheftCleared();
				}
				break;
			}
			case 3: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				// presenter
				TheftAlertListener presenter = model;
				// presenter != null
				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {
					// presenter method
					presenter.onTheftDetected();
				}
				break;
			}
			case 1: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				// presenter
				TheftAlertListener presenter = model;
				// presenter != null
				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {
					// presenter method
					presenter.onTheftCleared();
				}
				break;
			}
		}
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so no variable can be set through this generic path; the
        // typed setters are the way in.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever reports a change, so none of them triggers a rebind.
        return false;
    }
}
