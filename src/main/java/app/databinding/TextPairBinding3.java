/*
 * Declares a binding base for a layout with a title and a subtitle text view, plus title, subtitle
 * and view-model variables. The constructor only stores the two views, and a subclass implements
 * the three setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.bike.listeners.DetailViewModel;

public abstract class TextPairBinding3 extends ViewDataBinding {

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    protected DetailViewModel viewModel;
    protected String title;
    protected String subtitle;

    protected TextPairBinding3(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setViewModel(DetailViewModel viewModel);
}
