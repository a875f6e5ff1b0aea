/*
 * Abstract base for a pager page binding that holds the four page views as public fields. The
 * subclass that the data binding runtime creates fills these fields from the inflated layout.
 * inflate passes the layout id and the default binding component to inflateInternal, which returns
 * that implementation typed as this base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.privalio.R;
import com.privalio.customviews.AnimatedActionView;

/**
 * Base binding for layout_item_location_onboarding_pager. A page's title, image,
 * description and action view; the pager adapter fills them.
 */
public abstract class OnboardingPageBinding extends ViewDataBinding {

    public final AnimatedActionView actionView;
    public final AppCompatTextView title;
    public final AppCompatImageView image;
    public final AppCompatTextView description;

    protected OnboardingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AnimatedActionView actionView, AppCompatTextView title, AppCompatImageView image,
            AppCompatTextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.title = title;
        this.image = image;
        this.description = description;
    }

    @NonNull
    public static OnboardingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil's default component, so any binding adapters registered
        // there apply to this layout.
        return ViewDataBinding.<OnboardingPageBinding>inflateInternal(inflater, R.layout.layout_item_location_onboarding_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
