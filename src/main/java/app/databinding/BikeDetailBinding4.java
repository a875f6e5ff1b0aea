/*
 * Declares the views and two bound values, a Bike and an ItemCallback, for a bike detail layout. A
 * concrete subclass stores the values through the abstract setters and applies them to these
 * views. Callers get an instance through inflate, which passes the default binding component to
 * inflateWithComponent. That method returns the library's inflateInternal result cast to this
 * type. statusIncluded and detailIncluded are typed as bindings, not plain views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import contracts.ItemCallback;

import com.privalio.drarorio.sdk.data.Bike;

public abstract class BikeDetailBinding4 extends ViewDataBinding {
    public final CardView actionCard;
    public final AppCompatImageView bikeImage;
    /**
     * Protected storage for the implementing setBike. No getter is declared, so it starts null and
     * only subclasses or same-package code read it.
     */
    protected Bike bike;
    public final View bottomDivider;
    public final ToggleRowBinding detailIncluded;
    public final View divider;

    public final ConstraintLayout infoLayout;
    public final AppCompatTextView labelText;

    public final CardView cardView;
    public final AppCompatTextView valueText;
    public final AppCompatTextView titleText;
    public final ConstraintLayout footerLayout;
    protected ItemCallback userModel;
    public final ButtonPanelBinding statusIncluded;

    /**
     * The parameters come in a different order from the field declarations, so a subclass must
     * pass views in this parameter list's order. obj, view and i go unchanged to ViewDataBinding,
     * where i is the count of observed local fields.
     */
    protected BikeDetailBinding4(Object obj, View view, int i, CardView cardView, AppCompatImageView bikeImage, AppCompatTextView titleText, View divider, AppCompatTextView valueText, AppCompatTextView labelText, View bottomDivider, ConstraintLayout infoLayout, CardView actionCard, ButtonPanelBinding statusIncluded, ToggleRowBinding detailIncluded, ConstraintLayout footerLayout) {
        super(obj, view, i);
        this.cardView = cardView;
        this.bikeImage = bikeImage;
        this.titleText = titleText;
        this.divider = divider;
        this.valueText = valueText;
        this.labelText = labelText;
        this.bottomDivider = bottomDivider;
        this.infoLayout = infoLayout;
        this.actionCard = actionCard;
        this.statusIncluded = statusIncluded;
        this.detailIncluded = detailIncluded;
        this.footerLayout = footerLayout;
    }

    /**
     * Same as calling inflateWithComponent with DataBindingUtil's default component, which is null
     * when none was set.
     */
    public static BikeDetailBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BikeDetailBinding4 inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent true adds the inflated root to viewGroup at once. False only uses
        // viewGroup for layout parameters. The cast holds only when the layout id maps to a
        // binding of this type.
        return (BikeDetailBinding4) ViewDataBinding.inflateInternal(layoutInflater, 2131558528, viewGroup, attachToParent, obj);
    }

    public abstract void setBike(Bike bike);

    public abstract void setUserModel(ItemCallback userModel);
}
