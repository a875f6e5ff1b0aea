/*
 * Gives typed access to a row with a label text, an icon and a value text, inflated from one fixed
 * layout. This class declares no bindable values, so callers set the views directly through the
 * public fields after inflating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

	public final AppCompatTextView label;
	public final AppCompatImageView icon;
	public final AppCompatTextView value;

	protected IconTextBinding(Object bindingComponent, View root, int localFieldCount
			, AppCompatTextView label, AppCompatImageView icon, AppCompatTextView value) {
		super(bindingComponent, root, localFieldCount);

		this.label = label;
		this.icon = icon;
		this.value = value;
	}

	public static IconTextBinding inflate(LayoutInflater inflater
			, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static IconTextBinding inflate(LayoutInflater inflater
			, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// The cast relies on the runtime building this type for the given layout id.
		return (IconTextBinding) ViewDataBinding.inflateInternal(inflater, 2131558657, root
				, attachToRoot, bindingComponent);
	}

}
