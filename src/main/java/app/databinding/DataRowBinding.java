package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.bike.view.MessageView;

/**
 * One contact row of the dealer section: a text whose click sends the row's tag and the shown text
 * to listener.
 */
public abstract class DataRowBinding extends ViewDataBinding {
    public final AppCompatTextView nameText;
    protected String tag;
    protected MessageView listener;

    protected DataRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setTag(@Nullable String tag);

    public abstract void setListener(@Nullable MessageView listener);
}
