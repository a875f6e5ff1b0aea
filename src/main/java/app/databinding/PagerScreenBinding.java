/*
 * Declares a paged screen with a view pager, page indicator, skip and next buttons and the
 * surrounding layouts. A page title string and a pager model are set through abstract setters, and
 * the static inflate methods create the concrete binding from a layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.listener.RefreshListener;

import com.privalio.customviews.IndicatorView;

public abstract class PagerScreenBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final AppCompatButton skipButton;
    public final ConstraintLayout bottomBar;
    public final AppCompatButton nextButton;
    public final ViewPager viewPager;
    public final IndicatorView indicator;
    /**
     * The title is readable through getPageTitle; the pager model has no getter here.
     */
    protected String pageTitle;
    protected RefreshListener pagerModel;

    protected PagerScreenBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentLayout, AppCompatButton skipButton, ConstraintLayout bottomBar, AppCompatButton nextButton, ViewPager viewPager, IndicatorView indicator) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.skipButton = skipButton;
        this.bottomBar = bottomBar;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
        this.indicator = indicator;
    }

    /**
     * Returns the field as last assigned, or null if it was never assigned.
     */
    public String getPageTitle() {
        return this.pageTitle;
    }

    /**
     * Delegates with the library's default binding component.
     */
    public static PagerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagerScreenBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast requires the layout to produce a PagerScreenBinding; otherwise it throws
        // ClassCastException.
        return (PagerScreenBinding)ViewDataBinding.inflateInternal(inflater, 2131558584, parent, attachToParent, bindingComponent);
    }

    public abstract void setPageTitle(String pageTitle);

    public abstract void setPagerModel(RefreshListener pagerModel);
}
