/*
 * Gives typed access to a card layout with one button and three text views. The constructor only
 * stores view references. Callers use the inflate methods, which ask the data binding runtime to
 * inflate one fixed layout resource and return the binding it builds for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardBinding extends ViewDataBinding {

	public final AppCompatButton button;
	public final CardView card;
	public final AppCompatTextView titleText;
	public final AppCompatTextView subtitleText;
	public final AppCompatTextView valueText;

	protected ButtonCardBinding(Object bindingComponent, View root, int localFieldCount
			, AppCompatButton button, CardView card, AppCompatTextView titleText
			, AppCompatTextView subtitleText, AppCompatTextView valueText) {
		super(bindingComponent, root, localFieldCount);

		this.button = button;
		this.card = card;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
	}

	public static ButtonCardBinding inflate(LayoutInflater inflater
			, ViewGroup root, boolean attachToRoot) {
		// Passes the process-wide default binding component, so callers do not need to supply one.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ButtonCardBinding inflate(LayoutInflater inflater
			, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// The cast holds only when the runtime builds a subclass of this type for that layout id.
		// attachToRoot follows the usual LayoutInflater rules.
		return (ButtonCardBinding) ViewDataBinding.inflateInternal(inflater, 2131558517, root
				, attachToRoot, bindingComponent);
	}

}
