/*
 * Base for a data-binding class over a card layout that shows a Bike. It holds the card view, a
 * divider, three included text-pair bindings and the bound Bike. Callers create it through
 * inflate, and a concrete subclass implements setBike to push the Bike into the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.Bike;

public abstract class BikeCardBinding extends ViewDataBinding {

    public final TextPairBinding3 actionOne;
    public final TextPairBinding3 actionThree;
    public final TextPairBinding3 actionTwo;
    public final CardView cardView;
    public final View divider;
    protected Bike bike;

    protected BikeCardBinding(final Object o, final View view, final int n, final CardView cardView, final TextPairBinding3 actionOne, final View divider, final TextPairBinding3 actionTwo, final TextPairBinding3 actionThree) {
        super(o, view, n);
        this.cardView = cardView;
        this.actionOne = actionOne;
        this.divider = divider;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
    }

    /**
     * Delegates to the four-argument form with the library's default binding component, so both
     * paths end in the same inflateInternal call.
     */
    public static BikeCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BikeCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // inflateInternal inflates the fixed layout resource into viewGroup and attaches it only
        // when b is true; the result is cast to this type.
        return (BikeCardBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131558542, viewGroup, b, o);
    }

    public abstract void setBike(final Bike p0);
}
