/*
 * Declares the main screen views for a concrete subclass such as MainBinding to fill: two fragment
 * containers, the root and content layouts, bottom navigation, a progress bar and an included
 * ActionsBinding. An enabled flag is held as a nullable Boolean and set through an abstract
 * setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainLayoutBinding extends ViewDataBinding {

	public final FragmentContainerView floaterCard;
	public final FragmentContainerView mapContainer;
	public final ConstraintLayout rootLayout;
	public final BottomNavigationView bottomNav;
	public final ContentLoadingProgressBar progressBar;
	/**
	 * Typed as the included card's binding, not a plain view, so callers can set its values
	 * directly.
	 */
	public final ActionsBinding drivingInclude;
	public final LinearLayout contentLayout;
	/**
	 * Boxed, so it is null until set. Any code that reads it must unbox it with null in mind.
	 */
	protected Boolean enabled;

	protected MainLayoutBinding(Object bindingComponent, View root, int localFieldCount
			, FragmentContainerView floaterCard, FragmentContainerView mapContainer
			, ConstraintLayout rootLayout, BottomNavigationView bottomNav
			, ContentLoadingProgressBar progressBar, ActionsBinding drivingInclude
			, LinearLayout contentLayout) {
		super(bindingComponent, root, localFieldCount);

		this.floaterCard = floaterCard;
		this.mapContainer = mapContainer;
		this.rootLayout = rootLayout;
		this.bottomNav = bottomNav;
		this.progressBar = progressBar;
		this.drivingInclude = drivingInclude;
		this.contentLayout = contentLayout;
	}

	/**
	 * @param Enabled the new value
	 */
	public abstract void setEnabledFlag(Boolean Enabled);

}
