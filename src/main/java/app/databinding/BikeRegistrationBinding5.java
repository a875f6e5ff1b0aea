/*
 * Binds a form screen with three included layouts: a header, a progress section and a
 * title/subtitle footer, whose bindings are registered as children of this one. A full refresh
 * sets the header message from a string resource, shows or hides the footer from mFooterHidden,
 * and wires two click paths. The cancel button uses a ClickListener that lands in onClick and
 * calls onUnpairingStarted. The submit button gets a Kotlin Function0 callback that lands in
 * _internalCallbackOnClick and calls onUnpairingFinished, both on the current presenter. Pending
 * checks, invalidation and execution are each passed down to the three children after this
 * binding's own work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.R;
import app.bike.callback.UnpairingListener;
import app.common.utils.ImageBindingAdapter;
import callback.ActionCallbacks;
import callback.ClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class BikeRegistrationBinding5 extends LoginFormBinding implements ClickListener.ClickHandler, ActionCallbacks.ActionClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallback1;
    private final Function0 mCallback2;
    /**
     * Bits used here: 0x20 presenter, 0x40 full refresh; the footer mask also tests 0x10.
     */
    private long mDirtyFlags;

    static {
        // The includes belong to view slot 0, the root, and take binding slots 3, 4 and 5, matched
        // in order to the three layout names and resource ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"fragment_level_two_header",
                        "layout_bike_registration_progress", "layout_header_title_subtitle"},
                new int[]{3, 4, 5}, new int[]{R.layout.fragment_level_two_header,
                        R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_content, 6);
        sViewsWithIds.put(R.id.static_header, 7);
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.logo_toolbar, 9);
        sViewsWithIds.put(R.id.username_layout, 10);
        sViewsWithIds.put(R.id.input_username, 11);
        sViewsWithIds.put(R.id.input_password, 12);
        sViewsWithIds.put(R.id.input_server, 13);
        sViewsWithIds.put(R.id.button_connect, 14);
        sViewsWithIds.put(R.id.loading_animation, 15);
    }

    public BikeRegistrationBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private BikeRegistrationBinding5(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 3
                , (ProgressBarsBinding) bindings[4]
                , (TitleSubtitleBinding) bindings[5]
                , (MaterialButton) bindings[2]
                , (FrameLayout) bindings[14]
                , (ScrollView) bindings[6]
                , (LinearLayoutCompat) bindings[10]
                , (AppCompatImageView) bindings[8]
                , (AppCompatEditText) bindings[11]
                , (AppCompatEditText) bindings[12]
                , (AppCompatEditText) bindings[13]
                , (ToggleRowBinding) bindings[3]
                , (LottieAnimationView) bindings[15]
                , (LottieAnimationView) bindings[9]
                , (ConstraintLayout) bindings[7]
                , (AppCompatButton) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // Registering each included binding as a child is what the hasPendingBindings,
        // invalidateAll and executeBindingsOn calls below rely on.
        setContainedBinding(this.progressSection);
        setContainedBinding(this.footerSection);
        this.submitButton.setTag(null);
        setContainedBinding(this.toolbar);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Both callbacks carry an id, but each handler ignores it because each serves a single
        // control.
        mCallback2 = new ActionCallbacks(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in turn, and the first one with work ends the search with true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (progressSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets this binding to the full-refresh bit, then invalidates each child, so the
            // single rebind request covers the whole tree.
            mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        progressSection.invalidateAll();
        footerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public void setBusy(boolean Busy) {
        // Only stores the value: no bit is set, no rebind is requested, and executeBindings does
        // not read it.
        this.mBusy = Busy;
    }

    @Override
    public void setViewState(UnpairingListener ViewState) {
        // Bit 0x20 is in neither mask of executeBindings, so a new presenter rewires nothing; both
        // handlers read mPresenter when a click arrives.
        this.mPresenter = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final Unit _internalCallbackOnClick(int id) {
        // localize variable for thread safety
        // viewState
        UnpairingListener viewState = mPresenter;
        if (viewState != null) {
            viewState.onUnpairingFinished();
        }
        // Returns null in place of a Unit value; with no presenter the click is simply ignored.
        return null;
    }

    @Override
    public final void onClick(int id, View view) {
        // localize variable for thread safety
        // viewState
        UnpairingListener viewState = mPresenter;
        if (viewState != null) {
            viewState.onUnpairingStarted();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        boolean footerHidden = mFooterHidden;
        int footerSectionVisibility = 0;
        // 0x50 joins the full-refresh bit with 0x10, so footer visibility is recomputed on a full
        // refresh or whenever bit 0x10 is set.
        long dirtyFlagsAnd50 = dirtyFlags & 0x50L;
        long dirtyFlagsAnd40 = dirtyFlags & 0x40L;
        if (dirtyFlagsAnd50 != 0) {
            if (dirtyFlagsAnd50 != 0) {
                if (footerHidden) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Visibility defaults to 0 (View.VISIBLE); a hidden footer gets 8 (View.GONE), which
            // also frees its layout space. For example, footerHidden true gives 8 and false keeps
            // 0.
            if (footerHidden) {
                footerSectionVisibility = 8;
            }
        }
        if (dirtyFlagsAnd50 != 0) {
            this.footerSection.getRoot().setVisibility(footerSectionVisibility);
        }
        if (dirtyFlagsAnd40 != 0) {
            // The message string is read through the root view's resources and only on a full
            // refresh, together with the two click wirings.
            this.toolbar.setMessage(getRoot().getResources().getString(2131952278));
            ImageBindingAdapter.setClickCallback(this.submitButton, mCallback2);
            this.cancelButton.setOnClickListener(mCallback1);
        }
        // executeBindingsOn
        ViewDataBinding.executeBindingsOn(toolbar);
        // Like the toolbar call just before, each child runs its pending bindings after this
        // binding has pushed values into it, so the toolbar shows the new message in the same
        // pass.
        ViewDataBinding.executeBindingsOn(progressSection);
        ViewDataBinding.executeBindingsOn(footerSection);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only property id 265 is accepted; setBusy has no route through this method.
        if (265 == variableId) {
            setViewState((UnpairingListener) variable);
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
