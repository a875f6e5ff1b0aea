/*
 * Gives typed access to a layout with a container and one text view, plus a note string that a
 * concrete subclass binds into it. Instances come from inflating a fixed layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NoteBinding extends ViewDataBinding {

	public final LinearLayoutCompat noteContainer;

	public final AppCompatTextView noteText;
	/**
	 * Null until a subclass stores a value.
	 */
	protected String note;

	protected NoteBinding(Object bindingComponent, View root, int localFieldCount
						  , LinearLayoutCompat noteContainer, AppCompatTextView noteText) {
		super(bindingComponent, root, localFieldCount);

		this.noteContainer = noteContainer;
		this.noteText = noteText;
	}

	/**
	 * @param Note the new value
	 */
	public abstract void setNote(String Note);

	public static NoteBinding inflate(LayoutInflater inflater
			, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static NoteBinding inflate(LayoutInflater inflater
			, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// The cast requires the runtime to build a subclass of this type for that layout id.
		return (NoteBinding) ViewDataBinding.inflateInternal(inflater, 2131558686, root
				, attachToRoot, bindingComponent);
	}

}
