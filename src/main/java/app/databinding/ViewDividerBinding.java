/*
 * Abstract binding for a divider row with title and subtitle text views and one boolean variable,
 * dividerVisible, whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewDividerBinding extends ViewDataBinding {
    @NonNull
    public final View viewDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubtitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    /**
     * Reads false until setDividerVisible runs.
     */
    protected boolean dividerVisible;

    protected ViewDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View viewDivider, androidx.appcompat.widget.AppCompatTextView textTitle, androidx.appcompat.widget.AppCompatTextView textSubtitle, androidx.constraintlayout.widget.ConstraintLayout layoutRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewDivider = viewDivider;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.layoutRoot = layoutRoot;
    }

    public abstract void setDividerVisible(boolean dividerVisible);

}
