/*
 * Abstract binding for the status choice screen: four cards, an action button, and title,
 * subtitle, detail and icon views. It also holds a SurveyListener and a DeletionReason. Subclasses
 * such as FragmentBikeStatusBinding implement both setters and decide how the views react, while
 * getBikeStatus returns the stored reason.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import survey.DeletionReason;
import listeners.SurveyListener;

public abstract class FragmentStatusBinding extends ViewDataBinding {
    /**
     * FragmentBikeStatusBinding pairs cards one to four with SoldBike, StolenBike, NoUse and
     * Other, both for clicks and for stroke colors.
     */
    public final com.google.android.material.card.MaterialCardView cardOne;
    public final com.google.android.material.card.MaterialCardView cardTwo;
    public final com.google.android.material.card.MaterialCardView cardThree;
    public final com.google.android.material.card.MaterialCardView cardFour;
    public final androidx.appcompat.widget.AppCompatButton buttonAction;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final androidx.appcompat.widget.AppCompatImageView imageIcon;
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    public final androidx.appcompat.widget.AppCompatTextView textSubtitle;
    public final androidx.appcompat.widget.AppCompatTextView textDetail;
    /**
     * FragmentBikeStatusBinding reads this at click time and ignores clicks while it is null.
     */
    protected SurveyListener statusViewModel;
    /**
     * In FragmentBikeStatusBinding, null matches no card, so every card gets the unselected
     * stroke.
     */
    protected DeletionReason bikeStatus;

    protected FragmentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardOne, com.google.android.material.card.MaterialCardView cardTwo, com.google.android.material.card.MaterialCardView cardThree, com.google.android.material.card.MaterialCardView cardFour, androidx.appcompat.widget.AppCompatButton buttonAction, androidx.constraintlayout.widget.ConstraintLayout layoutRoot, androidx.appcompat.widget.AppCompatImageView imageIcon, androidx.appcompat.widget.AppCompatTextView textTitle, androidx.appcompat.widget.AppCompatTextView textSubtitle, androidx.appcompat.widget.AppCompatTextView textDetail
    ) {
        // Stores the views as given; subclasses fill them from their bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.buttonAction = buttonAction;
        this.layoutRoot = layoutRoot;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDetail = textDetail;
    }

    @NonNull
    public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout with this resource id; attachToRoot decides whether the view is
        // added to root.
        return inflateInternal(inflater, 2131558481, root, attachToRoot, bindingComponent);
    }

    public abstract void setStatusViewModel(@Nullable SurveyListener statusViewModel);

    public abstract void setBikeStatus(@Nullable DeletionReason bikeStatus);

    @Nullable
    public DeletionReason getBikeStatus() {
        return bikeStatus;
    }
}
