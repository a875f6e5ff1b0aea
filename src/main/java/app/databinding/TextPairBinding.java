/*
 * Abstract data-binding base for a two-text row. It holds the two AppCompatTextView references and
 * the two string values that a generated subclass renders into them. The static inflate builds the
 * concrete binding from layout_item_ride_header using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

/**
 * Base binding for a row of two texts. The subclass binds firstValue and secondValue to them.
 */
public abstract class TextPairBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    protected String firstValue;

    protected String secondValue;

    /**
     * Both view fields are final, so the subclass must pass both views here. _localFieldCount is
     * handed to ViewDataBinding unchanged.
     */
    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView firstText, AppCompatTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TextPairBinding>inflateInternal(inflater, R.layout.layout_item_ride_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
