/*
 * Declares the base binding for the contact-selection layout: the contact list view, plus a
 * loading flag and an invite listener, each with a getter here and an abstract setter that the
 * subclass implements. Callers get an instance through the static inflate method.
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
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.R;

import app.invite.InviteListener;

/**
 * Base binding for fragment_select_contact: the contact list, a loading indicator and the button
 * that hands the selection to the listener.
 */
public abstract class FragmentEmergencyContactsBinding extends ViewDataBinding {
    /**
     * The list the layout maps, exposed so the screen can attach its adapter and layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected boolean mLoading;

    @Bindable
    protected InviteListener mListener;

    /**
     * Only the list view is passed up, and the two variables start unset until their setters run.
     */
    protected FragmentEmergencyContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setLoading(boolean loading);

    /**
     * Returns the last stored value, which only the subclass setter changes.
     */
    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setListener(@Nullable InviteListener listener);

    @Nullable
    public InviteListener getListener() {
        // May be null until setListener is called.
        return mListener;
    }

    @NonNull
    public static FragmentEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_select_contact, whose resource name differs from the class name.
        return ViewDataBinding.<FragmentEmergencyContactsBinding>inflateInternal(inflater, R.layout.fragment_select_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
