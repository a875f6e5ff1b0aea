/*
 * Declares the views and bindable values of a card with a title, a subtitle, two buttons, a
 * divider and a button bar. A concrete subclass builds it from the inflated layout and passes the
 * views to the constructor. That subclass implements the abstract setters and keeps the values in
 * the protected fields, where its binding pass can read them when it updates the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.base2.LoadingView;

public abstract class ActionsBinding extends ViewDataBinding {

	public final AppCompatButton primaryButton;
	public final AppCompatButton secondaryButton;
	public final View divider;
	public final CardView card;
	public final AppCompatTextView titleText;
	public final AppCompatTextView subtitleText;
	public final LinearLayoutCompat buttonBar;
	protected boolean visible;
	protected String title;
	protected String subtitle;
	protected LoadingView buttonState;
	protected String footer;
	protected String note;
	protected String caption;

	/**
	 * Only stores the view references. The superclass takes the root view and the count of
	 * observed fields, and nothing is bound until a setter or a rebind runs.
	 */
	protected ActionsBinding(Object bindingComponent, View root, int localFieldCount
			, AppCompatButton primaryButton, AppCompatButton secondaryButton, View divider
			, CardView card, AppCompatTextView titleText, AppCompatTextView subtitleText
			, LinearLayoutCompat buttonBar) {
		super(bindingComponent, root, localFieldCount);

		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.divider = divider;
		this.card = card;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.buttonBar = buttonBar;
	}

	/**
	 * @param Visible the new value
	 */
	public abstract void setVisible(boolean Visible);

	/**
	 * @param Title the new value
	 */
	public abstract void setTitle(String Title);

	/**
	 * @param Subtitle the new value
	 */
	public abstract void setSubtitle(String Subtitle);

	/**
	 * @param Footer the new value
	 */
	public abstract void setFooter(String Footer);

	/**
	 * @param Note the new value
	 */
	public abstract void setNote(String Note);

	/**
	 * Returns whatever is stored in the field, which is null until a subclass stores a value.
	 */
	public LoadingView getButtonState() {
		return this.buttonState;
	}

	/**
	 * @param ButtonState the new value
	 */
	public abstract void setButtonState(LoadingView ButtonState);

}
