/*
 * Stores a row layout, its icon and two text labels, plus primary and secondary text variables;
 * the constructor only keeps the views it is given, and no setters are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LabelRowBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final AppCompatImageView icon;
    public final AppCompatTextView primaryLabel;
    public final AppCompatTextView secondaryLabel;
    /**
     * Both texts stay null until a subclass assigns them; nothing in this class reads them.
     */
    protected String secondaryText;
    protected String primaryText;

    protected LabelRowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, AppCompatImageView icon, AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
}
