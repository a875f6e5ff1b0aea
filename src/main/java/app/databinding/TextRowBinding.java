/*
 * Base for a data-binding class over a single text view, with two String variables whose setters a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {

    public final TextView textView;
    protected String first;
    protected String second;

    protected TextRowBinding(final Object o, final View view, final int n, final TextView textView) {
        super(o, view, n);
        this.textView = textView;
    }

    public abstract void setFirst(final String p0);

    public abstract void setSecond(final String p0);
}
