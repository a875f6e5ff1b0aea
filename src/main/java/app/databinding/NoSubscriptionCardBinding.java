/*
 * Declares the no subscription card binding: title, description and action button views plus four
 * variables. The variables are the owner, who handles the button, and the three strings shown. The
 * fields are protected so the implementing class can store them in its setters and read them while
 * binding or on click. inflate builds the card with the default binding component and returns the
 * binding registered for its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

import profile.UserProfile;

/**
 * Base binding for no_subscription_card: a title, a description and an action button whose click goes
 * to the owner.
 */
public abstract class NoSubscriptionCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Read only when the action button is clicked; a null owner makes the click do nothing.
     */
    protected UserProfile owner;

    protected String title;

    protected String description;

    /**
     * Becomes the action button's label, while the title and description strings fill the two text
     * views.
     */
    protected String actionText;

    protected NoSubscriptionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatTextView descriptionText, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
    }

    public abstract void setOwner(@Nullable UserProfile owner);

    public abstract void setTitle(@Nullable String title);

    public abstract void setDescription(@Nullable String description);

    public abstract void setActionText(@Nullable String actionText);

    @NonNull
    public static NoSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NoSubscriptionCardBinding>inflateInternal(inflater, R.layout.no_subscription_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
