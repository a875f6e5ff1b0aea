/*
 * Implements the bike registration binding. The constructor maps the inflated view tree into an
 * indexed array, stores the views, registers three included sub-bindings and creates two callback
 * objects that route clicks back into this class. The setter sets a bit in mDirtyFlags and
 * requests a rebind. The runtime later calls executeBindings, which takes the flags, binds strings
 * and listeners on a full rebind, then forwards to each included binding. The listeners look up
 * the presenter only when a click arrives, so replacing the presenter never requires rebinding
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.R;
import app.bike.callback.PairingListener;
import app.common.utils.ImageBindingAdapter;
import callback.ActionCallbacks;
import callback.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BikeRegistrationBindingImpl extends BikeRegistrationBinding2 implements ActionCallbacks.Listener, ClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots in total. Slot 0 includes three layouts at slots 3, 4 and 5,
        // which mapBindings fills with their own bindings rather than plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_level_two_header", "layout_bike_registration_progress", "layout_header_title_subtitle"},
            new int[] {3,4,5},
            new int[] {R.layout.fragment_level_two_header, R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle});
        // Views that have ids but no binding expressions get fixed slots, so the constructor can
        // pick them out of the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.iconView, 8);
        sViewsWithIds.put(R.id.inputField, 9);
        sViewsWithIds.put(R.id.frameLayout, 10);
        sViewsWithIds.put(R.id.submitButton, 11);
    }
    @NonNull
    private final ConstraintLayout rootLayout2;
    private final Function0 mPresenterOnPairingFinishedBooleanBoolean;
    private final View.OnClickListener mPresenterOnPairingStartedAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1;

    public BikeRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BikeRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count handed to ViewDataBinding. onFieldChange below reports no
        // change for any of them.
        super(bindingComponent, root, 3
            , (ProgressBarsBinding) bindings[4]
            , (TitleSubtitleBinding) bindings[5]
            , (MaterialButton) bindings[2]
            , (FrameLayout) bindings[10]
            , (ScrollView) bindings[6]
            , (AppCompatEditText) bindings[9]
            , (ToggleRowBinding) bindings[3]
            , (LottieAnimationView) bindings[11]
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (AppCompatButton) bindings[1]
            );
        // Included bindings are registered as contained so the binding runtime manages them with
        // this binding. executeBindings still forwards to them explicitly.
        setContainedBinding(this.progressLayout);
        setContainedBinding(this.titleLayout);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.submitButton.setTag(null);
        setContainedBinding(this.headerLayout);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.cancelButton.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // The integers are source ids that come back as arg0 in the matching invoke overload.
        // There is one source per callback kind here, so invoke ignores them.
        mPresenterOnPairingFinishedBooleanBoolean = new ActionCallbacks(this, 2);
        mPresenterOnPairingStartedAndroidViewViewOnClickListener = new ClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    @UiThread
    public void setLoading(boolean loading) {
        // Only stores the flag. It sets no dirty bit, requests no rebind, and executeBindings does
        // not read loading.
        this.loading = loading;
    }

    @Override
    public void setPresenter(@Nullable PairingListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x8 records the presenter change. executeBindings tests only 0x20, so this flag
            // by itself leads only to forwarding into the included layouts.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id that setVariable accepts for the presenter.
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final Unit invoke(int arg0) {
        // Reads the field at call time, so a presenter set after binding is still used. When it is
        // null, the tap does nothing.
        PairingListener presenter = this.presenter;
        if (presenter != null) {
            presenter.onPairingFinished();
        }
        return null;
    }

    @Override
    public final void invoke(int arg0, View arg1) {
        // Uses the same lookup at click time, so a cancel button tap reaches onPairingStarted of
        // whichever presenter is current.
        PairingListener presenter = this.presenter;
        if (presenter != null) {
            presenter.onPairingStarted();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding sets fresh bits and schedules another pass, rather than having its bits
            // wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // static texts and listeners are bound only on a full rebind
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleLayout.setSubtitle(getRoot().getResources().getString(R.string.help));
            this.titleLayout.setMessage(getRoot().getResources().getString(R.string.qrcodetext));

            // bindClickCallback attaches the Function0, so a tap on submitButton runs invoke(int)
            // and from there onPairingFinished.
            ImageBindingAdapter.bindClickCallback(this.submitButton, this.mPresenterOnPairingFinishedBooleanBoolean);
            this.cancelButton.setOnClickListener(this.mPresenterOnPairingStartedAndroidViewViewOnClickListener);
        }
        // Each included binding runs its own pending work during this same pass.
        executeBindingsOn(this.headerLayout);
        executeBindingsOn(this.progressLayout);
        executeBindingsOn(this.titleLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, under the lock. Only if they are clear does it ask the
            // included bindings, and any one of them being pending makes the whole binding
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 makes executeBindings redo the texts and
                // listeners, so it covers any partial bit.
                mDirtyFlags = 0x20L;
        }
        // Each included binding is invalidated as well, so the forwarded executeBindingsOn calls
        // redo their views too.
        headerLayout.invalidateAll();
        progressLayout.invalidateAll();
        titleLayout.invalidateAll();
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the presenter id is recognized. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (265 == variableId) {
            setPresenter((PairingListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field change notifications never cause a rebind.
        return false;
    }
}
