/*
 * Binds a ride detail screen made of a map card, a header, a footer card, primary and secondary
 * text blocks and four stat rows. It is fed by string and boolean setters plus a RefreshCallback
 * handler. Each setter stores its value in an inherited field, sets its own dirty bit and requests
 * a rebind. executeBindings takes a snapshot of the bits and computes visibilities for the
 * short-ride, error and info-text cases. It then writes each view only when that view's bit or the
 * full-rebind bit 16384 is pending. Fixed labels and the footer's click listener are written only
 * on a full rebind, after which all nine child bindings run in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ride.callbacks.RefreshCallback;
import handlers.ClickListener;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Binds the ride detail screen. Dirty bits: 8 shortRide, 16 notice, 64 showError, 128 address,
 * 256 rideName, 512 distance, 1024 duration, 2048 infoText, 4096 handler, 8192 averageSpeed,
 * 16384 full rebind.
 */
public class RideDetailsBinding extends MapScreenBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 16384.
     */
    private long mDirtyFlags = -1L;
    private final View mDivider;
    private final androidx.appcompat.widget.LinearLayoutCompat mInfoContainer;
    private final ConstraintLayout mMapContainer;
    /**
     * Text block at slot 14 that shows the duration value and is hidden together with the map card
     * for a short ride.
     */
    private final SingleTextBinding mPrimaryText;
    /**
     * Text block at slot 13 that only receives a fixed string on a full rebind.
     */
    private final SingleTextBinding mSecondaryText;
    private final LinearLayout mStatsRow;
    /**
     * On a full rebind each of the four stat rows gets a fixed label as its first text. Their
     * second texts are the address, distance, info text and average speed, in that order.
     */
    private final TextRowBinding mFirstStat;
    private final LinearLayout mStatsRowSecond;
    private final TextRowBinding mSecondStat;
    private final LinearLayout mStatsRowThird;
    /**
     * This row is hidden completely when the info text is null.
     */
    private final TextRowBinding mThirdStat;
    private final TextRowBinding mFourthStat;
    private final ConstraintLayout mRoot;
    /**
     * Attached to the footer's root. A click calls onRefresh on whichever handler is current.
     */
    private final View.OnClickListener mClickListener;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(24);
        sIncludes = includedLayouts;
        int[] anim2 = {11, 19};
        String[] layouts = {"fragment_level_two_header", "layout_floater_card"};
        int[] values = {2131558529, 2131558629};
        // Slot 1 hosts the header at slot 11 and the floater card at 19. The blocks below give
        // slots 3, 4, 5, 7, 8 and 9 one or two includes each, filling slots 12 to 18.
        includedLayouts.setIncludes(1, layouts, anim2, values);

        IncludedLayouts includes = sIncludes;
        int[] animValues = {12};
        String[] animNames = {"layout_warning_ride"};
        int[] layoutValues = {2131558694};
        includes.setIncludes(3, animNames, animValues, layoutValues);

        includes = sIncludes;
        animValues = new int[]{14};
        animNames = new String[]{"layout_text_label"};
        layoutValues = new int[]{2131558688};
        includes.setIncludes(4, animNames, animValues, layoutValues);

        includes = sIncludes;
        animValues = new int[]{13};
        animNames = new String[]{"layout_text_label"};
        layoutValues = new int[]{2131558688};
        includes.setIncludes(5, animNames, animValues, layoutValues);

        includes = sIncludes;
        animValues = new int[]{15};
        animNames = new String[]{"layout_stats_box"};
        layoutValues = new int[]{2131558685};
        includes.setIncludes(7, animNames, animValues, layoutValues);

        includes = sIncludes;
        animValues = new int[]{16};
        animNames = new String[]{"layout_stats_box"};
        layoutValues = new int[]{2131558685};
        includes.setIncludes(8, animNames, animValues, layoutValues);

        includes = sIncludes;
        animValues = new int[]{17, 18};
        animNames = new String[]{"layout_stats_box", "layout_stats_box"};
        layoutValues = new int[]{2131558685, 2131558685};
        includes.setIncludes(9, animNames, animValues, layoutValues);

        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // Slots 20 to 23 are views reached by id: the scroll view, a text view, the map view and
        // the frame layout, in the order that the constructor casts them.
        viewIds.put(2131362850, 20);
        viewIds.put(2131363172, 21);
        viewIds.put(2131362859, 22);
        viewIds.put(2131362047, 23);
    }

    public RideDetailsBinding(DataBindingComponent animation, View view) {
        // mapBindings returns 24 slots, covering the root, the tagged views, the included bindings
        // and the id-mapped views.
        this(animation, view, ViewDataBinding.mapBindings(animation, view, 24, sIncludes, sViewsWithIds));
    }

    private RideDetailsBinding(DataBindingComponent animation, View view, Object[] bindings) {
        // The 3 passed up is the local observable field count. onFieldChange still returns false
        // for every field.
        super(
                animation,
                view,
                3,
                (FrameLayout) bindings[23],
                (ActionsBinding) bindings[19],
                (ToggleRowBinding) bindings[11],
                (ConstraintLayout) bindings[1],
                (ScrollView) bindings[20],
                (MapView) bindings[22],
                (CardView) bindings[6],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[21],
                (ViewDividerBinding) bindings[12],
                (CardView) bindings[5]
        );

        // The header and toolbar are registered as children so that their rebind requests go
        // through this binding.
        this.setContainedBinding(this.header);
        this.setContainedBinding(this.toolbarLayout);

        // Clears the binding tags that mapBindings used to locate these views.
        this.contentLayout.setTag(null);
        this.mapCard.setTag(null);

        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        this.mDivider = (View) bindings[10];
        this.mDivider.setTag(null);

        this.mInfoContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mInfoContainer.setTag(null);

        this.mMapContainer = (ConstraintLayout) bindings[4];
        this.mMapContainer.setTag(null);

        this.mPrimaryText = (SingleTextBinding) bindings[14];
        this.setContainedBinding(this.mPrimaryText);

        this.mSecondaryText = (SingleTextBinding) bindings[13];
        this.setContainedBinding(this.mSecondaryText);

        this.mStatsRow = (LinearLayout) bindings[7];
        this.mStatsRow.setTag(null);

        this.mFirstStat = (TextRowBinding) bindings[15];
        this.setContainedBinding(this.mFirstStat);

        this.mStatsRowSecond = (LinearLayout) bindings[8];
        this.mStatsRowSecond.setTag(null);

        this.mSecondStat = (TextRowBinding) bindings[16];
        this.setContainedBinding(this.mSecondStat);

        this.mStatsRowThird = (LinearLayout) bindings[9];
        this.mStatsRowThird.setTag(null);

        this.mThirdStat = (TextRowBinding) bindings[17];
        this.setContainedBinding(this.mThirdStat);

        this.mFourthStat = (TextRowBinding) bindings[18];
        this.setContainedBinding(this.mFourthStat);

        this.titleView.setTag(null);

        // The footer is registered as a child too, since its root gets the click listener and its
        // visibility follows showError.
        this.setContainedBinding(this.footerIncluded);

        this.footerCard.setTag(null);

        this.setRootTag(view);

        // Set up the click listener
        this.mClickListener = new ClickListener(this, 1);

        // Sets the full-rebind bit so the first pass writes the fixed labels and attaches the
        // listener.
        this.invalidateAll();
    }

    @Override
    public void setAverageSpeed(String title) {
        // Kept in primaryText, which the fourth stat row shows under bit 8192.
        this.primaryText = title;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setDuration(String newSubtitle) {
        // Duration is kept in the address field, and bit 1024 makes executeBindings write it to
        // mPrimaryText.
        this.address = newSubtitle;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setAddress(String newDescription) {
        // The address is kept in title and becomes mFirstStat's second text under bit 128.
        this.title = newDescription;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setNotice(String newLocation) {
        // Stored in website. It is passed to header.setNote.
        this.website = newLocation;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setInfoText(String newWarningText) {
        // Kept in phone. A null value hides the third stat row and shows the divider instead.
        this.phone = newWarningText;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        this.notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setRideName(String statusLabel) {
        // Kept in subtitle and written to titleView under bit 256.
        this.subtitle = statusLabel;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public void setShortRide(boolean newVisibility) {
        // Kept in visible. True hides the map card and primary text and shows the footer card, and
        // false does the reverse.
        this.visible = newVisibility;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    public void setShowError(boolean newSelected) {
        // Kept in enabled. True shows the footer binding's root and false hides it.
        this.enabled = newSelected;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(225);
        super.requestRebind();
    }

    @Override
    public void setDistance(String newDate) {
        // Kept in description and shown as mSecondStat's second text under bit 512.
        this.description = newDate;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    public void setHandler(RefreshCallback refreshCallback) {
        // Stored in viewModel. The footer listener reads it at click time, so bit 4096 only
        // triggers a rewrite of mFourthStat's value.
        this.viewModel = refreshCallback;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        this.notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reading the field once means the null check and the call use the same reference.
        RefreshCallback refreshCallback = this.viewModel;
        if (refreshCallback != null) {
            refreshCallback.onRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        boolean Visible;
        boolean Selected;
        String Title;
        String Date;
        String Date2;
        String Description2;
        String Label;

        int listComponentsAlphaValue = 0;
        int viewListMapAlphaValue = 0;
        int textRowEditTextValue = 0;
        int listFootContainerValueVisibility = 0;
        int viewItemValueVisibility = 0;
        synchronized (this) {
            // Takes a snapshot and then clears, so a setter that runs after this point sets its
            // bit again and requests another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Every input is read after the snapshot, whether or not its bit is set, so all branches
        // see one consistent set of values.
        Visible = this.visible;
        String Location = this.website;
        Selected = this.enabled;
        Title = this.title;
        Date = this.subtitle;
        Date2 = this.description;
        Description2 = this.address;
        Label = this.phone;
        String Time = this.primaryText;
        // Mask 16392 is the full-rebind bit plus the shortRide bit 8. Example: setShortRide(true)
        // gives 8, and 8 & 16392 is 8, so the map card and primary text get 8 (View.GONE) and the
        // footer card gets 0 (View.VISIBLE). A value of false swaps them.
        if ((mDirtyFlags & 16392L) != 0) {
            if ((mDirtyFlags & 16392L) != 0) {
                if (Visible) {
                    mDirtyFlags = mDirtyFlags | 16777216L | 262144L;
                } else {
                    mDirtyFlags = mDirtyFlags | 8388608L | 131072L;
                }
            }
            listComponentsAlphaValue = Visible ? 8 : 0;
            viewListMapAlphaValue = Visible ? 0 : 8;
        }
        // Mask 16448 adds the showError bit 64. True makes the footer binding's root visible (0),
        // and false hides it (8).
        if ((mDirtyFlags & 16448L) != 0) {
            if ((mDirtyFlags & 16448L) != 0) {
                if (Selected) {
                    mDirtyFlags = mDirtyFlags | 65536L;
                } else {
                    mDirtyFlags = mDirtyFlags | 32768L;
                }
            }
            viewItemValueVisibility = Selected ? 0 : 8;
        }
        // Mask 18432 adds the infoText bit 2048. A null info text gives the divider 0 and the
        // third stat 8, so the divider appears in place of the hidden row. Any non-null text shows
        // the row and hides the divider.
        if ((mDirtyFlags & 18432L) != 0) {
            boolean Title2 = Label == null;
            if ((mDirtyFlags & 18432L) != 0) {
                if (Title2) {
                    mDirtyFlags = mDirtyFlags | 5242880L;
                } else {
                    mDirtyFlags = mDirtyFlags | 2621440L;
                }
            }
            listFootContainerValueVisibility = Title2 ? 0 : 8;
            textRowEditTextValue = Title2 ? 8 : 0;
        }
        // On a full rebind only, the header gets setVisible(false) and the header, secondary text
        // and stat labels get fixed string resources. The footer's click listener is also attached
        // here, just once.
        if ((mDirtyFlags & 16384L) != 0) {
            this.header.setVisible(false);
            this.header.setTitle(getRoot().getResources().getString(2131952238));
            this.header.setSubtitle(getRoot().getResources().getString(2131952257));
            this.mSecondaryText.setText(getRoot().getResources().getString(2131953220));
            this.mFirstStat.setFirst(getRoot().getResources().getString(2131953232));
            this.mSecondStat.setFirst(getRoot().getResources().getString(2131953206));
            this.mThirdStat.setFirst(getRoot().getResources().getString(2131953198));
            this.mFourthStat.setFirst(getRoot().getResources().getString(2131953177));
            this.footerIncluded.getRoot().setOnClickListener(this.mClickListener);
        }
        // Each remaining block tests the full-rebind bit plus one setter bit, so a single setter
        // call rewrites only its own view. For example, 16400 is 16384 plus the notice bit 16.
        if ((mDirtyFlags & 16400L) != 0) {
            this.header.setNote(Location);
        }
        if ((mDirtyFlags & 16392L) != 0) {
            this.mapCard.setVisibility(listComponentsAlphaValue);
            this.mPrimaryText.getRoot().setVisibility(listComponentsAlphaValue);
            this.footerCard.setVisibility(viewListMapAlphaValue);
        }
        if ((mDirtyFlags & 18432L) != 0) {
            this.mDivider.setVisibility(listFootContainerValueVisibility);
            this.mThirdStat.getRoot().setVisibility(textRowEditTextValue);
            this.mThirdStat.setSecond(Label);
        }
        // 17408 is 16384 plus the duration bit 1024. The value comes from the address field, where
        // setDuration stores it.
        if ((mDirtyFlags & 17408L) != 0) {
            this.mPrimaryText.setText(Description2);
        }
        // 16512 is 16384 plus the address bit 128, and 16896 below adds the distance bit 512.
        if ((mDirtyFlags & 16512L) != 0) {
            this.mFirstStat.setSecond(Title);
        }
        if ((mDirtyFlags & 16896L) != 0) {
            this.mSecondStat.setSecond(Date2);
        }
        // 24576 is 16384 plus 8192, the average speed bit.
        if ((mDirtyFlags & 24576L) != 0) {
            this.mFourthStat.setSecond(Time);
        }
        // 16640 is 16384 plus the rideName bit 256.
        if ((mDirtyFlags & 16640L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, Date);
        }
        if ((mDirtyFlags & 16448L) != 0) {
            this.footerIncluded.getRoot().setVisibility(viewItemValueVisibility);
        }
        // Children run after this binding's own writes, so values pushed into them above, such as
        // the header text and stat labels, are applied in this same pass.
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.footerIncluded);
        executeBindingsOn(this.mSecondaryText);
        executeBindingsOn(this.mPrimaryText);
        executeBindingsOn(this.mFirstStat);
        executeBindingsOn(this.mSecondStat);
        executeBindingsOn(this.mThirdStat);
        executeBindingsOn(this.mFourthStat);
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if any bit is set here or if any of the nine children still has
            // work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.footerIncluded.hasPendingBindings()) {
            return true;
        }
        if (this.mSecondaryText.hasPendingBindings()) {
            return true;
        }
        if (this.mPrimaryText.hasPendingBindings()) {
            return true;
        }
        if (this.mFirstStat.hasPendingBindings()) {
            return true;
        }
        if (this.mSecondStat.hasPendingBindings()) {
            return true;
        }
        if (this.mThirdStat.hasPendingBindings()) {
            return true;
        }
        if (this.mFourthStat.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit alone so that the next pass rewrites every view, and
            // invalidates each child as well.
            this.mDirtyFlags = 16384;
        }
        this.toolbarLayout.invalidateAll();
        this.footerIncluded.invalidateAll();
        this.mSecondaryText.invalidateAll();
        this.mPrimaryText.invalidateAll();
        this.mFirstStat.invalidateAll();
        this.mSecondStat.invalidateAll();
        this.mThirdStat.invalidateAll();
        this.mFourthStat.invalidateAll();
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id routes to one setter. The Boolean casts unbox, so a null value for id 219
        // or 225 throws NullPointerException.
        if (14 == variableId) {
            setAverageSpeed((String) variable);
        }
        else if (54 == variableId) {
            setDuration((String) variable);
        }
        else if (77 == variableId) {
            setAddress((String) variable);
        }
        else if (79 == variableId) {
            setNotice((String) variable);
        }
        else if (81 == variableId) {
            setInfoText((String) variable);
        }
        else if (211 == variableId) {
            setRideName((String) variable);
        }
        else if (219 == variableId) {
            setShortRide((Boolean) variable);
        }
        else if (225 == variableId) {
            setShowError((Boolean) variable);
        }
        else if (252 == variableId) {
            setDistance((String) variable);
        }
        else if (265 == variableId) {
            setHandler((RefreshCallback) variable);
        }
        else {
            // Any id not listed above returns false so the caller knows the value was not applied.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks a bit.
        return false;
    }
}
