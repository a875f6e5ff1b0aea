/*
 * Binds a map floater layout together with three included child bindings (header,
 * microfloaterCard, statusBar): loading, avatar, map and code values show or hide views, and two
 * clickable views report to an ActionListener. Setters set bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings copies those bits, pushes values into its own views and into
 * the children, then runs the children's pending bindings in the same pass. Bit 0x2000, set by
 * invalidateAll, is in every mask, so a full pass refreshes everything and attaches the click
 * listeners.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.mapbox.mapboxsdk.maps.MapView;

import state.ConnectionState;
import app.ui.listener.ActionListener;
import callback.ClickListener;

public class MapFloaterBinding extends RideBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views at index 0 and index 1 host included layouts: index 0 hosts one in slot 12
        // (header), and index 1 hosts two in slots 10 and 11 (microfloaterCard and statusBar); 24
        // is the size of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"layout_floater_card"}, new int[]{12}, new int[]{2131558629});
        sIncludes.setIncludes(1, new String[]{"layout_microfloater_card", "layout_item_status_bar"}, new int[]{10, 11}, new int[]{2131558668, 2131558656});
        // Views identified only by id land in slots 13 to 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362840, 13);
        sViewsWithIds.put(2131363485, 14);
        sViewsWithIds.put(2131363471, 15);
        sViewsWithIds.put(2131363321, 16);
        sViewsWithIds.put(2131363577, 17);
        sViewsWithIds.put(2131363578, 18);
        sViewsWithIds.put(2131362287, 19);
        sViewsWithIds.put(2131362642, 20);
        sViewsWithIds.put(2131362646, 21);
        sViewsWithIds.put(2131361936, 22);
        sViewsWithIds.put(2131362853, 23);
    }

    /**
     * Bits: 0x8 title, 0x10 code, 0x20 loading, 0x40 status, 0x200 showMap, 0x400 showAvatar and
     * 0x800 rider; 0x80, 0x100 and 0x1000 gate address, headerVisible and subtitle; 0x2000 is a
     * full refresh.
     */
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mRootView;

    @NonNull
    private final LinearLayout badgeLayout;

    /**
     * Attached to labelOne; clicks are routed to onCancel.
     */
    private final View.OnClickListener mCallback2;

    /**
     * Attached to iconStart; clicks are routed to onConfirm.
     */
    private final View.OnClickListener mCallback1;

    public MapFloaterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private MapFloaterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[22], (ActionsBinding) bindings[12], (ConstraintLayout) bindings[19], (View) bindings[20], (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[21], (ConstraintLayout) bindings[1], (CardView) bindings[13], (MapView) bindings[23], (LayoutMicrofloaterCardBinding) bindings[10], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[16], (BikeStatusRowBinding) bindings[11], (LinearLayoutCompat) bindings[15], (View) bindings[14], (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[17], (AppCompatTextView) bindings[18]);
        mDirtyFlags = -1L;
        // Registers each included binding as a child of this one, so the child is rebound through
        // this binding.
        setContainedBinding(this.header);
        this.footerLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.detailsLayout.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.badgeLayout = (LinearLayout) bindings[9];
        this.badgeLayout.setTag(null);
        setContainedBinding(this.microfloaterCard);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        setContainedBinding(this.statusBar);
        this.actionsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        this.microfloaterCard.invalidateAll();
        this.statusBar.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.microfloaterCard.hasPendingBindings()) {
            return true;
        }
        if (this.statusBar.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRider(@Nullable ConnectionState rider) {
        this.rider = rider;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Override
    public void setShowMap(boolean showMap) {
        this.showMap = showMap;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable ActionListener status) {
        this.status = status;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setCode(@Nullable String code) {
        this.code = code;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    public final void onClick(int _internalCallbackNumId, View callbackArg_0) {
        // localize variables for thread safety
        ActionListener status = this.status;
        boolean statusJavaLangObjectNull = (status) != (null);
        if (statusJavaLangObjectNull) {
            switch(_internalCallbackNumId) {
                case 1: {
                    status.onConfirm();
                    break;
                }
                case 2: {
                    status.onCancel();
                    break;
                }
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String code = this.code;
        boolean loading = this.loading;
        String address = this.address;
        boolean headerVisible = this.headerVisible;
        boolean showMap = this.showMap;
        boolean showAvatar = this.showAvatar;
        ConnectionState rider = this.rider;
        String subtitle = this.subtitle;

        long codeFlags = dirtyFlags & 0x2010L;
        int statusBarVisibility;
        if (codeFlags != 0L) {
            boolean codeJavaLangObjectNull = (code) == (null);
            if (codeFlags != 0L) {
                // The bits ORed in during this pass lie outside every mask that gates a view
                // write; only 0x100000 is tested again, by a later block that sets more bits of
                // the same kind.
                dirtyFlags |= codeJavaLangObjectNull ? 8388608L : 4194304L;
            }
            statusBarVisibility = codeJavaLangObjectNull ? View.GONE : View.VISIBLE;
        } else {
            statusBarVisibility = 0;
        }

        // loading ? arrow up : arrow down
        Drawable expandDrawable = null;
        int loadingVisibility;
        // Entered for a loading or showAvatar change, but the drawable and visibility are computed
        // only when loading's bit or the full bit is set. After a showAvatar change alone they
        // stay null and 0, and the write guarded by 0x2020 does not use them.
        if ((dirtyFlags & 0x2420L) != 0L) {
            if ((dirtyFlags & 0x2020L) != 0L) {
                dirtyFlags |= loading ? 33685504L : 16842752L;
            }
            if ((dirtyFlags & 0x2420L) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x2020L) != 0L) {
                expandDrawable = AppCompatResources.getDrawable(iconStart.getContext(), loading ? 2131231353 : 2131231357);
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                loadingVisibility = 0;
            }
        } else {
            loadingVisibility = 0;
        }

        long showMapFlags = dirtyFlags & 0x2200L;
        int showMapVisibility;
        if (showMapFlags != 0L) {
            if (showMapFlags != 0L) {
                dirtyFlags |= showMap ? 32768L : 16384L;
            }
            showMapVisibility = showMap ? View.VISIBLE : View.GONE;
        } else {
            showMapVisibility = 0;
        }

        long showAvatarFlags = dirtyFlags & 0x2400L;
        int showAvatarVisibility;
        if (showAvatarFlags != 0L) {
            if (showAvatarFlags != 0L) {
                if (showAvatar) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            showAvatarVisibility = showAvatar ? View.VISIBLE : View.GONE;
        } else {
            showAvatarVisibility = 0;
        }

        // With flags 0x800 and rider Connected this is true; with rider null or any other state,
        // or with neither 0x800 nor 0x2000 set, it is false.
        boolean riderConnected = (dirtyFlags & 0x2800L) != 0L && rider == ConnectionState.Connected;

        if ((dirtyFlags & 0x100000L) != 0L && (dirtyFlags & 0x2400L) != 0L) {
            if (showAvatar) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
        }

        long labelTwoFlags = dirtyFlags & 0x2420L;
        int labelTwoVisibility;
        if (labelTwoFlags != 0L) {
            // labelTwo is visible only when loading and showAvatar are both false; for example,
            // loading false with showAvatar true hides it.
            boolean loadingOrShowAvatar = loading || showAvatar;
            if (labelTwoFlags != 0L) {
                dirtyFlags |= loadingOrShowAvatar ? 134217728L : 67108864L;
            }
            labelTwoVisibility = loadingOrShowAvatar ? View.GONE : View.VISIBLE;
        } else {
            labelTwoVisibility = 0;
        }
        // batch finished

        if ((dirtyFlags & 0x2100L) != 0) {
                // Values are pushed into the header binding here; the header applies them when
                // executeBindingsOn runs below.
                this.header.setVisible(headerVisible);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
                this.header.setTitle(title);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
                this.header.setSubtitle(subtitle);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // On a full refresh only, this sets the fixed footer and expand-label strings and
                // attaches both click listeners.
                this.header.setFooter(getRoot().getResources().getString(2131952238));
                this.microfloaterCard.setExpandLabel(getRoot().getResources().getString(2131953197));
                this.iconStart.setOnClickListener(mCallback1);
                this.labelOne.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
                this.header.setNote(address);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
                this.footerLayout.setVisibility(loadingVisibility);
                ImageViewBindingAdapter.setImageDrawable(this.iconStart, expandDrawable);
                this.iconEnd.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
                this.avatarImage.setVisibility(showAvatarVisibility);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
                this.badgeLayout.setVisibility(showMapVisibility);
                this.actionsLayout.setVisibility(showMapVisibility);
        }
        if ((dirtyFlags & 0x2420L) != 0) {
                this.labelTwo.setVisibility(labelTwoVisibility);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
                // The status bar root's visibility follows whether code is null, and its text is
                // set even while the bar is hidden.
                this.statusBar.getRoot().setVisibility(statusBarVisibility);
                this.statusBar.setText(code);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
                this.statusBar.setFlag(riderConnected);
        }
        // The children run only after this binding has pushed its values into them, so one pass
        // shows the whole result.
        executeBindingsOn(microfloaterCard);
        executeBindingsOn(statusBar);
        executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setRider((ConnectionState) variable);
        }
        else if (120 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (218 == variableId) {
            setShowAvatar((Boolean) variable);
        }
        else if (225 == variableId) {
            setShowMap((Boolean) variable);
        }
        else if (265 == variableId) {
            setStatus((ActionListener) variable);
        }
        else if (233 == variableId) {
            setCode((String) variable);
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
