/*
 * Declares the diagnosis card's six views and its five variables for the generated subclass. The
 * constructor stores the views the subclass supplies. inflate builds fragment_ts_diagnosis_card
 * through the default binding component. Each abstract setter is implemented by the subclass,
 * which flags the change and requests a rebind. Only the title and the action text have getters
 * here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

import app.listener.ActionListener;

/**
 * Base binding for fragment_ts_diagnosis_card: a card over a full-page background, with a title,
 * a description, an action button and a close button. Both buttons go to handler.
 */
public abstract class DiagnosisCardBinding extends ViewDataBinding {
    /**
     * Background and card are only located by id; no variable drives them.
     */
    public final View background;
    public final CardView card;
    public final AppCompatTextView titleView;
    public final AppCompatTextView descriptionView;
    public final AppCompatButton actionButton;
    public final AppCompatButton closeButton;
    /**
     * Values behind the setters, written only by the subclass and shown by its executeBindings on
     * the next pass.
     */
    protected String title;
    protected String description;
    protected String actionText;
    protected String closeText;
    /**
     * Read by the subclass at click time; while it is null, both buttons ignore clicks.
     */
    protected ActionListener handler;

    protected DiagnosisCardBinding(Object _bindingComponent, View _root, int _localFieldCount, View background, CardView card, AppCompatTextView titleView, AppCompatTextView descriptionView, AppCompatButton actionButton, AppCompatButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.card = card;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setDescription(@Nullable String description);

    public abstract void setActionText(@Nullable String actionText);

    public abstract void setCloseText(@Nullable String closeText);

    public abstract void setHandler(@Nullable ActionListener handler);

    /**
     * Returns the last value given to setTitle, or null before any call.
     */
    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Nullable
    public String getActionText() {
        return this.actionText;
    }

    @NonNull
    public static DiagnosisCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DiagnosisCardBinding>inflateInternal(inflater, R.layout.fragment_ts_diagnosis_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
