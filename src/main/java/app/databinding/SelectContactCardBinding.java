/*
 * Declares the contact card binding type with two bindable values, a contact name and a listener.
 * It exposes them through abstract setters and plain getters, and adds an inflate factory.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

import app.invite.InvitesView;

/**
 * Base binding for layout_select_contact_card: shows the chosen contacts' names; a click on the
 * card goes to the listener.
 */
public abstract class SelectContactCardBinding extends ViewDataBinding {

    /**
     * Backing value for getContactName. The concrete setter writes it and schedules the rebind.
     */
    @Bindable
    protected String mContactName;

    @Bindable
    protected InvitesView mListener;

    protected SelectContactCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value and schedule a rebind. The text changes on the next bind,
     * not during this call.
     */
    public abstract void setContactName(@Nullable String contactName);

    @Nullable
    public String getContactName() {
        return mContactName;
    }

    /**
     * Implementations replace the card's click handler on the next rebind. Passing null leaves the
     * card with no handler.
     */
    public abstract void setListener(@Nullable InvitesView listener);

    @Nullable
    public InvitesView getListener() {
        return mListener;
    }

    @NonNull
    public static SelectContactCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SelectContactCardBinding>inflateInternal(inflater, R.layout.layout_select_contact_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
