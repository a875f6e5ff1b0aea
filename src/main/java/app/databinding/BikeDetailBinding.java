/*
 * Holds typed references to the views of a bike detail layout and three bindable values: a Bike, a
 * title string and a StatusListener. The views include header texts, an image, three RecyclerView
 * lists, three MaterialCardView containers and a details layout. Callers create the binding with
 * inflate and then supply data through setBike, setTitle and setDetailModel, which a concrete
 * subclass implements. Nothing here sets adapters on the RecyclerView handles, so whoever holds
 * the binding must do that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.drarorio.sdk.data.Bike;
import com.google.android.material.card.MaterialCardView;

import app.bike3.StatusListener;

public abstract class BikeDetailBinding extends ViewDataBinding {
    /**
     * Protected for the subclass that implements the setters. setDetailModel takes the same
     * StatusListener type that mPresenter holds, although the setter and field names differ.
     */
    protected Bike mBike;
    protected String mTitle;
    protected StatusListener mPresenter;
    public final AppCompatTextView headerSection;
    public final AppCompatTextView titleView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView modelView;
    public final RecyclerView alertsList;
    public final MaterialCardView alertsCard;
    public final LinearLayoutCompat detailsLayout;
    public final MaterialCardView serviceCard;
    public final AppCompatImageView bikeImage;
    public final RecyclerView serviceList;
    public final AppCompatTextView priceView;
    public final RecyclerView historyList;
    public final MaterialCardView historyCard;

    public final AppCompatTextView footerView;
    public final AppCompatTextView vinView;
    public final AppCompatTextView dateView;
    public final AppCompatImageView arrowIcon;

    public abstract void setTitle(String str);

    public final AppCompatTextView mileageView;

    public final AppCompatTextView costView;


    public abstract void setBike(Bike bike);

    public abstract void setDetailModel(StatusListener bikeDetailModel);

    /**
     * Resolves the default DataBindingComponent and passes it on, so callers without a custom
     * component can use this short form.
     */
    public static BikeDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BikeDetailBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast succeeds only if the binding registered for this layout resource is a
        // BikeDetailBinding; otherwise a ClassCastException is thrown here.
        return (BikeDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558576, viewGroup, attachToRoot, obj);
    }

    /**
     * Copies each located view into its final field. Ten arguments share the AppCompatTextView
     * type, three share RecyclerView and two share MaterialCardView, so swapping two of them
     * compiles but binds data to the wrong view. The argument order must therefore match the
     * subclass call exactly.
     */
    protected BikeDetailBinding(Object obj, View view, int i, ConstraintLayout rootLayout, AppCompatTextView headerSection, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView modelView, AppCompatTextView vinView, AppCompatTextView dateView, RecyclerView alertsList, MaterialCardView alertsCard, LinearLayoutCompat detailsLayout, MaterialCardView serviceCard, AppCompatImageView bikeImage, AppCompatTextView mileageView, RecyclerView serviceList, AppCompatTextView priceView, AppCompatTextView costView, RecyclerView historyList, MaterialCardView historyCard, AppCompatImageView arrowIcon, AppCompatTextView footerView) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.headerSection = headerSection;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.modelView = modelView;
        this.vinView = vinView;
        this.dateView = dateView;
        this.alertsList = alertsList;
        this.alertsCard = alertsCard;
        this.detailsLayout = detailsLayout;
        this.serviceCard = serviceCard;
        this.bikeImage = bikeImage;
        this.mileageView = mileageView;
        this.serviceList = serviceList;
        this.priceView = priceView;
        this.costView = costView;
        this.historyList = historyList;
        this.historyCard = historyCard;
        this.arrowIcon = arrowIcon;
        this.footerView = footerView;
    }
}
