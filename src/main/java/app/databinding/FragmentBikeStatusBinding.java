/*
 * Binds a four-card choice screen to a DeletionReason and a SurveyListener. setBikeStatus stores
 * the reason, sets a dirty bit and requests a rebind. executeBindings then compares the reason
 * with four values, giving the matching card one stroke color and every other card another. Each
 * card and the action button share this object as click handler through numbered listeners.
 * onClick maps each number to a reason handed to the listener, or to onSurveyClosed. The listener
 * is read when a click arrives, so setting it changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.R;
import survey.DeletionReason;
import listeners.SurveyListener;

public class FragmentBikeStatusBinding extends app.databinding.FragmentStatusBinding implements handlers.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of untagged views to slots in the bindings array. Slots 0 to 5 hold the
        // root, the four cards and the button, so slots 6 to 10 here make the eleven passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_detail, 6);
        sViewsWithIds.put(R.id.text_subtitle, 7);
        sViewsWithIds.put(R.id.image_icon, 8);
        sViewsWithIds.put(R.id.layout_root, 9);
        sViewsWithIds.put(R.id.text_title, 10);
    }
    @NonNull
    private final ScrollView scrollView;
    /**
     * There is one listener per clickable view, each carrying the id that onClick switches on.
     * Each is built once and attached only on the invalidate-all pass.
     */
    @NonNull
    private final View.OnClickListener mCallback5;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback1;

    public FragmentBikeStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all eleven views in one pass and hands the array to the private constructor, which
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBikeStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must agree with sViewsWithIds and the layout: 1 to 4 are the cards, 5 the
        // button, and 6 to 10 the untagged views. Zero local fields are passed because nothing
        // observable is tracked.
        super(bindingComponent, root, 0, (com.google.android.material.card.MaterialCardView) bindings[1], (com.google.android.material.card.MaterialCardView) bindings[2], (com.google.android.material.card.MaterialCardView) bindings[3], (com.google.android.material.card.MaterialCardView) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Clears the binding tags that let mapBindings find these views, now that the views are
        // held in fields.
        this.cardOne.setTag(null);
        this.cardTwo.setTag(null);
        this.cardThree.setTag(null);
        this.cardFour.setTag(null);
        this.buttonAction.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);

        // The number given to each listener is the case it reaches in onClick: 1 to 4 pick a
        // card's reason, and 5 closes the survey.
        this.mCallback5 = new handlers.ClickListener(this, 5);
        this.mCallback4 = new handlers.ClickListener(this, 4);
        this.mCallback2 = new handlers.ClickListener(this, 2);
        this.mCallback3 = new handlers.ClickListener(this, 3);
        this.mCallback1 = new handlers.ClickListener(this, 1);
        // Leaves only the invalidate-all bit set, so the first executeBindings both attaches
        // listeners and paints the strokes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is set; there is no included binding to ask as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4 alone. 0x4 passes both the 0x4 and 0x5 masks in
            // executeBindings, so every bound view is written again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during this pass marks
        // a new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so that all four comparisons see the same value.
        DeletionReason bikeStatus = this.bikeStatus;
        int cardTwoStrokeColorCardStrokeColorBlueAndCardTwoStrokeColorWhite = 0;
        int cardThreeStrokeColorCardStrokeColorBlueAndCardThreeStrokeColorWhite = 0;
        int cardFourStrokeColorCardStrokeColorBlueAndCardFourStrokeColorWhite = 0;
        int cardOneStrokeColorCardStrokeColorBlueAndCardOneStrokeColorWhite = 0;

        boolean bikeStatusEqualsStolenBike = false;

        boolean bikeStatusEqualsNoUse = false;

        boolean bikeStatusEqualsOther = false;

        boolean bikeStatusEqualsSoldBike = false;

        // 0x5 means bikeStatus changed (0x1) or invalidate-all (0x4). For example, after
        // setBikeStatus only 0x1 is set, so the strokes are recomputed and the listeners are left
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {



                    bikeStatusEqualsStolenBike = bikeStatus == DeletionReason.StolenBike;
                    bikeStatusEqualsNoUse = bikeStatus == DeletionReason.NoUse;
                    bikeStatusEqualsOther = bikeStatus == DeletionReason.Other;
                    bikeStatusEqualsSoldBike = bikeStatus == DeletionReason.SoldBike;
            // Bits 0x8 to 0x400 only record, in this local copy, which branch each comparison
            // took; no later check reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(bikeStatusEqualsStolenBike) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(bikeStatusEqualsNoUse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(bikeStatusEqualsOther) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(bikeStatusEqualsSoldBike) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // A card gets the first color resource when its reason equals bikeStatus and the
                // second otherwise. A null status equals none of the four, so every card gets the
                // second.
                cardTwoStrokeColorCardStrokeColorBlueAndCardTwoStrokeColorWhite = bikeStatusEqualsStolenBike ? getColorFromResource(cardTwo, 2131099731) : getColorFromResource(cardTwo, 2131100802);
                cardThreeStrokeColorCardStrokeColorBlueAndCardThreeStrokeColorWhite = bikeStatusEqualsNoUse ? getColorFromResource(cardThree, 2131099731) : getColorFromResource(cardThree, 2131100802);
                cardFourStrokeColorCardStrokeColorBlueAndCardFourStrokeColorWhite = bikeStatusEqualsOther ? getColorFromResource(cardFour, 2131099731) : getColorFromResource(cardFour, 2131100802);
                cardOneStrokeColorCardStrokeColorBlueAndCardOneStrokeColorWhite = bikeStatusEqualsSoldBike ? getColorFromResource(cardOne, 2131099731) : getColorFromResource(cardOne, 2131100802);
        }

        // Only invalidate-all attaches listeners, since the listener objects never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardOne.setOnClickListener(mCallback1);
            this.cardTwo.setOnClickListener(mCallback2);
            this.cardThree.setOnClickListener(mCallback3);
            this.cardFour.setOnClickListener(mCallback4);
            this.buttonAction.setOnClickListener(mCallback5);
        }
        // Uses the same mask as the computation above, so strokes are written only when they were
        // computed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardOne.setStrokeColor(cardOneStrokeColorCardStrokeColorBlueAndCardOneStrokeColorWhite);
            this.cardTwo.setStrokeColor(cardTwoStrokeColorCardStrokeColorBlueAndCardTwoStrokeColorWhite);
            this.cardThree.setStrokeColor(cardThreeStrokeColorCardStrokeColorBlueAndCardThreeStrokeColorWhite);
            this.cardFour.setStrokeColor(cardFourStrokeColorCardStrokeColorBlueAndCardFourStrokeColorWhite);
        }
    }

    @Override
    public void setBikeStatus(@Nullable DeletionReason bikeStatus) {
        // Stores the field before setting the bit, so the next pass reads the new value; 0x1
        // repaints only the strokes.
        this.bikeStatus = bikeStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 71 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setStatusViewModel(@Nullable SurveyListener statusViewModel) {
        // Sets 0x2, which no mask in executeBindings includes, so no view changes; onClick reads
        // this field when a click arrives.
        this.statusViewModel = statusViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }


    @Override
    public final void onClick(final int id, final View view) {
        // Ids 1 to 4 are cards one to four, paired with SoldBike, StolenBike, NoUse and Other, the
        // same pairing executeBindings uses for strokes. Each case reads the field once and does
        // nothing while it is null.
        switch(id) {
            case 1: {
                SurveyListener statusViewModel = this.statusViewModel;
                boolean statusViewModelJavaLangObjectNull = false;



                statusViewModelJavaLangObjectNull = (statusViewModel) != (null);
                if (statusViewModelJavaLangObjectNull) {

                    statusViewModel.onReasonSelected(DeletionReason.SoldBike);
                }
                break;
            }
            case 2: {
                SurveyListener statusViewModel = this.statusViewModel;
                boolean statusViewModelJavaLangObjectNull = false;



                statusViewModelJavaLangObjectNull = (statusViewModel) != (null);
                if (statusViewModelJavaLangObjectNull) {

                    statusViewModel.onReasonSelected(DeletionReason.StolenBike);
                }
                break;
            }
            case 3: {
                SurveyListener statusViewModel = this.statusViewModel;
                boolean statusViewModelJavaLangObjectNull = false;



                statusViewModelJavaLangObjectNull = (statusViewModel) != (null);
                if (statusViewModelJavaLangObjectNull) {

                    statusViewModel.onReasonSelected(DeletionReason.NoUse);
                }
                break;
            }
            case 4: {
                SurveyListener statusViewModel = this.statusViewModel;
                boolean statusViewModelJavaLangObjectNull = false;



                statusViewModelJavaLangObjectNull = (statusViewModel) != (null);
                if (statusViewModelJavaLangObjectNull) {

                    statusViewModel.onReasonSelected(DeletionReason.Other);
                }
                break;
            }
            // Id 5 comes from the action button's listener.
            case 5: {
                SurveyListener statusViewModel = this.statusViewModel;
                boolean statusViewModelJavaLangObjectNull = false;



                statusViewModelJavaLangObjectNull = (statusViewModel) != (null);
                if (statusViewModelJavaLangObjectNull) {

                    statusViewModel.onSurveyClosed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bikeStatus
        flag 1 (0x2L): statusViewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes each known variable id to its setter and returns false for any other id; a value
        // of the wrong type fails the cast.
        boolean variableSet = true;
        if (71 == variableId) {
            setBikeStatus((DeletionReason) variable);
        }
        else if (265 == variableId) {
            setStatusViewModel((SurveyListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
