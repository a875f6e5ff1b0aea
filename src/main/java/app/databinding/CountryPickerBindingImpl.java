/*
 * Implements the country picker binding. The constructor maps the inflated tree into ten slots,
 * stores the views, registers the included header binding and creates a click listener and a
 * text-changed listener that both call back into this class. setPresenter sets a dirty bit and
 * requests a rebind. executeBindings then clears the flags, attaches the two listeners on a full
 * rebind and forwards to the header. Because the callbacks read the presenter when an event
 * happens, phone input changes reach onTextChanged and continue taps reach onSubmit on whichever
 * presenter is current.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hbb20.CountryPickerView;

import app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import callback.TextChangedListener;
import app.countrypicker.CountryPickerPresenter;

public class CountryPickerBindingImpl extends CountryPickerBinding implements ClickListener.Listener, TextChangedListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots, and slot 0 includes the level two header layout at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_level_two_header"},
            new int[] {3},
            new int[] {R.layout.fragment_level_two_header});
        // Views that have only ids are given slots 4 through 9, so the constructor can pick them
        // from the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.material_message, 5);
        sViewsWithIds.put(R.id.bane_ready, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
        sViewsWithIds.put(R.id.error_message, 8);
        sViewsWithIds.put(R.id.hint_message, 9);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mPresenterOnContinueClickedApiAndroidTextTextWatcherEditableS;
    private final TextViewBindingAdapter.OnTextChanged mPresenterOnPhoneNumberChangedTextChanged;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1;

    public CountryPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CountryPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to ViewDataBinding. onFieldChange never reports a
        // change.
        super(bindingComponent, root, 1
            , (CountryPickerView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (ToggleRowBinding) bindings[3]
            , (LottieAnimationView) bindings[9]
            , (AppCompatEditText) bindings[1]
            , (TextView) bindings[6]
            , (AppCompatButton) bindings[2]
            , (TextView) bindings[4]
            );
        setContainedBinding(this.headerLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the mapping markers on the two views that receive listeners, as well as on the
        // root.
        this.phoneInput.setTag(null);
        this.continueButton.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 come back as arg0 in the matching invoke. With one source per callback
        // kind, they are never inspected.
        mPresenterOnContinueClickedApiAndroidTextTextWatcherEditableS = new ClickListener(this, 2);
        mPresenterOnPhoneNumberChangedTextChanged = new TextChangedListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable CountryPickerPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x2 marks the presenter change. Listener binding is keyed to 0x4, so nothing is
            // reattached, and nothing needs to be because the listeners read the presenter only
            // when an event arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void invoke(int arg0, CharSequence arg1, int arg2, int arg3, int arg4) {
        // Text changes in phoneInput arrive here. The text and its positions are dropped, and only
        // the presenter is notified; if the presenter is null, nothing happens.
        CountryPickerPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onTextChanged();
        }
    }

    @Override
    public final void invoke(int arg0, View arg1) {
        // A continue button tap reaches onSubmit behind the same null check.
        CountryPickerPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onSubmit();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping the flags to zero under the lock lets a setter running at the same time
            // queue a new pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners are bound only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the on-change slot of the watcher is supplied; the before and after slots are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, mPresenterOnPhoneNumberChangedTextChanged, null, null);
            this.continueButton.setOnClickListener(mPresenterOnContinueClickedApiAndroidTextTextWatcherEditableS);
        }
        executeBindingsOn(this.headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending if it has any dirty bit itself or if the included header has
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because the full-rebind bit already covers
                // everything executeBindings does.
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the presenter id; every other id returns false.
        if (265 == variableId) {
            setPresenter((CountryPickerPresenter) variable);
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
