/*
 * Declares the typed references for the bike profile screen, the included header binding and seven
 * views, plus the presenter variable that subclasses set through setPresenter. The constructor
 * only stores what a subclass has already mapped. inflate inflates fragment_view_bike_profile with
 * the default binding component and returns the binding created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.callbacks.BikeCreatedCallback;

import com.privalio.R;

/**
 * Base binding for fragment_view_bike_profile: the level-two header, the top section with the bike
 * image and name, the bottom section with the frame number and the code, and the presenter whose
 * onConfirmClick the confirm button calls.
 */
public abstract class BikeCreatedBinding extends ViewDataBinding {
    @NonNull
    public final ToggleRowBinding header;
    @NonNull
    public final ConstraintLayout topSection;
    @NonNull
    public final AppCompatImageView bikeImage;
    @NonNull
    public final AppCompatTextView bikeName;
    @NonNull
    public final ConstraintLayout bottomSection;
    @NonNull
    public final AppCompatTextView frameNumber;
    @NonNull
    public final AppCompatTextView codeLabel;
    @NonNull
    public final AppCompatTextView codeValue;
    /**
     * Null until setPresenter is called; the setter is abstract, so how it is stored and when
     * views react is up to the subclass.
     */
    @Nullable
    protected BikeCreatedCallback presenter;

    /**
     * Only stores the references a subclass has mapped; the local field count goes straight to the
     * base class.
     */
    protected BikeCreatedBinding(Object _bindingComponent, View _root, int _localFieldCount, ToggleRowBinding header, ConstraintLayout topSection, AppCompatImageView bikeImage, AppCompatTextView bikeName, ConstraintLayout bottomSection, AppCompatTextView frameNumber, AppCompatTextView codeLabel, AppCompatTextView codeValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.topSection = topSection;
        this.bikeImage = bikeImage;
        this.bikeName = bikeName;
        this.bottomSection = bottomSection;
        this.frameNumber = frameNumber;
        this.codeLabel = codeLabel;
        this.codeValue = codeValue;
    }

    public abstract void setPresenter(@Nullable BikeCreatedCallback presenter);

    @NonNull
    public static BikeCreatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<BikeCreatedBinding>inflateInternal(inflater, R.layout.fragment_view_bike_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
