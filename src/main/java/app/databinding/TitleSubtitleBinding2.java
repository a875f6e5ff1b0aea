/*
 * Abstract binding base that keeps the subtitle and title text views and three nullable string
 * variables, leaving each setter to a concrete subclass that stores the value and schedules a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a title and a subtitle. The subclass implements the setters.
 */
public abstract class TitleSubtitleBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    protected String title;

    protected String subtitle;

    protected String message;

    /**
     * The argument order is subtitle view before title view, so a subclass must pass them in that
     * order or the two fields are swapped.
     */
    protected TitleSubtitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView subtitleText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setMessage(@Nullable String message);
}
