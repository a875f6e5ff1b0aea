/*
 * Declares the fields of the bike edit layout. These are the plain views, seven TextPairBinding3
 * rows, a ButtonListBinding and a ToggleRowBinding include, and six protected values that the
 * subclass sets through the abstract setters. The static inflate builds a concrete binding from
 * the layout resource through the library's default component. Callers then push data with
 * setBike, setUser, setTitle, setDistance, setSaving and setListener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.User;

import bikedetails.BikeActionListener;

/**
 * Base of the bike edit layout (fragment_bike_details_edit): the photo, the name field, the data
 * rows, the header, the photo options card and the save and discard buttons.
 */
public abstract class BikeDetailsFragmentBinding extends ViewDataBinding {
    public final TextPairBinding3 activationRow;
    public final TextPairBinding3 bluetoothRow;
    public final TextPairBinding3 frameRow;
    public final TextPairBinding3 imeiRow;
    public final AppCompatEditText nameInput;
    public final AppCompatTextView welcomeText;
    public final AppCompatImageView photoView;
    public final TextPairBinding3 infoRow;
    public final AppCompatButton discardButton;
    public final ButtonListBinding photoActions;
    public final CardView nameContainer;
    public final TextPairBinding3 keyRow;
    /**
     * The public include fields let callers reach each included layout's own binding directly, as
     * with the rows above.
     */
    public final ToggleRowBinding footerInclude;
    public final ConstraintLayout extrasLayout;
    public final View divider;
    public final CardView photoCard;
    public final TextPairBinding3 userRow;
    public final ContentLoadingProgressBar chargeButton;
    public final AppCompatButton saveButton;

    /**
     * These hold the values given to the abstract setters, so a subclass can read them while
     * binding.
     */
    protected Bike bike;
    protected String subtitle;
    protected String title;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    protected Boolean showExtras;
    protected User user;
    protected BikeActionListener listener;

    /**
     * Only assigns each argument to the field of the same name. With seven rows of one type, the
     * subclass must pass views in exactly this order, because a mix-up compiles and silently swaps
     * rows.
     */
    protected BikeDetailsFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextPairBinding3 activationRow, TextPairBinding3 bluetoothRow, TextPairBinding3 frameRow, TextPairBinding3 imeiRow, AppCompatEditText nameInput, AppCompatTextView welcomeText, AppCompatImageView photoView, TextPairBinding3 infoRow, AppCompatButton discardButton, ButtonListBinding photoActions, CardView nameContainer, TextPairBinding3 keyRow, ToggleRowBinding footerInclude, ConstraintLayout extrasLayout, View divider, CardView photoCard, TextPairBinding3 userRow, ContentLoadingProgressBar chargeButton, AppCompatButton saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.activationRow = activationRow;
        this.bluetoothRow = bluetoothRow;
        this.frameRow = frameRow;
        this.imeiRow = imeiRow;
        this.nameInput = nameInput;
        this.welcomeText = welcomeText;
        this.photoView = photoView;
        this.infoRow = infoRow;
        this.discardButton = discardButton;
        this.photoActions = photoActions;
        this.nameContainer = nameContainer;
        this.keyRow = keyRow;
        this.footerInclude = footerInclude;
        this.extrasLayout = extrasLayout;
        this.divider = divider;
        this.photoCard = photoCard;
        this.userRow = userRow;
        this.chargeButton = chargeButton;
        this.saveButton = saveButton;
    }

    public abstract void setBike(Bike bike);

    /**
     * The parameter name subtitle differs from the method name; the subclass decides which field
     * it updates.
     */
    public abstract void setDistance(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setSaving(Boolean showExtras);

    public abstract void setUser(User user);

    public abstract void setListener(BikeActionListener listener);

    public static BikeDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_bike_details_edit under root and returns the binding that the library
        // creates for it. With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<BikeDetailsFragmentBinding>inflateInternal(inflater, R.layout.fragment_bike_details_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
