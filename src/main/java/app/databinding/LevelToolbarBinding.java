package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.toolbar.ToolbarListener;

/**
 * Base binding for layout_level_toolbar: the toolbar of a level screen, with its title and an
 * action button whose tap goes to the listener.
 */
public abstract class LevelToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton actionButton;

    @NonNull
    public final AppCompatTextView titleView;

    protected ToolbarListener mListener;

    protected String mTitle;

    protected LevelToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton actionButton, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
    }

    public abstract void setListener(@Nullable ToolbarListener listener);

    public abstract void setTitle(@Nullable String title);
}
