/*
 * Lets the screen inflate the empty-rides placeholder row and reach its two date/name texts, the
 * empty text and the ride icon as typed fields. inflate hands the layout resource to the
 * data-binding library. The library builds the concrete binding, which passes the views found in
 * the layout to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

/**
 * Base binding for layout_empty_rides_card: a placeholder ride row whose texts and icon the screen
 * writes directly.
 */
public abstract class LayoutEmptyRidesCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatImageView rideIcon;

    protected LayoutEmptyRidesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView emptyText, AppCompatTextView dateText, AppCompatTextView nameText,
            AppCompatImageView rideIcon) {
        // Stores the four views in the order the subclass passes them. That order has to match the
        // slot numbers the subclass uses when it casts the mapped views.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.rideIcon = rideIcon;
    }

    @NonNull
    public static LayoutEmptyRidesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the row comes back
        // unattached.
        return ViewDataBinding.<LayoutEmptyRidesCardBinding>inflateInternal(inflater, R.layout.layout_empty_rides_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
