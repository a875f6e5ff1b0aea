/*
 * Binds a detail screen to eight bound values and a click handler. Each setter stores its value,
 * sets one bit in mDirtyFlags under the lock and requests a rebind. executeBindings snapshots and
 * clears the bits and recomputes only the derived values whose bits are set. It pushes them into
 * its own views and into six included child bindings, then runs those children's pending bindings.
 * Seven ClickListener instances route clicks back to onClick by source id, and onClick forwards
 * them to the handler set at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

import app.R;
import app.ui.listener.ItemListener;
import callback.ClickListener;
import androidx.databinding.adapters.Converters;

public class DetailPanelBinding extends SearchScreenBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 29 slots. The view in slot 1 includes the level-two header (slot 14) and
        // the floater card (19). Slots 2 and 3 each include a text label (16 and 15), and slot 5
        // includes two stats boxes (17 and 18).
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_level_two_header", "layout_floater_card"},
            new int[] {14, 19},
            new int[] {R.layout.fragment_level_two_header, R.layout.layout_floater_card});
        sIncludes.setIncludes(2, 
            new String[] {"layout_text_label"},
            new int[] {16},
            new int[] {R.layout.layout_text_label});
        sIncludes.setIncludes(3, 
            new String[] {"layout_text_label"},
            new int[] {15},
            new int[] {R.layout.layout_text_label});
        sIncludes.setIncludes(5, 
            new String[] {"layout_stats_box", "layout_stats_box"},
            new int[] {17, 18},
            new int[] {R.layout.layout_stats_box, R.layout.layout_stats_box});
        // Views that have an id but no include or expression get slots 20 to 28 so the constructor
        // can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 20);
        sViewsWithIds.put(R.id.second_card, 21);
        sViewsWithIds.put(R.id.no_error_view, 22);
        sViewsWithIds.put(R.id.map, 23);
        sViewsWithIds.put(R.id.map_card, 24);
        sViewsWithIds.put(R.id.stats_label, 25);
        sViewsWithIds.put(R.id.stats_container, 26);
        sViewsWithIds.put(R.id.top, 27);
        sViewsWithIds.put(R.id.icon_card, 28);
    }
    // views
    private final ConstraintLayout mRootLayout;
    /**
     * These views are held only in this class, each read from a fixed slot in the constructor.
     */
    private final AppCompatImageView mIconTop;
    private final CardView mCardTop;
    private final ConstraintLayout mContentLayout;
    /**
     * mHeaderBinding (slot 16) shows the hint string, and mLabelBinding (slot 15) gets a fixed
     * resource string on full refresh.
     */
    private final SingleTextBinding mHeaderBinding;
    private final SingleTextBinding mLabelBinding;
    private final LinearLayout mStatsContainer;
    /**
     * The first stats box shows the query and the second the title, each as its second text, under
     * fixed captions set on full refresh.
     */
    private final TextRowBinding mStatsBoxFirst;
    private final TextRowBinding mStatsBoxSecond;
    /**
     * These four icons and mIconTop form a five-icon page selector whose tints follow pageIndex.
     */
    private final AppCompatImageView mIconOne;
    private final AppCompatImageView mIconTwo;
    private final AppCompatImageView mIconThree;
    private final AppCompatImageView mIconFour;
    // variables
    private final View.OnClickListener mCallback4;
    /**
     * Source ids per listener: mCallback1 has 1, mCallback6 2, mCallback7 3, mCallback3 4,
     * mCallback4 5, mCallback5 6 and mCallback2 7.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public DetailPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // mapBindings fills all 29 slots, including child bindings for the included layouts,
        // before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private  DetailPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
        , (CardView) bindings[28]
        , (ActionsBinding) bindings[19]
        , (ToggleRowBinding) bindings[14]
        , (ConstraintLayout) bindings[1]
        , (ScrollView) bindings[20]
        , (MapView) bindings[23]
        , (CardView) bindings[4]
        , (ContentLoadingProgressBar) bindings[13]
        , (AppCompatTextView) bindings[25]
        , (LinearLayoutCompat) bindings[26]
        , (AppCompatEditText) bindings[22]
        , (AppCompatTextView) bindings[21]
        , (View) bindings[27]
        , (CardView) bindings[3]
        , (CardView) bindings[11]
        , (CardView) bindings[24]
        );
        // Registering each included binding as a child lets invalidateAll, hasPendingBindings and
        // executeBindings reach it.
        this.setContainedBinding(this.floaterCard);
        this.setContainedBinding(this.levelTwoHeader);
        this.contentLayout.setTag(null);
        this.mapCard.setTag(null);
        // Slot 0 holds the root of the layout.
        this.mRootLayout = ((ConstraintLayout) bindings[0]);
        this.mRootLayout.setTag(null);
        this.mIconTop = ((AppCompatImageView) bindings[10]);
        this.mIconTop.setTag(null);
        this.mCardTop = ((CardView) bindings[12]);
        this.mCardTop.setTag(null);
        this.mContentLayout = ((ConstraintLayout) bindings[2]);
        this.mContentLayout.setTag(null);
        this.mHeaderBinding = ((SingleTextBinding) bindings[16]);
        this.setContainedBinding(this.mHeaderBinding);
        this.mLabelBinding = ((SingleTextBinding) bindings[15]);
        this.setContainedBinding(this.mLabelBinding);
        this.mStatsContainer = ((LinearLayout) bindings[5]);
        this.mStatsContainer.setTag(null);
        this.mStatsBoxFirst = ((TextRowBinding) bindings[17]);
        this.setContainedBinding(this.mStatsBoxFirst);
        this.mStatsBoxSecond = ((TextRowBinding) bindings[18]);
        this.setContainedBinding(this.mStatsBoxSecond);
        this.mIconOne = ((AppCompatImageView) bindings[6]);
        this.mIconOne.setTag(null);
        this.mIconTwo = ((AppCompatImageView) bindings[7]);
        this.mIconTwo.setTag(null);
        this.mIconThree = ((AppCompatImageView) bindings[8]);
        this.mIconThree.setTag(null);
        this.mIconFour = ((AppCompatImageView) bindings[9]);
        this.mIconFour.setTag(null);
        this.progressBar.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 5);
        // Each icon's click id matches the page number that highlights it. For example, mCallback4
        // (id 5) goes on mIconTop, which is also the icon tinted for pageIndex 5.
        mCallback5 = new ClickListener(this, 6);
        mCallback6 = new ClickListener(this, 2);
        mCallback7 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 7);
        mCallback3 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with 0x400, so the first pass runs every
        // block.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has bits set or any of its six child bindings has unapplied
        // changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (levelTwoHeader.hasPendingBindings()) {
            return true;
        }
        if (mLabelBinding.hasPendingBindings()) {
            return true;
        }
        if (mHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (mStatsBoxFirst.hasPendingBindings()) {
            return true;
        }
        if (mStatsBoxSecond.hasPendingBindings()) {
            return true;
        }
        if (floaterCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings contains 0x400, so this one bit refreshes
            // everything.
            mDirtyFlags = 0x400L;
        }
        // The children are invalidated as well, so their own values are reapplied when they run.
        levelTwoHeader.invalidateAll();
        mLabelBinding.invalidateAll();
        mHeaderBinding.invalidateAll();
        mStatsBoxFirst.invalidateAll();
        mStatsBoxSecond.invalidateAll();
        floaterCard.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setQuery(@Nullable String Query) {
        this.query = Query;
        synchronized(this) {
            // Bit 0x80 makes up the 0x480 mask, which writes the query into the first stats box.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x200 makes up the 0x600 mask, which writes the title into the second stats box.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setResultsVisible(boolean ResultsVisible) {
        this.resultsVisible = ResultsVisible;
        synchronized(this) {
            // Bit 0x20 makes up the 0x420 mask, which sets progressBar's visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setProgressVisible(boolean ProgressVisible) {
        this.progressVisible = ProgressVisible;
        synchronized(this) {
            // Bit 0x40 makes up the 0x440 mask, which passes the flag to the floater card's
            // setVisible.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setPageIndex(int PageIndex) {
        this.pageIndex = PageIndex;
        synchronized(this) {
            // Bit 0x8 makes up the 0x408 mask, which recomputes and reapplies all five icon tints.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            // Bit 0x4 makes up the 0x404 mask, which sets the visibility of the map card, the
            // header and the first card.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    public void setActiveTime(@Nullable String Subtitle) {
        // The value is kept in hint; bit 0x100 makes up the 0x500 mask, which writes it into
        // mHeaderBinding.
        this.hint = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setSearchModel(@Nullable ItemListener SearchModel) {
        this.searchModel = SearchModel;
        synchronized(this) {
            // Bit 0x10 appears in no executeBindings mask; the handler is read only in onClick, so
            // swapping it needs no view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 5 call onItemSelected with the same number, id 6 calls onRefresh and id 7 calls
        // onError. Example: tapping mIconThree fires id 3 and calls onItemSelected(3). With no
        // handler set, the click is ignored.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // searchModel
                ItemListener searchModel = this.searchModel;
                // searchModel != null
                boolean searchModelJavaLangObjectNull = (searchModel) != (null);
                if(searchModelJavaLangObjectNull) {
                    searchModel.onItemSelected(5);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // searchModel
                ItemListener searchModel = this.searchModel;
                // searchModel != null
                boolean searchModelJavaLangObjectNull = (searchModel) != (null);
                if(searchModelJavaLangObjectNull) {
                    searchModel.onRefresh();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // searchModel
                ItemListener searchModel = this.searchModel;
                // searchModel != null
                boolean searchModelJavaLangObjectNull = (searchModel) != (null);
                if(searchModelJavaLangObjectNull) {
                    searchModel.onItemSelected(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // searchModel
                ItemListener searchModel = this.searchModel;
                // searchModel != null
                boolean searchModelJavaLangObjectNull = (searchModel) != (null);
                if(searchModelJavaLangObjectNull) {
                    searchModel.onItemSelected(3);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // searchModel
                ItemListener searchModel = this.searchModel;
                // searchModel != null
                boolean searchModelJavaLangObjectNull = (searchModel) != (null);
                if(searchModelJavaLangObjectNull) {
                    searchModel.onError();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // searchModel
                ItemListener searchModel = this.searchModel;
                // searchModel != null
                boolean searchModelJavaLangObjectNull = (searchModel) != (null);
                if(searchModelJavaLangObjectNull) {
                    searchModel.onItemSelected(4);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // searchModel
                ItemListener searchModel = this.searchModel;
                // searchModel != null
                boolean searchModelJavaLangObjectNull = (searchModel) != (null);
                if(searchModelJavaLangObjectNull) {
                    searchModel.onItemSelected(1);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter running during this pass sets its bit in
        // the cleared field and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are copied once so every block in this pass works from the same reading.
        boolean editable = this.editable;
        int pageIndex = this.pageIndex;
        boolean resultsVisible = this.resultsVisible;
        boolean progressVisible = this.progressVisible;
        java.lang.String query = this.query;
        java.lang.String hint = this.hint;
        java.lang.String title = this.title;
        int iconTopColor = 0;
        int iconOneColor = 0;
        int iconTwoColor = 0;
        int iconThreeColor = 0;
        int iconFourColor = 0;
        int resultsVisibleViewVISIBLEViewGONE = 0;
        int editableViewVISIBLEViewGONE = 0;
        int editableViewGONEViewVISIBLE = 0;
        boolean pageIndex1 = false;
        boolean pageIndex2 = false;
        boolean pageIndex3 = false;
        boolean pageIndex4 = false;
        boolean pageIndex5 = false;
        // Example: editable true gives firstCard VISIBLE and both mapCard and the header GONE;
        // editable false gives the reverse.
        if ((dirtyFlags & 0x404L) != 0) {

            if((dirtyFlags & 0x404L) != 0) {
                if(editable) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }

                    // read editable ? View.VISIBLE : View.GONE
                    editableViewVISIBLEViewGONE = ((editable) ? (View.VISIBLE) : (View.GONE));
                    // read editable ? View.GONE : View.VISIBLE
                    editableViewGONEViewVISIBLE = ((editable) ? (View.GONE) : (View.VISIBLE));
        }
        // At most one comparison is true. A pageIndex outside 1 to 5, such as 0, leaves all five
        // icons with the second color.
        if ((dirtyFlags & 0x408L) != 0) {

                    // read pageIndex == 1 .. 5
                    pageIndex1 = (pageIndex) == (1);
                    pageIndex5 = (pageIndex) == (5);
                    pageIndex4 = (pageIndex) == (4);
                    pageIndex3 = (pageIndex) == (3);
                    pageIndex2 = (pageIndex) == (2);

            if((dirtyFlags & 0x408L) != 0) {
                if(pageIndex1) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x408L) != 0) {
                if(pageIndex5) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x408L) != 0) {
                if(pageIndex4) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x408L) != 0) {
                if(pageIndex3) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x408L) != 0) {
                if(pageIndex2) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                    // the icon of the selected page gets the active color, the others the inactive one
                    iconOneColor = ((pageIndex1) ? (getColorFromResource(mIconOne, 2131099731)) : (getColorFromResource(mIconOne, 2131100709)));
                    // mIconTop pairs with pageIndex 5, matching its click id 5 in onClick.
                    iconTopColor = ((pageIndex5) ? (getColorFromResource(mIconTop, 2131099731)) : (getColorFromResource(mIconTop, 2131100709)));
                    iconFourColor = ((pageIndex4) ? (getColorFromResource(mIconFour, 2131099731)) : (getColorFromResource(mIconFour, 2131100709)));
                    iconThreeColor = ((pageIndex3) ? (getColorFromResource(mIconThree, 2131099731)) : (getColorFromResource(mIconThree, 2131100709)));
                    iconTwoColor = ((pageIndex2) ? (getColorFromResource(mIconTwo, 2131099731)) : (getColorFromResource(mIconTwo, 2131100709)));
        }
        // resultsVisible drives progressBar, not the results views.
        if ((dirtyFlags & 0x420L) != 0) {

            if((dirtyFlags & 0x420L) != 0) {
                if(resultsVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                    // read resultsVisible ? View.VISIBLE : View.GONE
                    resultsVisibleViewVISIBLEViewGONE = ((resultsVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.floaterCard.setVisible(progressVisible);
        }
        // Runs only on a full refresh. It loads fixed resource strings into the floater card,
        // label and stats-box captions and attaches the seven click listeners; later value changes
        // leave these alone.
        if ((dirtyFlags & 0x400L) != 0) {

            this.floaterCard.setTitle(getRoot().getResources().getString(2131953230));
            this.floaterCard.setSubtitle(getRoot().getResources().getString(2131953229));
            this.floaterCard.setFooter(getRoot().getResources().getString(2131953228));
            this.floaterCard.setNote(getRoot().getResources().getString(2131953227));
            this.mIconTop.setOnClickListener(mCallback4);
            // The top card fires id 7 (onError), and the second card fires id 6 (onRefresh).
            this.mCardTop.setOnClickListener(mCallback2);
            this.mLabelBinding.setText(getRoot().getResources().getString(2131953220));
            this.mStatsBoxFirst.setFirst(getRoot().getResources().getString(2131953232));
            this.mStatsBoxSecond.setFirst(getRoot().getResources().getString(2131953240));
            this.mIconOne.setOnClickListener(mCallback1);
            this.mIconTwo.setOnClickListener(mCallback6);
            this.mIconThree.setOnClickListener(mCallback7);
            this.mIconFour.setOnClickListener(mCallback3);
            this.secondCard.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.mapCard.setVisibility(editableViewGONEViewVISIBLE);
            // The header is an included binding, so the visibility is set on its root view.
            this.mHeaderBinding.getRoot().setVisibility(editableViewGONEViewVISIBLE);
            this.firstCard.setVisibility(editableViewVISIBLEViewGONE);
        }
        // The five colors were computed above under the same 0x408 mask, so they hold current
        // values whenever this block runs.
        if ((dirtyFlags & 0x408L) != 0) {
            // tint lists need api 21

            if(getBuildSdkInt() >= 21) {
                this.mIconTop.setImageTintList(Converters.convertColorToColorStateList(iconTopColor));
                this.mIconOne.setImageTintList(Converters.convertColorToColorStateList(iconOneColor));
                this.mIconTwo.setImageTintList(Converters.convertColorToColorStateList(iconTwoColor));
                this.mIconThree.setImageTintList(Converters.convertColorToColorStateList(iconThreeColor));
                this.mIconFour.setImageTintList(Converters.convertColorToColorStateList(iconFourColor));
            }
        }
        // Bit 0x100 (hint) or a full refresh.
        if ((dirtyFlags & 0x500L) != 0) {

            this.mHeaderBinding.setText(hint);
        }
        // Bit 0x80 (query) or a full refresh.
        if ((dirtyFlags & 0x480L) != 0) {

            this.mStatsBoxFirst.setSecond(query);
        }
        // Bit 0x200 (title) or a full refresh.
        if ((dirtyFlags & 0x600L) != 0) {

            this.mStatsBoxSecond.setSecond(title);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.progressBar.setVisibility(resultsVisibleViewVISIBLEViewGONE);
        }
        // The children run last, so the values pushed into them above are applied in this same
        // pass rather than waiting for their own scheduled rebind.
        executeBindingsOn(levelTwoHeader);
        executeBindingsOn(mLabelBinding);
        executeBindingsOn(mHeaderBinding);
        executeBindingsOn(mStatsBoxFirst);
        executeBindingsOn(mStatsBoxSecond);
        executeBindingsOn(floaterCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id goes to its setter; 54 goes to setActiveTime. Ids 146, 142, 205 and 219 need a
        // non-null boxed value because it is unboxed. Any other id returns false.
        if (77 == variableId) {
            setQuery((String) variable);
        }
        else if (244 == variableId) {
            setTitle((String) variable);
        }
        else if (146 == variableId) {
            setResultsVisible((Boolean) variable);
        }
        else if (142 == variableId) {
            setProgressVisible((Boolean) variable);
        }
        else if (205 == variableId) {
            setPageIndex((Integer) variable);
        }
        else if (219 == variableId) {
            setEditable((Boolean) variable);
        }
        else if (54 == variableId) {
            setActiveTime((String) variable);
        }
        else if (265 == variableId) {
            setSearchModel((ItemListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
