/*
 * Binds a screen of five reason cards plus a name text and a follow button to a RequestListener
 * view model. setStats, setHighlighted and setViewModel each store a value, set their own dirty
 * bit and schedule a rebind. executeBindings draws a highlight stroke on the card that matches the
 * chosen ReturnReason. It also uses the highlighted flag to hide or show the cards and to swap the
 * banner colour, button label and texts. Clicks go through numbered ClickListener callbacks into
 * onClick, which sends the matching reason, a request or a cancel to the view model.
 */
package app.databinding;

import com.privalio.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import callback.ClickListener;
import app.ride.events.ReturnReason;
import app.bike3.RequestListener;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Implements ClickHandler so the seven numbered listeners can route back into onClick.
 */
public class ReportReasonBinding extends ProfileCardsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Views that have only an id take slots 11 to 15, after the ten views that have bindings.
        sViewsWithIds.put(R.id.findBacOption, 11);
        sViewsWithIds.put(R.id.findBacIcon, 12);
        sViewsWithIds.put(R.id.findBacTitleLayout, 13);
        sViewsWithIds.put(R.id.buttonLayout, 14);
        sViewsWithIds.put(R.id.banner, 15);
    }

    /**
     * Bits: 0x1 is the view model, 0x2 the stats, 0x4 the highlighted flag and 0x8 a full rebind.
     * executeBindings also ORs higher bits into its local copy while choosing branches.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView rootScroll;
    /**
     * Each callback number maps to an onClick case: numbers 2 to 6 sit on the first to fifth
     * cards, 1 on nameText and 7 on followButton.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;


    public ReportReasonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ReportReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five MaterialCardView slots 5 to 9 come first, and the other slots follow the
        // superclass parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[5]
            , (MaterialCardView) bindings[6]
            , (MaterialCardView) bindings[7]
            , (MaterialCardView) bindings[8]
            , (MaterialCardView) bindings[9]
            , (AppCompatTextView) bindings[1]
            , (AppCompatButton) bindings[10]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[12]
            , (CardView) bindings[11]
            , (LinearLayout) bindings[15]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.thirdCard.setTag(null);
        this.fourthCard.setTag(null);
        this.fifthCard.setTag(null);
        this.nameText.setTag(null);
        this.followButton.setTag(null);
        this.bannerLayout.setTag(null);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.countText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        mCallback2 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 6);
        mCallback3 = new ClickListener(this, 3);
        mCallback7 = new ClickListener(this, 7);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 5);
        invalidateAll ();
    }
    @Override
    public  void setStats(ReturnReason Stats) {
        this.mStats = Stats;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public  void setHighlighted(Boolean highlighted) {
        this.mHighlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public  void setViewModel(RequestListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public final void onClick(int mSourceId, View callbackArg_0) {
        switch(mSourceId) {
            case 2: {
                // viewModelJavaLangObjectNull
                boolean viewModelJavaLangObjectNull = false;
                RequestListener viewModel = mViewModel;
    
    
    
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
    
    
                    viewModel.onResponse(ReturnReason.AccidentallyReported);
                }
                break;
            }
            case 6: {
                RequestListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onResponse(ReturnReason.Other);
                }
                break;
            }
            case 3: {
                RequestListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onResponse(ReturnReason.Found);
                }
                break;
            }
            case 7: {
                RequestListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRequest();
                }
                break;
            }
            case 4: {
                RequestListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onResponse(ReturnReason.PoliceReturned);
                }
                break;
            }
            case 1: {
                RequestListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancel();
                }
                break;
            }
            case 5: {
                // viewModelJavaLangObjectNull
                boolean viewModelJavaLangObjectNull = false;
                RequestListener viewModel = mViewModel;
    
    
    
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
    
    
                    viewModel.onResponse(ReturnReason.LookMyself);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, then computes everything outside the lock
        // from the current mStats and mHighlighted.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReturnReason stats = mStats;
        Boolean highlighted = mHighlighted;
        // 0xa is the stats bit 0x2 plus the full-rebind bit 0x8. Strokes are therefore computed
        // after setStats or invalidateAll, but not after setHighlighted alone, since 0x4 & 0xa is
        // 0.
        long statsFlags = dirtyFlags & 0xaL;
        int firstCardStrokeColor;
        int thirdCardStrokeColor;
        int fourthCardStrokeColor;
        int fifthCardStrokeColor;
        int secondCardStrokeColor;
        if (statsFlags != 0) {
            // Because stats holds a single enum value, at most one of these five comparisons is
            // true. With stats null, all are false.
            boolean accidentallyReportedStats = stats == ReturnReason.AccidentallyReported;
            boolean policeReturnedStats = stats == ReturnReason.PoliceReturned;
            boolean lookMyselfStats = stats == ReturnReason.LookMyself;
            boolean otherStats = stats == ReturnReason.Other;
            boolean foundStats = stats == ReturnReason.Found;
            if (statsFlags != 0) {
                dirtyFlags |= accidentallyReportedStats ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= policeReturnedStats ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= lookMyselfStats ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= otherStats ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= foundStats ? 0x8000L : 0x4000L;
            }
            // the card of the selected reason gets the highlight stroke
            firstCardStrokeColor = accidentallyReportedStats ? getColorFromResource(firstCard, 2131099731) : getColorFromResource(firstCard, 2131100802);
            thirdCardStrokeColor = policeReturnedStats ? getColorFromResource(thirdCard, 2131099731) : getColorFromResource(thirdCard, 2131100802);
            fourthCardStrokeColor = lookMyselfStats ? getColorFromResource(fourthCard, 2131099731) : getColorFromResource(fourthCard, 2131100802);
            fifthCardStrokeColor = otherStats ? getColorFromResource(fifthCard, 2131099731) : getColorFromResource(fifthCard, 2131100802);
            secondCardStrokeColor = foundStats ? getColorFromResource(secondCard, 2131099731) : getColorFromResource(secondCard, 2131100802);
        }
        else {
            // These zeros never reach a view, because the stroke block at the end is guarded by
            // the same 0xa mask that chooses this branch.
            secondCardStrokeColor = 0;
            firstCardStrokeColor = 0;
            thirdCardStrokeColor = 0;
            fourthCardStrokeColor = 0;
            fifthCardStrokeColor = 0;
        }
        // 0xc is the highlighted bit 0x4 plus the full-rebind bit 0x8. For example, a full rebind
        // while highlighted is still null computes every value as not highlighted.
        long highlightedFlags = dirtyFlags & 0xcL;
        String countTextString;
        String followButtonText;
        String labelTextString;
        boolean highlightedValue;
        int cardsVisibility;
        int reasonsLayoutColor;
        if (highlightedFlags != 0) {
            highlightedValue = ViewDataBinding.safeUnbox(highlighted);
            if (highlightedFlags != 0) {
                dirtyFlags |= highlightedValue ? 665632L : 332816L;
            }
            // Each resource is picked by the flag, one id for true and another for false, and read
            // through each view's own resources.
            reasonsLayoutColor = getColorFromResource(bannerLayout, highlightedValue ? 2131100824 : 2131100818);
            countTextString = countText.getResources().getString(highlightedValue ? 2131953123 : 2131953400);
            followButtonText = highlightedValue ? followButton.getResources().getString(2131952889) : followButton.getResources().getString(2131952697);
            // 8 hides the reason cards, 0 shows them
            cardsVisibility = highlightedValue ? 8 : 0;
            labelTextString = labelText.getResources().getString(highlightedValue ? 2131953138 : 2131951830);
        }
        else {
            // These defaults are never written to views, because the block that applies them runs
            // under the same 0xc mask as the branch that sets them.
            countTextString = null;
            followButtonText = null;
            labelTextString = null;
            cardsVisibility = 0;
            highlightedValue = false;
            reasonsLayoutColor = 0;
        }
        // With highlighted true, the five cards and nameText are hidden and followButton is
        // enabled. With false, they show and the button is disabled.
        if ((dirtyFlags & 0xcL) != 0) {
            firstCard.setVisibility(cardsVisibility);
            secondCard.setVisibility(cardsVisibility);
            thirdCard.setVisibility(cardsVisibility);
            fourthCard.setVisibility(cardsVisibility);
            fifthCard.setVisibility(cardsVisibility);
            nameText.setVisibility(cardsVisibility);
            followButton.setEnabled(highlightedValue);
            TextViewBindingAdapter.setText(followButton, followButtonText);
            ViewBindingAdapter.setBackground(bannerLayout, Converters.convertColorToDrawable(reasonsLayoutColor));
            TextViewBindingAdapter.setText(countText, countTextString);
            TextViewBindingAdapter.setText(labelText, labelTextString);
        }
        // Listeners are attached once per full rebind. They stay valid across view-model changes
        // because they look up mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            firstCard.setOnClickListener(mCallback2);
            secondCard.setOnClickListener(mCallback3);
            thirdCard.setOnClickListener(mCallback4);
            fourthCard.setOnClickListener(mCallback5);
            fifthCard.setOnClickListener(mCallback6);
            nameText.setOnClickListener(mCallback1);
            followButton.setOnClickListener(mCallback7);
        }
        // Applies the strokes computed above. For example, stats Found gives secondCard the
        // highlight colour and the other four cards the plain colour.
        if ((dirtyFlags & 0xaL) != 0) {
            firstCard.setStrokeColor(firstCardStrokeColor);
            secondCard.setStrokeColor(secondCardStrokeColor);
            thirdCard.setStrokeColor(thirdCardStrokeColor);
            fourthCard.setStrokeColor(fourthCardStrokeColor);
            fifthCard.setStrokeColor(fifthCardStrokeColor);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which every guarded mask includes, so the next pass rebuilds
                // strokes, highlight state and listeners together.
                mDirtyFlags = 0x8l;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            setStats((ReturnReason) variable);
        }
        else if (46 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (265 == variableId) {
            setViewModel((RequestListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
