/*
 * Declares a layout with an included toggle row, a Lottie animation view, an action button and
 * four text views. It also holds a ConnectionListener and two nullable flags as bindable values. A
 * concrete subclass implements the three setters and binds the values. Callers obtain an instance
 * through the inflate methods, which use a fixed layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.bike.callback.ConnectionListener;

public abstract class ProfileBinding extends ViewDataBinding {

	public final ToggleRowBinding floaterCard;
	public final LottieAnimationView animationView;
	public final AppCompatButton actionButton;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView detailView;
	public final TextView footerView;
	protected ConnectionListener profile;
	/**
	 * Both flags are boxed Booleans, so they start as null. Any binding that reads them must treat
	 * null apart from false.
	 */
	protected Boolean enabled;
	protected Boolean selected;

	protected ProfileBinding(Object bindingComponent, View root, int localFieldCount
							 , ToggleRowBinding floaterCard, LottieAnimationView animationView
							 , AppCompatButton actionButton, TextView titleView, TextView subtitleView
							 , TextView detailView, TextView footerView) {
		super(bindingComponent, root, localFieldCount);

		this.floaterCard = floaterCard;
		this.animationView = animationView;
		this.actionButton = actionButton;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.detailView = detailView;
		this.footerView = footerView;
	}

	/**
	 * @param Profile the new value
	 */
	public abstract void setProfile(ConnectionListener Profile);

	/**
	 * @param Enabled the new value
	 */
	public abstract void setEnabledFlag(Boolean Enabled);

	/**
	 * @param Selected the new value
	 */
	public abstract void setSelectedFlag(Boolean Selected);

	public static ProfileBinding inflate(LayoutInflater inflater
			, ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ProfileBinding inflate(LayoutInflater inflater
			, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// Casts the runtime's binding for that layout id. attachToRoot follows the usual
		// LayoutInflater rules.
		return (ProfileBinding) ViewDataBinding.inflateInternal(inflater, 2131558491, root
				, attachToRoot, bindingComponent);
	}

}
