/*
 * Declares the frames, scroll container, form layout, title text, and submit and cancel buttons of
 * a form screen. It also holds the headerIncluded binding and a TroubleshootingListener slot that
 * a subclass fills through setViewModel. inflate and inflateWithComponent return the subclass
 * instance the library creates for the layout id, using the default component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listener.TroubleshootingListener;

public abstract class ScrollFormBinding extends ViewDataBinding {
    public final FrameLayout bottomFrame;
    public final FrameLayout container;
    public final FrameLayout footerFrame;
    public final FrameLayout innerFrame;
    public final LinearLayoutCompat linearContainer;
    public final ToggleRowBinding headerIncluded;
    public final NestedScrollView scrollContainer;
    public final ConstraintLayout formLayout;
    /**
     * Protected storage for the implementing setViewModel. It starts null until that setter runs.
     */
    protected TroubleshootingListener viewModel;
    public final AppCompatButton cancelButton;
    public final AppCompatTextView titleText;
    public final AppCompatButton submitButton;

    /**
     * The parameters come in a different order from the field declarations, so a subclass must
     * pass views in this list's order. obj, view and i go to ViewDataBinding.
     */
    protected ScrollFormBinding(Object obj, View view, int i, FrameLayout container, AppCompatButton submitButton, NestedScrollView scrollContainer, LinearLayoutCompat linearContainer, FrameLayout innerFrame, ToggleRowBinding headerIncluded, ConstraintLayout formLayout, FrameLayout footerFrame, AppCompatButton cancelButton, FrameLayout bottomFrame, AppCompatTextView titleText) {
        super(obj, view, i);
        this.container = container;
        this.submitButton = submitButton;
        this.scrollContainer = scrollContainer;
        this.linearContainer = linearContainer;
        this.innerFrame = innerFrame;
        this.headerIncluded = headerIncluded;
        this.formLayout = formLayout;
        this.footerFrame = footerFrame;
        this.cancelButton = cancelButton;
        this.bottomFrame = bottomFrame;
        this.titleText = titleText;
    }

    /**
     * Same as inflateWithComponent with DataBindingUtil's default component.
     */
    public static ScrollFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScrollFormBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent true adds the inflated root to viewGroup immediately. False only uses
        // viewGroup for layout parameters.
        return (ScrollFormBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558580, viewGroup, attachToParent, obj);
    }

    public abstract void setViewModel(TroubleshootingListener viewModel);
}
