/*
 * Concrete binding for a troubleshooting detail screen. It maps sixteen slots, four of which hold
 * included layouts bound as nested bindings, and pushes into them a TroubleShootingPage, up to
 * three dealers, three strings, an open flag and a click model. Each setter stores its value, ORs
 * its own bit into mDirtyFlags, notifies observers and schedules a rebind. executeBindings then
 * snapshots and clears the flags and updates only the views whose bit, or the full-rebind bit
 * 0x4000, is set. Nested bindings are invalidated, checked and executed together with this one,
 * and clicks on the footer layout go to the model.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.drarorio.sdk.data.Dealer;
import app.common.utils.ImageBindingAdapter;
import app.listener.ViewClickListener;
import resources2.ResourceHelper;

public class TroubleShootingDetailBindingImpl extends TroubleShootingBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in all. Slot 1 hosts two includes placed in slots 10 and 11, slot 3 hosts
        // one in slot 13, and slot 4 hosts one in slot 12. Each setIncludes call pairs a layout
        // name, its target slot and its layout resource id by position, so the three arrays must
        // keep the same length and order.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_information_text", "layout_ts_dealer_contact"},
            new int[] {10, 11},
            new int[] {2131558635,
                com.privalio.R.layout.layout_ts_dealer_contact});
        sIncludes.setIncludes(3, 
            new String[] {"layout_bullet_points_card"},
            new int[] {13},
            new int[] {2131558609});
        sIncludes.setIncludes(4, 
            new String[] {"item_dealer_nearby"},
            new int[] {12},
            new int[] {2131558599});
        // Two more views are found by id rather than by tag and land in slots 14 and 15, the last
        // two of the sixteen.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362679, 14);
        sViewsWithIds.put(2131362753, 15);
    }
    /**
     * -1 marks everything dirty until invalidateAll narrows it to 0x4000. Bits used by
     * executeBindings: 0x10 third dealer, 0x20 second dealer, 0x40 subtitle, 0x80 title text,
     * 0x100 footer, 0x400 open flag, 0x800 dealer, 0x1000 model, 0x2000 page and 0x4000 full
     * rebind. Higher bits are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final ConstraintLayout tsdr;
    @NonNull
    private final TextView expandTitleView;
    /**
     * Created once in the constructor with source id 1 and attached to footerLayout on a full
     * rebind; its clicks come back through onClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public TroubleShootingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TroubleShootingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count and hands the slots to the base constructor by
        // position. Slots 10 to 13 hold included bindings and the rest hold views. Every cast must
        // match the inflated layout, or a ClassCastException is thrown during construction.
        super(bindingComponent, root, 4
            , (CardBinding) bindings[10]
            , (ContentSectionBinding) bindings[11]
            , (DealerBinding) bindings[12]
            , (AppCompatImageView) bindings[9]
            , (SummaryCardBinding) bindings[13]
            , (CardView) bindings[14]
            , (View) bindings[6]
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (View) bindings[15]
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[2]
            );
        // Registering each included binding as contained links it to this binding, so its rebind
        // requests are routed through this one.
        setContainedBinding(this.headerSection);
        setContainedBinding(this.contentSection);
        setContainedBinding(this.footerSection);
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.logoView.setTag(null);
        setContainedBinding(this.actionSection);
        this.divider.setTag(null);
        this.listLayout.setTag(null);
        this.iconView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tsdr = (ConstraintLayout) bindings[3];
        this.tsdr.setTag(null);
        this.expandTitleView = (TextView) bindings[8];
        this.expandTitleView.setTag(null);
        this.buttonLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so that the first executeBindings, which
        // sees bit 0x4000, has a non-null callback to attach.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which every mask in executeBindings includes, so
                // the next pass updates every view. The nested bindings are invalidated as well,
                // so their own views refresh in the same pass.
                mDirtyFlags = 0x4000L;
        }
        headerSection.invalidateAll();
        contentSection.invalidateAll();
        footerSection.invalidateAll();
        actionSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of its four nested bindings still has dirty
        // flags; the checks stop at the first one found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (contentSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (actionSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        // The value is stored before the bit is set. executeBindings tests bit 0x80 (mask 0x4080)
        // before passing the title to actionSection, and 39 is the property id that setVariable
        // maps back to this setter.
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setFooter(@Nullable String Footer) {
        // Bit 0x100 gates the actionSection.setValue call; the footer string goes to the action
        // section, not to footerSection.
        this.mFooter = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setDealer(@Nullable Dealer Dealer) {
        // Bit 0x800 drives both the visibility of contentSection and the dealer passed to it.
        this.mDealer = Dealer;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setSecondDealer(@Nullable Dealer SecondDealer) {
        this.mSecondDealer = SecondDealer;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
    }
    @Override
    public void setPage(@Nullable TroubleShootingPage Page) {
        // Bit 0x2000 covers all four page-derived values at once: title, body, expand title and
        // image visibility.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setThirdDealer(@Nullable Dealer ThirdDealer) {
        // Bit 0x10 only updates footerSection's secondary dealer, with no visibility change.
        this.mThirdDealer = ThirdDealer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ViewClickListener Model) {
        this.mModel = Model;
        // Setting the model needs no rebind of the click listener, because onClick reads mModel
        // each time a click arrives.
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        ViewClickListener model = mModel;
        if (model != null) {
            model.onViewClicked(callbackArg);
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen under the lock, so a setter that runs during this pass sets a
        // fresh bit for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every branch below works from the same values.
        Dealer thirdDealer = mThirdDealer;
        Dealer secondDealer = mSecondDealer;
        String subtitleValue = mSubtitle;
        String titleTextValue = mTitleText;
        String footerValue = mFooter;
        Boolean open = mOpen;
        Dealer dealer = mDealer;
        TroubleShootingPage page = mPage;
        int secondDealerVisibility = 0;
        Drawable openDrawable = null;
        int dealerVisibility = 0;
        String pageImageName = null;
        String expandTitleTextValue = null;
        String pageBodyText = null;
        String pageTitleText = null;
        int pageImageVisibility = 0;

        // Mask 0x4020 is the second-dealer bit 0x20 plus the full-rebind bit 0x4000. A null second
        // dealer gives 8 (View.GONE), and a non-null one gives 0 (View.VISIBLE).
        if ((dirtyFlags & 0x4020L) != 0) {
            boolean secondDealerNotNull = (secondDealer) != (null);
            if ((dirtyFlags & 0x4020L) != 0) {
                if (secondDealerNotNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            secondDealerVisibility = ((secondDealerNotNull) ? (0) : (8));
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset open flag selects the
            // closed-state drawable.
            boolean openValue = ViewDataBinding.safeUnbox(open);
            if ((dirtyFlags & 0x4400L) != 0) {
                if (openValue) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // the logo shows a different drawable for the open and the closed state
            Context context = this.logoView.getContext();
            openDrawable = ResourceHelper.getDrawable(context, openValue ? 2131231368 : 2131231269);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            // Same rule as for the second dealer, under mask 0x4800: with no dealer, the root of
            // contentSection is hidden.
            boolean dealerNotNull = (dealer) != (null);
            if ((dirtyFlags & 0x4800L) != 0) {
                if (dealerNotNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            dealerVisibility = ((dealerNotNull) ? (0) : (8));
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // With a null page, all four values stay null. The image name then counts as missing,
            // the image views are hidden, and the text targets below receive null.
            if (page != null) {
                expandTitleTextValue = page.getExpandTitle();
                pageImageName = page.getImageName();
                pageBodyText = page.getBody();
                pageTitleText = page.getTitle();
            }
            boolean pageImageNameNotNull = (pageImageName) != (null);
            if ((dirtyFlags & 0x6000L) != 0) {
                if (pageImageNameNotNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // the image views are hidden when the page has no image
            pageImageVisibility = ((pageImageNameNotNull) ? (0) : (8));
        }

        // Example: after setPage alone, dirtyFlags is 0x2000. Since 0x2000 & 0x6000 is non-zero,
        // this block runs, while 0x2000 & 0x4800 is zero, so the dealer block is skipped. The page
        // body goes to headerSection's title and the page title to messageView.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.headerSection.setTitle(pageBodyText);
            this.divider.setVisibility(pageImageVisibility);
            this.iconView.setVisibility(pageImageVisibility);
            TextViewBindingAdapter.setText(this.expandTitleView, expandTitleTextValue);
            TextViewBindingAdapter.setText(this.messageView, pageTitleText);
        }
        if ((0x4800L & dirtyFlags) != 0) {
            // The whole included root is shown or hidden, and the dealer is passed on even when it
            // is null.
            this.contentSection.getRoot().setVisibility(dealerVisibility);
            this.contentSection.setDealer(dealer);
        }
        if ((0x4020L & dirtyFlags) != 0) {
            this.footerSection.getRoot().setVisibility(secondDealerVisibility);
            this.footerSection.setDealer(secondDealer);
        }
        // The third dealer becomes footerSection's secondary dealer only, with no visibility rule
        // of its own.
        if ((0x4010L & dirtyFlags) != 0) {
            this.footerSection.setSecondaryDealer(thirdDealer);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.logoView, openDrawable);
        }
        // Each string goes to actionSection under its own bit, so changing one leaves the other
        // two untouched.
        if ((0x4080L & dirtyFlags) != 0) {
            this.actionSection.setTitle(titleTextValue);
        }
        if ((0x4040L & dirtyFlags) != 0) {
            this.actionSection.setSubtitle(subtitleValue);
        }
        if ((0x4100L & dirtyFlags) != 0) {
            this.actionSection.setValue(footerValue);
        }
        // The listener is attached only on a full rebind, that is after construction or
        // invalidateAll. setModel does not reattach it; onClick reads the current model at click
        // time instead.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.footerLayout.setOnClickListener(mCallback1);
        }
        // Nested bindings run last, after the setters above have handed them new values, so their
        // views update in this same pass.
        executeBindingsOn(headerSection);
        executeBindingsOn(contentSection);
        executeBindingsOn(footerSection);
        executeBindingsOn(actionSection);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps each property id back to its typed setter. A value of the wrong type for its id
        // fails the cast with ClassCastException, and an unknown id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (39 == variableId) {
            setTitleText((String) variable);
        }
        else if (40 == variableId) {
            setSubtitle((String) variable);
        }
        else if (41 == variableId) {
            setFooter((String) variable);
        }
        else if (69 == variableId) {
            setDealer((Dealer) variable);
        }
        else if (95 == variableId) {
            setSecondDealer((Dealer) variable);
        }
        else if (189 == variableId) {
            setPage((TroubleShootingPage) variable);
        }
        else if (214 == variableId) {
            setThirdDealer((Dealer) variable);
        }
        else if (265 == variableId) {
            setModel((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so a change event on an observed local field never triggers a
        // rebind here.
        return false;
    }
}
