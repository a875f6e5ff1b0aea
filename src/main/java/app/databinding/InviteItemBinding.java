/*
 * Declares the image, text, row and card views of an invite item inside a root ConstraintLayout. A
 * subclass binds an InviteModel and a ContactRowModel through the abstract setters. inflate and
 * inflateWithComponent give callers an instance for this layout, using the default component when
 * none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.features.ContactRowModel;

import com.privalio.drarorio.sdk.data.InviteModel;

public abstract class InviteItemBinding extends ViewDataBinding {
    public final AppCompatImageView acceptIcon;
    public final LinearLayoutCompat actionRow;
    public final AppCompatImageView avatarIcon;
    public final CardView cardView;
    public final AppCompatImageView declineIcon;
    public final AppCompatTextView inviteSubtitle;
    public final AppCompatTextView inviteTitle;
    /**
     * Protected storage for the implementing setInvite. It starts null.
     */
    protected InviteModel invite;
    public final ConstraintLayout rootLayout;
    protected ContactRowModel viewModel;

    /**
     * The parameter order differs from the field order, so a subclass must pass views in this
     * list's order. obj, view and i go to ViewDataBinding.
     */
    protected InviteItemBinding(Object obj, View view, int i, AppCompatImageView acceptIcon, AppCompatImageView declineIcon, AppCompatTextView inviteTitle, AppCompatImageView avatarIcon, LinearLayoutCompat actionRow, AppCompatTextView inviteSubtitle, CardView cardView, ConstraintLayout rootLayout) {
        super(obj, view, i);
        this.acceptIcon = acceptIcon;
        this.declineIcon = declineIcon;
        this.inviteTitle = inviteTitle;
        this.avatarIcon = avatarIcon;
        this.actionRow = actionRow;
        this.inviteSubtitle = inviteSubtitle;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
    }

    /**
     * Same as inflateWithComponent with DataBindingUtil's default component.
     */
    public static InviteItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InviteItemBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent true adds the inflated root to viewGroup at once. False only uses
        // viewGroup for layout parameters. The result of inflateInternal is cast to this type.
        return (InviteItemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558642, viewGroup, attachToParent, obj);
    }

    public abstract void setViewModel(ContactRowModel viewModel);

    public abstract void setInvite(InviteModel invite);
}
