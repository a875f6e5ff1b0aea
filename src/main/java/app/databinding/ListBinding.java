/*
 * Declares a list screen made of an included toggle header, an included progress bar, a
 * RecyclerView and their container. It also holds a SettingsToggleListener and a loading flag as
 * bindable values. A concrete subclass implements setSelection and setLoading, and instances are
 * created with the inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SettingsToggleListener;

public abstract class ListBinding extends ViewDataBinding {

	public final ToggleRowBinding header;
	public final ConstraintLayout container;
	public final ProgressBarBinding progress;
	public final RecyclerView recyclerView;
	protected SettingsToggleListener toggleListener;
	/**
	 * Starts as false until a subclass stores a value.
	 */
	protected boolean loading;

	protected ListBinding(Object bindingComponent, View root, int localFieldCount
			, ToggleRowBinding header, ConstraintLayout container, ProgressBarBinding progress
			, RecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);

		this.header = header;
		this.container = container;
		this.progress = progress;
		this.recyclerView = recyclerView;
	}

	/**
	 * @param Selection the new value
	 */
	public abstract void setSelection(SettingsToggleListener Selection);

	/**
	 * @param Loading the new value
	 */
	public abstract void setLoading(boolean Loading);

	public static ListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ListBinding inflate(LayoutInflater inflater, ViewGroup root
			, boolean attachToRoot, Object bindingComponent) {
		// Casts the binding that the runtime builds for this fixed layout id.
		return (ListBinding) ViewDataBinding.inflateInternal(inflater, 2131558543, root
				, attachToRoot, bindingComponent);
	}

}
