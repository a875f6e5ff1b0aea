/*
 * Typed binding for a page with an included header row, a title, a subtitle, an icon and an action
 * button. The implementation's constructor hands over the mapped views, with the header as its own
 * ToggleRowBinding, and this base keeps them in public final fields for callers. inflate builds
 * the binding from R.layout.fragment_welcome_page through ViewDataBinding.inflateInternal with
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

import app.bike.callback.LevelTwoListener;

/**
 * Base binding for a level-two page with the header, a title, a subtitle, an image and one action
 * button. The subclass implements setListener.
 */
public abstract class LevelTwoActionsBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * This is the included header's binding rather than a plain view, so the header's own
     * variables and rebinds can be driven through it.
     */
    @NonNull
    public final ToggleRowBinding headerInclude;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * The listener last given to setListener; this base class itself never reads it.
     */
    protected LevelTwoListener mListener;

    protected LevelTwoActionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleView, AppCompatImageView iconView, ToggleRowBinding headerInclude,
            AppCompatButton actionButton, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.headerInclude = headerInclude;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
    }

    public abstract void setListener(@Nullable LevelTwoListener listener);

    @NonNull
    public static LevelTwoActionsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LevelTwoActionsBaseBinding>inflateInternal(inflater, R.layout.fragment_welcome_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
