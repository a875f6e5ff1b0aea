/*
 * Declares the typed view fields and variables for a layout built around a map view, a search
 * input, action and done buttons, and two included sections. Concrete subclasses implement the
 * four setters and the binding logic. The static inflate helpers inflate one fixed layout resource
 * through the data binding library and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

import model.CounterModel;
import app.geofence.ui.GeofenceEditFragment;

public abstract class MapCardBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    /**
     * Holds an included layout's binding rather than a view; that layout's own views are reached
     * through it.
     */
    public final ActionsBinding detailCard;

    public final View dividerView;

    public final FrameLayout overlayLayout;

    public final FrameLayout bottomLayout;

    public final AppCompatButton doneButton;

    public final View separatorView;

    public final AppCompatTextView subtitleView;

    public final View backgroundView;

    public final CardView cardView;

    public final AppCompatTextView titleView;

    public final AppCompatImageView iconView;

    public final AppCompatEditText searchInput;

    public final AppCompatImageView clearIcon;

    public final ToggleRowBinding headerSection;

    public final ConstraintLayout container;

    public final MapView mapView;

    public final View shadowView;

    /**
     * Bound variables live in protected fields so that subclass setters and binding passes can
     * read them.
     */
    protected GeofenceEditFragment.EditMode selection;
    protected String titleText;
    protected CounterModel counter;
    protected String title;

    /**
     * The parameters come in a different order from the fields, so callers must follow this
     * signature exactly. For example, the fourth argument becomes backgroundView, and the image
     * view after searchInput becomes clearIcon.
     */
    protected MapCardBinding(Object obj,
                             View view,
                             int bindingId,
                             View v,
                             CardView cardView,
                             AppCompatButton actionButton,
                             ActionsBinding detailCard,
                             AppCompatTextView titleView,
                             AppCompatImageView iconView,
                             AppCompatEditText searchInput,
                             AppCompatImageView imageView,
                             ToggleRowBinding headerSection,
                             ConstraintLayout container,
                             MapView mapView,
                             View dividerView,
                             FrameLayout overlayLayout,
                             View shadowView,
                             FrameLayout bottomLayout,
                             AppCompatButton doneButton,
                             View separatorView,
                             AppCompatTextView subtitleView) {
        super(obj, view, bindingId);
        this.backgroundView = v;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.detailCard = detailCard;
        this.titleView = titleView;
        this.iconView = iconView;
        this.searchInput = searchInput;
        this.clearIcon = imageView;
        this.headerSection = headerSection;
        this.container = container;
        this.mapView = mapView;
        this.dividerView = dividerView;
        this.overlayLayout = overlayLayout;
        this.shadowView = shadowView;
        this.bottomLayout = bottomLayout;
        this.doneButton = doneButton;
        this.separatorView = separatorView;
        this.subtitleView = subtitleView;
    }

    @Deprecated
    public static MapCardBinding inflateWithComponent(
            LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The cast only succeeds if the resource inflates to a layout whose binding class extends
        // this one.
        return (MapCardBinding) ViewDataBinding.inflateInternal(inflater, 2131558522, viewGroup, attachToRoot, component);
    }

    public static MapCardBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the default component currently set on DataBindingUtil.
        return inflateWithComponent(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setSelection(GeofenceEditFragment.EditMode selection);

    public abstract void setTitle(String title);

    public abstract void setCounter(CounterModel counter);

    public abstract void setSubtitle(String subtitle);
}
