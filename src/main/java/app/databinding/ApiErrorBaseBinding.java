/*
 * Holds the references a subclass passes in, the included API error card's binding and the root
 * RelativeLayout; it declares no variables, setters or inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a screen that shows the included API error card.
 */
public abstract class ApiErrorBaseBinding extends ViewDataBinding {

    @NonNull
    public final CardTextBinding2 layoutApiError;

    @NonNull
    public final RelativeLayout rootLayout;

    protected ApiErrorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardTextBinding2 layoutApiError, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutApiError = layoutApiError;
        this.rootLayout = rootLayout;
    }
}
