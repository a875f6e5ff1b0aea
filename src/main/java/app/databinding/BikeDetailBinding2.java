/*
 * Binds a bike-detail screen with three variables: a title, a bike and a StatusListener presenter.
 * Each setter sets one bit in mDirtyFlags and schedules a rebind, and executeBindings later reads
 * and clears those bits to decide which views to refresh. The title fills the subtitle through a
 * formatted resource string, the bike supplies the name and type texts, and a full refresh wires
 * six click listeners. Each listener is a ClickListener carrying a numeric id, and every click
 * comes back into onClick, which forwards it to a method of the current presenter. Every read and
 * write of mDirtyFlags happens under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.drarorio.sdk.data.Bike;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.R;
import app.bike3.StatusListener;
import callback.ClickListener;

public class BikeDetailBinding2 extends BikeDetailBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids that carry no layout tag to their slot in the bindings array; slots 10 to
        // 24 are filled from this map, and lower slots come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle, 10);
        sViewsWithIds.put(R.id.emptyListLabel, 11);
        sViewsWithIds.put(R.id.date, 12);
        sViewsWithIds.put(R.id.bikeInformation, 13);
        sViewsWithIds.put(R.id.serviceLabel, 14);
        sViewsWithIds.put(R.id.serviceDescription, 15);
        sViewsWithIds.put(R.id.status_label, 16);
        sViewsWithIds.put(R.id.state_image, 17);
        sViewsWithIds.put(R.id.serviceCard, 18);
        sViewsWithIds.put(R.id.unlockLabel, 19);
        sViewsWithIds.put(R.id.unlockDescription, 20);
        sViewsWithIds.put(R.id.historyCard, 21);
    }

    private final ConstraintLayout mRootLayout;
    private final AppCompatButton mRetryButton;
    private final AppCompatTextView mEditButton;
    private final AppCompatTextView mRemoveButton;
    private final AppCompatTextView mShareButton;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    /**
     * Bit set of pending work: 0x1 title, 0x2 bike, 0x4 presenter, 0x8 full refresh.
     */
    private long mDirtyFlags;

    static {
        // This block runs after the first static block because Java runs static initializers in
        // textual order, so sViewsWithIds already exists; moving it above the first block would
        // make these puts throw a NullPointerException.
        sViewsWithIds.put(R.id.status_section, 22);
        sViewsWithIds.put(R.id.close, 23);
        sViewsWithIds.put(R.id.status_content, 24);
    }

    public BikeDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a 25-slot array; the size must exceed the highest slot used here
        // (24) or the casts below would index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private BikeDetailBinding2(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[23]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (RecyclerView) bindings[19]
                , (MaterialCardView) bindings[24]
                , (LinearLayoutCompat) bindings[13]
                , (MaterialCardView) bindings[3]
                , (AppCompatImageView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (RecyclerView) bindings[22]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[20]
                , (RecyclerView) bindings[10]
                , (MaterialCardView) bindings[4]
                , (AppCompatImageView) bindings[16]
                , (AppCompatTextView) bindings[17]
        );
        // Starts with every bit set so nothing counts as clean until invalidateAll below narrows
        // the flags to the full-refresh bit.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to locate these views, once each view has been found.
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.vinView.setTag(null);
        this.serviceCard.setTag(null);
        this.historyCard.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRetryButton = (AppCompatButton) bindings[6];
        this.mRetryButton.setTag(null);
        this.mEditButton = (AppCompatTextView) bindings[7];
        this.mEditButton.setTag(null);
        this.mRemoveButton = (AppCompatTextView) bindings[8];
        this.mRemoveButton.setTag(null);
        this.mShareButton = (AppCompatTextView) bindings[9];
        this.mShareButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Listener ids do not follow field order: mCallback2 carries id 6, mCallback3 id 4,
        // mCallback4 id 2, mCallback5 id 5 and mCallback6 id 3. onClick dispatches on the id, so
        // the id, not the field name, decides which presenter method runs.
        mCallback2 = new ClickListener(this, 6);
        mCallback3 = new ClickListener(this, 4);
        mCallback4 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 3);
        // Called last so every view and listener field is assigned before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any bit is still set; executeBindings resets the flags to zero, so this is
        // false right after a rebind until a setter or invalidateAll runs again.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, and 0x8 alone is enough because every mask in
            // executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // The field is assigned before the bit is set, so a rebind that sees the bit also sees
            // the new value; the view itself changes later in executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public void setBike(Bike Bike) {
        this.mBike = Bike;
        synchronized (this) {
            // Bit 0x2 drives both the name and the type texts, so any new bike, including null,
            // refreshes both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setDetailModel(StatusListener DetailModel) {
        this.mPresenter = DetailModel;
        synchronized (this) {
            // Bit 0x4 is in no mask of executeBindings, so a new presenter causes no view work;
            // onClick reads mPresenter at click time, which is what routes later clicks to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        // localize variable for thread safety
        // detailModel
        StatusListener detailModel = mPresenter;
        // Id to action, by the wiring in executeBindings: 1 service card, busy true; 2 history
        // card, busy false; 3 retry button, onFailed; 4 edit button, onIdle; 5 remove button,
        // onFailed; 6 share button, onConnected. With no presenter set, every click is ignored,
        // and unknown ids reach default and do nothing.
        switch (id) {
            case 1:
                {
                    // detailModel != null
                    if (detailModel != null) {
                        detailModel.onBusyChanged(true);
                    }
                    break;
                }
            case 2:
                {
                    // detailModel != null
                    if (detailModel != null) {
                        detailModel.onBusyChanged(false);
                    }
                    break;
                }
            case 3:
                {
                    // detailModel != null
                    if (detailModel != null) {
                        detailModel.onFailed();
                    }
                    break;
                }
            case 4:
                {
                    // detailModel != null
                    if (detailModel != null) {
                        detailModel.onIdle();
                    }
                    break;
                }
            case 5:
                {
                    // detailModel != null
                    if (detailModel != null) {
                        detailModel.onFailed();
                    }
                    break;
                }
            case 6:
                {
                    // detailModel != null
                    if (detailModel != null) {
                        detailModel.onConnected();
                    }
                    break;
                }
            default:
                    break;
        }
    }

    @Override
    protected void executeBindings() {
        String subtitleViewResourceTitle = null;
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // field declaration
        String title = this.mTitle;
        // field declaration
        String bikeName = null;
        // field declaration
        Bike bike = this.mBike;
        // field declaration
        String bikeBikeType = null;
        // Each mask joins one variable's bit with the full-refresh bit 0x8. After invalidateAll
        // the flags are 0x8, so 0x8&0x9 and 0x8&0xA are both nonzero and all three blocks run.
        // After only setBike the flags are 0x2, so only the 0xA block runs.
        long dirtyFlagsAnd9 = dirtyFlags & 0x9L;
        long dirtyFlagsAndA = dirtyFlags & 0xaL;
        long dirtyFlagsAnd8 = dirtyFlags & 0x8L;
        if (dirtyFlagsAnd9 != 0) {
            // Resolved before any view is touched and applied further down, with the title as the
            // format argument of the string resource.
            subtitleViewResourceTitle = this.subtitleView.getResources().getString(2131951704, title);
        }
        // bike != null
        if (dirtyFlagsAndA != 0) {
            // With a null bike both strings stay null, and null is what the two text views are
            // given below.
            if (bike != null) {
                bikeName = bike.getName();
                bikeBikeType = bike.getBikeType();
            }
        }
        if (dirtyFlagsAnd9 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleViewResourceTitle);
        }
        if (dirtyFlagsAndA != 0) {
            TextViewBindingAdapter.setText(this.dateView, bikeName);
            TextViewBindingAdapter.setText(this.vinView, bikeBikeType);
        }
        // Listeners are attached only on a full refresh because the same instances, built once in
        // the constructor, are reused.
        if (dirtyFlagsAnd8 != 0) {
            this.serviceCard.setOnClickListener(mCallback1);
            this.historyCard.setOnClickListener(mCallback4);
            this.mRetryButton.setOnClickListener(mCallback6);
            this.mEditButton.setOnClickListener(mCallback3);
            this.mRemoveButton.setOnClickListener(mCallback5);
            this.mShareButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a value by property id to its setter and returns false for any other id so the
        // caller knows this binding does not own it; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (184 == variableId) {
            setTitle((String) variable);
        }
        else if (22 == variableId) {
            setBike((Bike) variable);
        }
        else if (265 == variableId) {
            setDetailModel((StatusListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so field change events never trigger a rebind.
        return false;
    }
}
