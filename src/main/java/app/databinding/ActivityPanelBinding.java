/*
 * Declares typed view handles and three bindable values for one panel layout: a
 * BikeRegistrationListener model and two label strings. A concrete subclass passes the located
 * views into the constructor and implements the setters that push those values into the views.
 * inflate picks the default binding component and delegates to inflateInternal, which asks
 * ViewDataBinding to inflate the layout resource and casts the result. Two included layouts are
 * exposed as the nested bindings statsSection and toolbarSection.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.bike.callback.BikeRegistrationListener;

public abstract class ActivityPanelBinding extends ViewDataBinding {
    /**
     * Protected so the subclass that implements setModel, setFirstLabel and setSecondLabel can
     * keep the values it binds.
     */
    protected BikeRegistrationListener mModel;
    protected String mFirstLabel;
    protected String mSecondLabel;
    public final DialogButtonsBinding statsSection;
    public final ToggleRowBinding toolbarSection;

    /**
     * Stores each located view in its final field and hands obj, view and i unchanged to
     * ViewDataBinding. Seven arguments share the AppCompatTextView type and two share View, so
     * swapping any two of them still compiles but puts text in the wrong view.
     */
    protected ActivityPanelBinding(Object obj, View view, int i, AppCompatTextView labelOne, AppCompatTextView labelTwo, CardView cardView, AppCompatTextView labelThree, View divider, DialogButtonsBinding dialogButtonsBinding, ToggleRowBinding levelTwoHeaderBinding, AppCompatTextView labelFour, AppCompatTextView labelFive, View separator, AppCompatTextView labelSix, AppCompatTextView labelSeven) {
        super(obj, view, i);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.cardView = cardView;
        this.labelThree = labelThree;
        this.divider = divider;
        this.statsSection = dialogButtonsBinding;
        this.toolbarSection = levelTwoHeaderBinding;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.separator = separator;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }

    public abstract void setModel(BikeRegistrationListener bikeRegistrationListener);

    public abstract void setSecondLabel(String str);

    /**
     * Uses the default DataBindingComponent. attachToRoot has the usual LayoutInflater meaning:
     * when true, the inflated root is added to viewGroup.
     */
    public static ActivityPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPanelBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast succeeds only if the binding created for this layout resource is an
        // ActivityPanelBinding; otherwise a ClassCastException is thrown here.
        return (ActivityPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558498, viewGroup, attachToRoot, obj);
    }

    public abstract void setFirstLabel(String str);

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;
    public final CardView cardView;

    public final AppCompatTextView labelThree;
    public final View divider;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    public final View separator;
    public final AppCompatTextView labelSix;
    public final AppCompatTextView labelSeven;
}
