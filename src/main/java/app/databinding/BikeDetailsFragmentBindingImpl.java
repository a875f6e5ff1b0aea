/*
 * Concrete binding for a bike details screen: it maps the inflated layout's views and included
 * sub-bindings into fields, then copies a Bike, a User, two strings and a Boolean into them when
 * bindings execute. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears the flags under the lock, updates only the
 * views whose bits are set, then runs every included binding. Bit 0x8000, which invalidateAll
 * sets, forces every view group plus the fixed row titles and click listeners. Clicks pass through
 * ClickListener objects into onClick, which forwards them to the current BikeActionListener.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.User;

import androidx.databinding.adapters.TextViewBindingAdapter;
import bikedetails.BikeActionListener;
import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;

public class BikeDetailsFragmentBindingImpl extends BikeDetailsFragmentBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x8000
     * before any binding pass. The bits are 0x200 user, 0x400 saving flag, 0x800 listener, 0x1000
     * title, 0x2000 distance, 0x4000 bike and 0x8000 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Twenty-three binding slots: slot 1 contains includes placed in slots 10 and 19, and slot
        // 6 contains eight data-item includes in slots 11 through 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1,
            new String[]{"fragment_level_two_header", "layout_change_photo_options"}, new int[]{10, 19},
            new int[]{2131558529, 2131558610});
        sIncludes.setIncludes(6,
            new String[]{"bike_details_data_item", "bike_details_data_item", "bike_details_data_item", "bike_details_data_item", "bike_details_data_item", "bike_details_data_item", "bike_details_data_item", "bike_details_data_item"}, new int[]{11, 12, 13, 14, 15, 16, 17, 18}, new int[]{2131558439, 2131558439, 2131558439, 2131558439, 2131558439, 2131558439, 2131558439, 2131558439});
        // Three views that have no binding expressions are found by id and put into slots 20 to
        // 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362957, 20);
        sViewsWithIds.put(2131362894, 21);
        sViewsWithIds.put(2131362714, 22);
    }

    /**
     * Each listener carries the source id that onClick switches on: 1 for the photo view, 2 for
     * the photo frame, 3 for the save button and 4 for the discard button.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener3;
    private final ConstraintLayout rootLayout;
    private final LinearLayout contentLayout;
    private final FrameLayout photoFrame;
    private final TextPairBinding3 optionsInclude;

    public BikeDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns a 23-entry array indexed by slot, which
        // the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private BikeDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot casts must line up with the superclass parameter order; for example, slot 13
        // goes first and slot 7 goes last.
        super(bindingComponent, root, 9, (TextPairBinding3) bindings[13], (TextPairBinding3) bindings[16], (TextPairBinding3) bindings[12], (TextPairBinding3) bindings[11], (AppCompatEditText) bindings[4], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[2], (TextPairBinding3) bindings[14], (AppCompatButton) bindings[8], (ButtonListBinding) bindings[19], (CardView) bindings[22], (TextPairBinding3) bindings[17], (ToggleRowBinding) bindings[10], (ConstraintLayout) bindings[1], (View) bindings[21], (CardView) bindings[20], (TextPairBinding3) bindings[15], (ContentLoadingProgressBar) bindings[9], (AppCompatButton) bindings[7]);
        // Registers each include as a child of this binding, and clears the mapping tags on the
        // data-bound views.
        setContainedBinding(this.activationRow);
        setContainedBinding(this.bluetoothRow);
        setContainedBinding(this.frameRow);
        setContainedBinding(this.imeiRow);
        this.nameInput.setTag(null);
        this.welcomeText.setTag(null);
        this.photoView.setTag(null);
        setContainedBinding(this.userRow);
        this.discardButton.setTag(null);
        setContainedBinding(this.footerInclude);
        setContainedBinding(this.keyRow);
        setContainedBinding(this.photoActions);
        this.chargeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoFrame = (FrameLayout) bindings[3];
        this.photoFrame.setTag(null);
        this.contentLayout = (LinearLayout) bindings[6];
        this.contentLayout.setTag(null);
        this.optionsInclude = (TextPairBinding3) bindings[18];
        setContainedBinding(this.optionsInclude);
        setContainedBinding(this.infoRow);
        this.extrasLayout.setTag(null);
        this.saveButton.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener3 = new ClickListener(this, 3);
        // Schedules the first full binding pass with bit 0x8000.
        this.invalidateAll();
    }

    @Override
    public void setBike(Bike bike) {
        this.bike = bike;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setDistance(String subtitle) {
        // The distance string is stored as subtitle and becomes the user row's subtitle under the
        // mask 0xa000.
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // The title becomes the info row's subtitle under the mask 0x9000.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        this.notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setSaving(Boolean showExtras) {
        // A null Boolean is accepted; executeBindings unboxes it to false, which hides the extras
        // layout.
        this.showExtras = showExtras;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setUser(User user) {
        // Drives only the welcome text, under the mask 0x8200.
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(255);
        super.requestRebind();
    }

    @Override
    public void setListener(BikeActionListener listener) {
        // Bit 0x800 is set, but no mask in executeBindings tests it: onClick reads the listener
        // field at click time, so a new listener takes effect on the next click without touching
        // any view.
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        this.notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        BikeActionListener actionListener;
        // Each case reads the listener once into a local and skips the call when none is set, so
        // clicks before setListener are ignored. Ids 1 and 2 both call onPhotoClicked, 3 calls
        // onStatusClicked from the save button and 4 calls onDeleteClicked from the discard
        // button.
        switch (sourceId) {
            case 1:
                actionListener = this.listener;
                if (actionListener != null) {
                    actionListener.onPhotoClicked();
                }
                break;
            case 2:
                actionListener = this.listener;
                if (actionListener != null) {
                    actionListener.onPhotoClicked();
                }
                break;
            case 3:
                actionListener = this.listener;
                if (actionListener != null) {
                    actionListener.onStatusClicked();
                }
                break;
            case 4:
                actionListener = this.listener;
                if (actionListener != null) {
                    actionListener.onDeleteClicked();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the flags under the lock, so a setter that runs during this pass
        // marks bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each variable is read once, so the whole pass uses one consistent set of values.
        User user = this.user;
        Boolean showExtras = this.showExtras;
        String title = this.title;
        String subtitle = this.subtitle;
        Bike bike = this.bike;
        Drawable noDrawable = null;
        String activationCode = null;
        String welcome;
        // Worked example: after setUser alone the flags are 0x200, and 0x200 & 0x8200 is nonzero,
        // so the welcome string is rebuilt. A null user formats the string with a null display
        // name.
        if ((dirtyFlags & 0x8200L) != 0L) {
            String displayName = user != null ? user.getDisplayName() : null;
            welcome = this.welcomeText.getResources().getString(2131952808, displayName);
        } else {
            welcome = null;
        }

        long extrasDirty = dirtyFlags & 0x8400L;
        int hidden = 8;
        int extrasVisibility;
        // safeUnbox turns a null showExtras into false. Visibility 8 is View.GONE and 0 is
        // View.VISIBLE, so setSaving(null) or setSaving(false) hides the extras layout.
        if (extrasDirty != 0L) {
            boolean extrasShown = ViewDataBinding.safeUnbox(showExtras);
            if (extrasDirty != 0L) {
                dirtyFlags |= extrasShown ? 524288L : 262144L;
            }
            if (!extrasShown) {
                extrasVisibility = 8;
            } else {
                extrasVisibility = 0;
            }
        } else {
            extrasVisibility = 0;
        }

        long bikeDirty = dirtyFlags & 0xc000L;
        Drawable editDrawable;
        String keyNumber;
        String imei;
        String name;
        String frameNumber;
        int ownerVisibility;
        String articleNumber;
        boolean owner;
        String bluetoothName;
        if (bikeDirty != 0L) {
            // A null bike clears every text field and counts as not owned, which disables the name
            // input and hides the owner controls.
            if (bike != null) {
                keyNumber = bike.getKeyNumber();
                articleNumber = bike.getArticleNumber();
                imei = bike.getImei();
                bluetoothName = bike.getBluetoothName();
                name = bike.getName();
                frameNumber = bike.getFrameNumber();
                activationCode = bike.getActivationCode();
                owner = bike.isOwner();
            } else {
                keyNumber = null;
                articleNumber = null;
                imei = null;
                bluetoothName = null;
                name = null;
                frameNumber = null;
                activationCode = null;
                owner = false;
            }
            if (bikeDirty != 0L) {
                dirtyFlags |= owner ? 2228224L : 1114112L;
            }
            // Edit controls are shown and enabled only for the bike's owner.
            ownerVisibility = owner ? 0 : hidden;
            // Non-owners get no end drawable on the name input; for owners the drawable is loaded
            // through AppCompatResources with the input's context.
            editDrawable = owner ? AppCompatResources.getDrawable(this.nameInput.getContext(), 2131231343) : noDrawable;
        } else {
            // These defaults are never applied, because every view they feed is updated only under
            // the mask 0xc000, which is zero in this branch.
            articleNumber = null;
            bluetoothName = null;
            name = null;
            keyNumber = null;
            frameNumber = null;
            imei = null;
            editDrawable = null;
            owner = false;
            ownerVisibility = 0;
        }

        // Bike-derived values go into the data rows, the name input, the discard and save buttons
        // and the photo frame, and the owner-only controls share one visibility value.
        if ((dirtyFlags & 0xc000L) != 0L) {
            this.activationRow.setSubtitle(activationCode);
            this.bluetoothRow.setSubtitle(bluetoothName);
            this.frameRow.setSubtitle(frameNumber);
            this.imeiRow.setSubtitle(imei);
            TextViewBindingAdapter.setDrawableEnd(this.nameInput, editDrawable);
            this.nameInput.setEnabled(owner);
            TextViewBindingAdapter.setText(this.nameInput, name);
            this.discardButton.setVisibility(ownerVisibility);
            this.keyRow.setSubtitle(keyNumber);
            this.photoFrame.setVisibility(ownerVisibility);
            this.optionsInclude.setSubtitle(articleNumber);
            this.saveButton.setVisibility(ownerVisibility);
        }

        // Only a full rebind sets the row titles from string resources and attaches the click
        // listeners, since none of these depend on a variable.
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.activationRow.setTitle(getRoot().getResources().getString(2131951658));
            this.bluetoothRow.setTitle(getRoot().getResources().getString(2131951703));
            this.frameRow.setTitle(getRoot().getResources().getString(2131952331));
            this.imeiRow.setTitle(getRoot().getResources().getString(2131952426));
            this.photoView.setOnClickListener(this.clickListener1);
            this.userRow.setTitle(getRoot().getResources().getString(2131951796));
            this.discardButton.setOnClickListener(this.clickListener4);
            this.keyRow.setTitle(getRoot().getResources().getString(2131951742));
            this.photoFrame.setOnClickListener(this.clickListener2);
            this.optionsInclude.setTitle(getRoot().getResources().getString(2131951681));
            this.infoRow.setTitle(getRoot().getResources().getString(2131952744));
            this.saveButton.setOnClickListener(this.clickListener3);
        }

        if ((dirtyFlags & 0x8200L) != 0L) {
            TextViewBindingAdapter.setText(this.welcomeText, welcome);
        }

        // Mask 0xa000 means a full rebind or setDistance.
        if ((dirtyFlags & 0xa000L) != 0L) {
            this.userRow.setSubtitle(subtitle);
        }

        // Mask 0x9000 means a full rebind or setTitle.
        if ((dirtyFlags & 0x9000L) != 0L) {
            this.infoRow.setSubtitle(title);
        }

        // Mask 0x8400 means a full rebind or setSaving.
        if ((dirtyFlags & 0x8400L) != 0L) {
            this.extrasLayout.setVisibility(extrasVisibility);
        }

        // Included bindings run after this binding's own views have been updated.
        ViewDataBinding.executeBindingsOn(this.photoActions);
        ViewDataBinding.executeBindingsOn(this.imeiRow);
        ViewDataBinding.executeBindingsOn(this.frameRow);
        ViewDataBinding.executeBindingsOn(this.activationRow);
        ViewDataBinding.executeBindingsOn(this.userRow);
        ViewDataBinding.executeBindingsOn(this.infoRow);
        ViewDataBinding.executeBindingsOn(this.bluetoothRow);
        ViewDataBinding.executeBindingsOn(this.keyRow);
        ViewDataBinding.executeBindingsOn(this.optionsInclude);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or any include has pending work; the checks stop
        // at the first true result.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.photoActions.hasPendingBindings()) {
            return true;
        } else if (this.imeiRow.hasPendingBindings()) {
            return true;
        } else if (this.frameRow.hasPendingBindings()) {
            return true;
        } else if (this.activationRow.hasPendingBindings()) {
            return true;
        } else if (this.userRow.hasPendingBindings()) {
            return true;
        } else if (this.infoRow.hasPendingBindings()) {
            return true;
        } else if (this.bluetoothRow.hasPendingBindings()) {
            return true;
        } else if (this.keyRow.hasPendingBindings()) {
            return true;
        } else if (this.optionsInclude.hasPendingBindings()) {
            return true;
        } else {
            return this.footerInclude.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit rather than OR-ing it in, then
            // invalidates each include so the whole tree rebinds on the next pass.
            this.mDirtyFlags = 32768L;
        }

        this.photoActions.invalidateAll();
        this.imeiRow.invalidateAll();
        this.frameRow.invalidateAll();
        this.activationRow.invalidateAll();
        this.userRow.invalidateAll();
        this.infoRow.invalidateAll();
        this.bluetoothRow.invalidateAll();
        this.keyRow.invalidateAll();
        this.optionsInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its typed setter. The cast throws ClassCastException for a value
        // of the wrong type, and unknown ids return false.
        boolean variableSet = true;
        if (22 == variableId) {
            setBike((Bike) variable);
        }
        else if (30 == variableId) {
            setDistance((String) variable);
        }
        else if (185 == variableId) {
            setTitle((String) variable);
        }
        else if (203 == variableId) {
            setSaving((Boolean) variable);
        }
        else if (255 == variableId) {
            setUser((User) variable);
        }
        else if (265 == variableId) {
            setListener((BikeActionListener) variable);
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
