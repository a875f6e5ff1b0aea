/*
 * Declares the view handles and ten protected value fields of a troubleshooting page layout: a
 * page, a click model, three strings, two Boolean flags and three dealers. Four included sections
 * are exposed as nested bindings alongside the plain views. Callers inflate the layout and push
 * values through the abstract setters that a concrete subclass implements. getPage and getEnabled
 * read back mPage and mEnabled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.drarorio.sdk.data.Dealer;

import app.listener.ViewClickListener;

public abstract class TroubleShootingBinding extends ViewDataBinding {
    protected TroubleShootingPage mPage;
    protected ViewClickListener mModel;
    protected String mTitleText;
    protected String mSubtitle;
    protected String mFooter;
    /**
     * These flags are boxed Booleans, so each can be null, and getEnabled returns it unchanged.
     */
    protected Boolean mOpen;
    protected Dealer mDealer;
    protected Dealer mSecondDealer;
    protected Dealer mThirdDealer;
    protected Boolean mEnabled;
    public final CardBinding headerSection;
    public final ContentSectionBinding contentSection;
    public final DealerBinding footerSection;
    public final AppCompatImageView logoView;
    public final SummaryCardBinding actionSection;
    public final CardView cardView;
    public final View divider;
    public final LinearLayout listLayout;
    public final AppCompatImageView iconView;
    public final View separator;
    public final LinearLayoutCompat buttonLayout;
    public final LinearLayout footerLayout;
    public final AppCompatTextView messageView;

    /**
     * Returns the boxed value. Unboxing a null result into a primitive boolean throws
     * NullPointerException.
     */
    public Boolean getEnabled() {
        return this.mEnabled;
    }

    public TroubleShootingPage getPage() {
        return this.mPage;
    }

    public abstract void setDealer(Dealer dealer);

    public abstract void setEnabled(Boolean bool);

    public abstract void setFooter(String str);

    public abstract void setModel(ViewClickListener viewClickListener);

    public abstract void setPage(TroubleShootingPage troubleShootingPage);

    public abstract void setSecondDealer(Dealer dealer);

    public abstract void setSubtitle(String str);

    public abstract void setThirdDealer(Dealer dealer);

    public abstract void setTitleText(String str);

    public static TroubleShootingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TroubleShootingBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast succeeds only if the binding registered for this layout resource is a
        // TroubleShootingBinding; otherwise a ClassCastException is thrown here.
        return (TroubleShootingBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558693, viewGroup, attachToRoot, obj);
    }

    /**
     * The four nested bindings come first, then the plain views. Same-typed pairs such as the two
     * Views, the two LinearLayouts and the two image views still compile if swapped, so the order
     * must match the subclass call.
     */
    protected TroubleShootingBinding(Object obj, View view, int i, CardBinding headerSection, ContentSectionBinding contentSection, DealerBinding footerSection, AppCompatImageView logoView, SummaryCardBinding actionSection, CardView cardView, View divider, LinearLayout listLayout, AppCompatImageView iconView, View separator, LinearLayoutCompat buttonLayout, LinearLayout footerLayout, AppCompatTextView messageView) {
        super(obj, view, i);
        this.headerSection = headerSection;
        this.contentSection = contentSection;
        this.footerSection = footerSection;
        this.logoView = logoView;
        this.actionSection = actionSection;
        this.cardView = cardView;
        this.divider = divider;
        this.listLayout = listLayout;
        this.iconView = iconView;
        this.separator = separator;
        this.buttonLayout = buttonLayout;
        this.footerLayout = footerLayout;
        this.messageView = messageView;
    }
}
