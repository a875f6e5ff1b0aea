/*
 * Abstract base for the troubleshooting onboarding screen binding. It exposes the background,
 * container, pager, indicator and next button as fields. It also keeps the back listener in a
 * protected field that the subclass's setListener fills. inflate hands the layout id to the data
 * binding runtime, which builds the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privalio.R;
import com.privalio.customviews.IndicatorView;

import app.listener.BackListener;

/**
 * Base binding for fragment_troubleshooting_onboarding: a pager with its indicator and next
 * button over a background, inside an animated container. The next button goes to listener.
 */
public abstract class OnboardingScreenBinding extends ViewDataBinding {
    public final View backgroundView;
    public final View container;
    public final ViewPager viewPager;
    public final IndicatorView indicator;
    public final AppCompatButton nextButton;
    /**
     * Null until setListener runs; the subclass reads it when the next button is tapped.
     */
    protected BackListener listener;

    protected OnboardingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView, View container, ViewPager viewPager, IndicatorView indicator, AppCompatButton nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.container = container;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.nextButton = nextButton;
    }

    /**
     * Implementations store the listener in the field above; the value may be null.
     */
    public abstract void setListener(@Nullable BackListener listener);

    @NonNull
    public static OnboardingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<OnboardingScreenBinding>inflateInternal(inflater, R.layout.fragment_troubleshooting_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
