/*
 * Declares the view fields of a card layout: three TextPairBinding3 rows split by a spacer view.
 * It also holds a protected Bike slot for subclasses, which they fill through the abstract
 * setBike.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.Bike;

/**
 * Base binding for the bike details card: three included data rows bound to a Bike. The subclass
 * implements setBike.
 */
public abstract class BikeDetailsBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextPairBinding3 actionOne;

    @NonNull
    public final View spaceView;

    @NonNull
    public final TextPairBinding3 actionTwo;

    @NonNull
    public final TextPairBinding3 actionThree;

    protected Bike bike;

    /**
     * Only stores the views that the subclass maps. The argument order must match this parameter
     * list, because three arguments share the type TextPairBinding3 and a swap would still
     * compile.
     */
    protected BikeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, TextPairBinding3 actionOne, View spaceView, TextPairBinding3 actionTwo,
            TextPairBinding3 actionThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.actionOne = actionOne;
        this.spaceView = spaceView;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
    }

    public abstract void setBike(@Nullable Bike bike);
}
