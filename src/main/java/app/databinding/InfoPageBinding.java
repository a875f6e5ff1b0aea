/*
 * Declares the typed base of a data binding for the info page. The three views are exposed as
 * final fields, a concrete subclass supplies them after mapping the layout, and the static inflate
 * method creates whichever binding the library registers for that layout.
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
 * Base binding for fragment_info_page: an image, a title and a description.
 */
public abstract class InfoPageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    protected InfoPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageView, AppCompatTextView titleText, AppCompatTextView descriptionText) {
        // The base keeps the root and the count of observed fields, which InfoPageBindingImpl
        // passes as zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static InfoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, and attaches the result to root only when
        // attachToRoot is true.
        return ViewDataBinding.<InfoPageBinding>inflateInternal(inflater, R.layout.fragment_info_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
