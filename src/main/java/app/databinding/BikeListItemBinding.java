/*
 * Abstract data-binding base for one bike list row. A concrete subclass's constructor hands in the
 * row's views, and each is stored in a public final field. A PhaseListener presenter variable is
 * set through the abstract setPresenter. Callers create an instance with inflate, which defers to
 * ViewDataBinding.inflateInternal and casts the result to this type; the three-argument form
 * supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.bike3.PhaseListener;

public abstract class BikeListItemBinding extends ViewDataBinding {

    /**
     * Written only through the abstract setPresenter, which a subclass implements; this class has
     * no getter for it.
     */
    protected PhaseListener presenter;

    public final View bikeDivider;

    public final AppCompatTextView bikeDrivenTitle;

    public final MaterialCardView bikeItem;

    public final AppCompatTextView bikeKms;

    public final AppCompatCheckBox bikeSelected;

    public final AppCompatTextView bikeSubtitle;

    public final AppCompatTextView bikeTitle;

    public final AppCompatTextView button;

    public final AppCompatImageView icon;

    public final CardView itemCard;

    public final ConstraintLayout itemLayout;

    public final AppCompatTextView value;

    /**
     * Each view argument is stored unchanged in the matching public final field, so the references
     * are fixed once construction ends. localFieldCount goes straight to ViewDataBinding.
     */
    protected BikeListItemBinding(Object bindingComponent, View root, int localFieldCount
            , View bikeDivider, AppCompatTextView bikeDrivenTitle, MaterialCardView bikeItem
            , AppCompatTextView bikeKms, AppCompatCheckBox bikeSelected
            , AppCompatTextView bikeSubtitle, AppCompatTextView bikeTitle
            , AppCompatTextView button, AppCompatImageView icon, CardView itemCard
            , ConstraintLayout itemLayout, AppCompatTextView value) {
        super(bindingComponent, root, localFieldCount);
        this.bikeDivider = bikeDivider;
        this.bikeDrivenTitle = bikeDrivenTitle;
        this.bikeItem = bikeItem;
        this.bikeKms = bikeKms;
        this.bikeSelected = bikeSelected;
        this.bikeSubtitle = bikeSubtitle;
        this.bikeTitle = bikeTitle;
        this.button = button;
        this.icon = icon;
        this.itemCard = itemCard;
        this.itemLayout = itemLayout;
        this.value = value;
    }

    public abstract void setPresenter(PhaseListener presenter);

    public static BikeListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BikeListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The integer fills inflateInternal's layout-id position. The cast succeeds only if that
        // layout's generated binding is a BikeListItemBinding; otherwise it throws
        // ClassCastException.
        return (BikeListItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558572, root, attachToRoot, bindingComponent);
    }
}
