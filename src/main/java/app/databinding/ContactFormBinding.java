/*
 * Binds a contact form layout: seven validity flags each switch one input's background between two
 * drawables and toggle one label's visibility, while text changes and clicks are routed to an
 * ErrorListener. Each setter stores a value, sets its own bit in mDirtyFlags under the object's
 * lock and requests a rebind. executeBindings later copies and clears those bits and updates only
 * the views whose bits were set. Bit 0x100, set by invalidateAll, is part of every mask, so a full
 * pass also attaches the text watchers, click listeners and label texts. invoke and onClick read
 * the listener at event time, so events that arrive before setListener are dropped.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.hbb20.CountryPickerView;

import app.bike3.ErrorListener;
import app.ride.events.ContactField;
import callback.ClickListener;
import callback.TextChangedListener;

public class ContactFormBinding extends FormBinding implements ClickListener.ClickHandler, TextChangedListener.Listener {

    /**
     * There are no included child layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 19 to 32 of the bindings array, which the private constructor
     * then casts to fixed view types.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363557, 19);
        sViewsWithIds.put(2131363547, 20);
        sViewsWithIds.put(2131362954, 21);
        sViewsWithIds.put(2131363095, 22);
        sViewsWithIds.put(2131362837, 23);
        sViewsWithIds.put(2131361978, 24);
        sViewsWithIds.put(2131361977, 25);
        sViewsWithIds.put(2131362333, 26);
        sViewsWithIds.put(2131362330, 27);
        sViewsWithIds.put(2131361856, 28);
        sViewsWithIds.put(2131362661, 29);
        sViewsWithIds.put(2131363360, 30);
        sViewsWithIds.put(2131362254, 31);
        sViewsWithIds.put(2131362027, 32);
    }

    /**
     * Pending-change bitmask, always read and written under synchronized(this): bits 0x1 to 0x80
     * mark single values, 0x2 the listener, and 0x100 a full refresh; the constructor's -1 is
     * replaced by invalidateAll before any pass runs.
     */
    private long mDirtyFlags;

    /**
     * Clicks on this container reach onError through callback id 1.
     */
    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * Clicks on this button reach onIgnore through callback id 9.
     */
    @NonNull
    private final AppCompatButton mboundView16;

    /**
     * Clicks here reach onRecover through callback id 10.
     */
    @NonNull
    private final AppCompatTextView mboundView17;

    /**
     * Clicks here reach onIgnore through callback id 11, the same handler as the button.
     */
    @NonNull
    private final AppCompatTextView mboundView18;

    /**
     * Each callback carries a fixed id that invoke or onClick switches on; all are built once in
     * the constructor and attached only when bit 0x100 is processed.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    private final TextViewBindingAdapter.OnTextChanged mCallback7;
    private final TextViewBindingAdapter.OnTextChanged mCallback3;
    private final TextViewBindingAdapter.OnTextChanged mCallback8;
    private final View.OnClickListener mCallback1;
    private final TextViewBindingAdapter.OnTextChanged mCallback5;
    private final TextViewBindingAdapter.OnTextChanged mCallback4;
    private final TextViewBindingAdapter.OnTextChanged mCallback6;
    private final TextViewBindingAdapter.OnTextChanged mCallback2;

    /**
     * mapBindings fills a 33-slot array from the root; the private constructor casts each slot to
     * a fixed type, so a layout whose views differ fails with ClassCastException here.
     */
    public ContactFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the parent is the number of observed fields, which matches onFieldChange
        // never reacting.
        super(bindingComponent, root, 0, (TextView) bindings[28], (TextView) bindings[25], (TextView) bindings[24], (ConstraintLayout) bindings[32], (AppCompatEditText) bindings[14], (AppCompatTextView) bindings[15], (TextView) bindings[31], (CountryPickerView) bindings[27], (TextView) bindings[26], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[11], (AppCompatEditText) bindings[10], (TextView) bindings[29], (AppCompatEditText) bindings[6], (TextView) bindings[23], (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[2], (AppCompatTextView) bindings[3], (TextView) bindings[21], (AppCompatEditText) bindings[4], (AppCompatTextView) bindings[5], (TextView) bindings[22], (AppCompatTextView) bindings[9], (AppCompatEditText) bindings[8], (AppCompatEditText) bindings[12], (AppCompatTextView) bindings[13], (TextView) bindings[30], (TextView) bindings[20], (TextView) bindings[19]);
        mDirtyFlags = -1L;
        this.emailInput.setTag(null);
        this.emailLabel.setTag(null);
        this.nameLabel.setTag(null);
        this.nameSubLabel.setTag(null);
        this.nameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.dobContainer.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (AppCompatButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (AppCompatTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.dobInput.setTag(null);
        this.dobLabel.setTag(null);
        this.genderInput.setTag(null);
        this.genderLabel.setTag(null);
        this.cityLabel.setTag(null);
        this.cityInput.setTag(null);
        this.zipInput.setTag(null);
        this.zipLabel.setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new ClickListener(this, 11);
        // Click ids 1, 9, 10 and 11 go to onClick. Text ids 2 to 8 go to invoke, one
        // per field.
        mCallback9 = new ClickListener(this, 9);
        mCallback10 = new ClickListener(this, 10);
        mCallback7 = new TextChangedListener(this, 7);
        mCallback3 = new TextChangedListener(this, 3);
        mCallback8 = new TextChangedListener(this, 8);
        mCallback1 = new ClickListener(this, 1);
        mCallback5 = new TextChangedListener(this, 5);
        mCallback4 = new TextChangedListener(this, 4);
        mCallback6 = new TextChangedListener(this, 6);
        mCallback2 = new TextChangedListener(this, 2);
        // Marks a full refresh and schedules the first executeBindings, which wires the listeners
        // and sets the label texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEmailValid(boolean cityValid) {
        this.emailValid = cityValid;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setNameValid(boolean emailValid) {
        this.nameValid = emailValid;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setDobValid(boolean houseNumberValid) {
        this.dobValid = houseNumberValid;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setGenderValid(boolean nameValid) {
        this.genderValid = nameValid;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setCityValid(boolean phoneValid) {
        this.cityValid = phoneValid;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public void setZipValid(boolean zipValid) {
        this.zipValid = zipValid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setPhoneValid(boolean streetValid) {
        this.phoneValid = streetValid;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ErrorListener errorListener) {
        this.country = errorListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void invoke(int _internalCallbackNumId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        ErrorListener errorListener = this.country;
        boolean errorListenerJavaLangObjectNull = (errorListener) != (null);
        // With no listener set, every text change is dropped; an id outside 2 to 8 matches no case
        // and is ignored.
        if (errorListenerJavaLangObjectNull) {
            switch(_internalCallbackNumId) {
                case 2: {
                    errorListener.onDetail(ContactField.Name);
                    break;
                }
                case 3: {
                    errorListener.onDetail(ContactField.Phone);
                    break;
                }
                case 4: {
                    errorListener.onDetail(ContactField.Email);
                    break;
                }
                case 5: {
                    errorListener.onDetail(ContactField.PostalCode);
                    break;
                }
                case 6: {
                    errorListener.onDetail(ContactField.HouseNumber);
                    break;
                }
                case 7: {
                    errorListener.onDetail(ContactField.Street);
                    break;
                }
                case 8: {
                    errorListener.onDetail(ContactField.City);
                    break;
                }
            }
        }
    }
    @Override
    public final void onClick(int _internalCallbackNumId, View callbackArg_0) {
        // localize variables for thread safety
        ErrorListener errorListener = this.country;
        boolean errorListenerJavaLangObjectNull = (errorListener) != (null);
        // Without a listener, clicks do nothing.
        if (errorListenerJavaLangObjectNull) {
            switch(_internalCallbackNumId) {
                case 1: {
                    errorListener.onError();
                    break;
                }
                case 9: {
                    errorListener.onIgnore();
                    break;
                }
                case 10: {
                    errorListener.onRecover();
                    break;
                }
                case 11: {
                    errorListener.onIgnore();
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
        // Each field is read once into a local after the snapshot; every local pairs with one bit,
        // for example houseNumberValid holds dobValid (bit 0x4).
        boolean zipValid = this.zipValid;
        boolean houseNumberValid = this.dobValid;
        boolean phoneValid = this.cityValid;
        boolean streetValid = this.phoneValid;
        boolean cityValid = this.emailValid;
        boolean nameValid = this.genderValid;
        boolean emailValid = this.nameValid;

        // each field: valid ? valid background and hidden error : error background and visible error
        long zipFlags = dirtyFlags & 0x101L;
        int zipErrorVisibility;
        Drawable zipBackground;
        if (zipFlags != 0L) {
            if (zipFlags != 0L) {
                // The bits ORed in here all lie above 0x1FF, outside every mask tested later, so
                // they do not change which views are written.
                dirtyFlags |= zipValid ? 16842752L : 8421376L;
            }
            zipErrorVisibility = zipValid ? View.GONE : View.VISIBLE;
            zipBackground = zipValid ? AppCompatResources.getDrawable(cityInput.getContext(), 2131230930) : AppCompatResources.getDrawable(cityInput.getContext(), 2131230931);
        } else {
            // When the block is skipped these defaults are never applied, because the matching
            // write below is guarded by the same mask.
            zipErrorVisibility = 0;
            zipBackground = null;
        }

        long houseNumberFlags = dirtyFlags & 0x104L;
        Drawable houseNumberBackground;
        int houseNumberErrorVisibility;
        if (houseNumberFlags != 0L) {
            if (houseNumberFlags != 0L) {
                dirtyFlags |= houseNumberValid ? 1074790400L : 537395200L;
            }
            houseNumberErrorVisibility = houseNumberValid ? View.GONE : View.VISIBLE;
            houseNumberBackground = houseNumberValid ? AppCompatResources.getDrawable(nameInput.getContext(), 2131230930) : AppCompatResources.getDrawable(nameInput.getContext(), 2131230931);
        } else {
            houseNumberErrorVisibility = 0;
            houseNumberBackground = null;
        }

        long phoneFlags = dirtyFlags & 0x108L;
        Drawable phoneBackground;
        int phoneErrorVisibility;
        if (phoneFlags != 0L) {
            if (phoneFlags != 0L) {
                dirtyFlags |= phoneValid ? 20480L : 10240L;
            }
            phoneBackground = phoneValid ? AppCompatResources.getDrawable(genderInput.getContext(), 2131230930) : AppCompatResources.getDrawable(genderInput.getContext(), 2131230931);
            phoneErrorVisibility = phoneValid ? View.GONE : View.VISIBLE;
        } else {
            phoneErrorVisibility = 0;
            phoneBackground = null;
        }

        long streetFlags = dirtyFlags & 0x110L;
        int streetErrorVisibility;
        Drawable streetBackground;
        if (streetFlags != 0L) {
            if (streetFlags != 0L) {
                dirtyFlags |= streetValid ? 263168L : 131584L;
            }
            streetBackground = streetValid ? AppCompatResources.getDrawable(zipInput.getContext(), 2131230930) : AppCompatResources.getDrawable(zipInput.getContext(), 2131230931);
            streetErrorVisibility = streetValid ? View.GONE : View.VISIBLE;
        } else {
            streetErrorVisibility = 0;
            streetBackground = null;
        }

        long cityFlags = dirtyFlags & 0x120L;
        int cityErrorVisibility;
        Drawable cityBackground;
        if (cityFlags != 0L) {
            if (cityFlags != 0L) {
                dirtyFlags |= cityValid ? 73014444032L : 36507222016L;
            }
            cityErrorVisibility = cityValid ? View.GONE : View.VISIBLE;
            cityBackground = cityValid ? AppCompatResources.getDrawable(emailInput.getContext(), 2131230930) : AppCompatResources.getDrawable(emailInput.getContext(), 2131230931);
        } else {
            cityErrorVisibility = 0;
            cityBackground = null;
        }

        long nameFlags = dirtyFlags & 0x140L;
        Drawable nameBackground;
        int nameErrorVisibility;
        if (nameFlags != 0L) {
            if (nameFlags != 0L) {
                dirtyFlags |= nameValid ? 335544320L : 167772160L;
            }
            // Here the resource id is chosen first and getDrawable is called once; the result is
            // the same as the two-call form above.
            nameBackground = AppCompatResources.getDrawable(dobInput.getContext(), nameValid ? 2131230930 : 2131230931);
            nameErrorVisibility = nameValid ? View.GONE : View.VISIBLE;
        } else {
            nameErrorVisibility = 0;
            nameBackground = null;
        }

        long emailFlags = dirtyFlags & 0x180L;
        int emailErrorVisibility;
        Drawable emailBackground;
        if (emailFlags != 0L) {
            if (emailFlags != 0L) {
                dirtyFlags |= emailValid ? 17184063488L : 8592031744L;
            }
            emailErrorVisibility = emailValid ? View.GONE : View.VISIBLE;
            emailBackground = AppCompatResources.getDrawable(lastNameInput.getContext(), emailValid ? 2131230930 : 2131230931);
        } else {
            emailErrorVisibility = 0;
            emailBackground = null;
        }
        // batch finished
        if ((dirtyFlags & 0x120L) != 0) {
                // Runs on bit 0x20 or a full refresh and applies emailValid to emailInput and
                // emailLabel.
                ViewBindingAdapter.setBackground(this.emailInput, cityBackground);
                this.emailLabel.setVisibility(cityErrorVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // On a full refresh only, the text watchers and click listeners are attached, so
                // none is active before the first pass. setTextWatcher receives null for
                // beforeTextChanged, afterTextChanged and the attribute-change listener, which
                // leaves only onTextChanged.
                TextViewBindingAdapter.setTextWatcher(this.emailInput, null, mCallback8, null, null);
                // Each label text formats one shared string resource with a field-specific string
                // as its argument; validity changes never touch these texts, only the labels'
                // visibility.
                TextViewBindingAdapter.setText(this.emailLabel, emailLabel.getResources().getString(2131952268, emailLabel.getResources().getString(2131951832)));
                TextViewBindingAdapter.setText(this.nameSubLabel, nameSubLabel.getResources().getString(2131952268, nameSubLabel.getResources().getString(2131952418)));
                TextViewBindingAdapter.setTextWatcher(this.nameInput, null, mCallback6, null, null);
                TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, mCallback4, null, null);
                // mboundView1 reports onError, mboundView16 and mboundView18 report onIgnore, and
                // mboundView17 reports onRecover.
                this.mboundView1.setOnClickListener(mCallback1);
                this.mboundView16.setOnClickListener(mCallback9);
                this.mboundView17.setOnClickListener(mCallback10);
                this.mboundView18.setOnClickListener(mCallback11);
                TextViewBindingAdapter.setTextWatcher(this.dobInput, null, mCallback2, null, null);
                TextViewBindingAdapter.setText(this.dobLabel, dobLabel.getResources().getString(2131952268, dobLabel.getResources().getString(2131951834)));
                TextViewBindingAdapter.setTextWatcher(this.genderInput, null, mCallback3, null, null);
                TextViewBindingAdapter.setText(this.genderLabel, genderLabel.getResources().getString(2131952268, genderLabel.getResources().getString(2131952196)));
                TextViewBindingAdapter.setText(this.cityLabel, cityLabel.getResources().getString(2131952268, cityLabel.getResources().getString(2131952847)));
                TextViewBindingAdapter.setTextWatcher(this.cityInput, null, mCallback5, null, null);
                TextViewBindingAdapter.setTextWatcher(this.zipInput, null, mCallback7, null, null);
                TextViewBindingAdapter.setText(this.zipLabel, zipLabel.getResources().getString(2131952268, zipLabel.getResources().getString(2131951836)));
        }
        if ((dirtyFlags & 0x180L) != 0) {
                // Runs on bit 0x80 or a full refresh, using the value stored by setNameValid.
                this.nameLabel.setVisibility(emailErrorVisibility);
                ViewBindingAdapter.setBackground(this.lastNameInput, emailBackground);
        }
        if ((dirtyFlags & 0x104L) != 0) {
                this.nameSubLabel.setVisibility(houseNumberErrorVisibility);
                ViewBindingAdapter.setBackground(this.nameInput, houseNumberBackground);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                ViewBindingAdapter.setBackground(this.dobInput, nameBackground);
                this.dobLabel.setVisibility(nameErrorVisibility);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                ViewBindingAdapter.setBackground(this.genderInput, phoneBackground);
                this.genderLabel.setVisibility(phoneErrorVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
                this.cityLabel.setVisibility(zipErrorVisibility);
                ViewBindingAdapter.setBackground(this.cityInput, zipBackground);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                ViewBindingAdapter.setBackground(this.zipInput, streetBackground);
                this.zipLabel.setVisibility(streetErrorVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setEmailValid((Boolean) variable);
        }
        else if (82 == variableId) {
            setNameValid((Boolean) variable);
        }
        else if (121 == variableId) {
            setDobValid((Boolean) variable);
        }
        else if (178 == variableId) {
            setGenderValid((Boolean) variable);
        }
        else if (193 == variableId) {
            setCityValid((Boolean) variable);
        }
        else if (199 == variableId) {
            setZipValid((Boolean) variable);
        }
        else if (236 == variableId) {
            setPhoneValid((Boolean) variable);
        }
        else if (265 == variableId) {
            setListener((ErrorListener) variable);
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
