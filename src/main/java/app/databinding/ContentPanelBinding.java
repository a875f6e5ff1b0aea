/*
 * Declares a content panel made of a card, scroll view, progress bar, divider and five included
 * child bindings (switch row, actions card, toggle header, own-contact and contact-card
 * selectors). Subclass setters store the panel's text, loading and visibility variables and push
 * them into views and children. The static inflate methods create the concrete binding from a
 * layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.invite.InvitesView;

public abstract class ContentPanelBinding extends ViewDataBinding {
    public final CardView card;
    public final AppCompatTextView titleView;
    public final NestedScrollView scrollView;
    /**
     * These five fields are nested bindings rather than plain views, so each has its own variables
     * and pending work.
     */
    public final SwitchRowBinding crashDetectionSwitch;
    public final ActionsBinding floaterCard;
    public final ToggleRowBinding levelTwoHeader;
    public final ConstraintLayout contentLayout;
    public final FrameLayout panelLayout;
    public final View divider;
    public final ContentLoadingProgressBar progressBar;
    public final SelectContactCardBinding selectContactCard;
    public final SelectOwnContactBinding selectOwnContact;
    /**
     * Unlike the other variables, it feeds no view in ContentPanelBindingImpl.
     */
    protected InvitesView contentModel;
    /**
     * Loading and the two visibility flags are primitives, so they read false until set.
     */
    protected boolean loading;
    protected boolean dividerVisible;
    /**
     * These strings may be null; ContentPanelBindingImpl passes null on unchanged to the child
     * binding setters.
     */
    protected String cardFooter;
    protected String cardTitle;
    protected String cardSubtitle;
    protected String detailText;
    protected String contactName;
    protected boolean panelVisible;

    protected ContentPanelBinding(Object bindingComponent, View root, int localFieldCount, CardView card, AppCompatTextView titleView, NestedScrollView scrollView, SwitchRowBinding crashDetectionSwitch, ActionsBinding floaterCard, ToggleRowBinding levelTwoHeader, ConstraintLayout contentLayout, FrameLayout panelLayout, View divider, ContentLoadingProgressBar progressBar, SelectContactCardBinding selectContactCard, SelectOwnContactBinding selectOwnContact) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.crashDetectionSwitch = crashDetectionSwitch;
        this.floaterCard = floaterCard;
        this.levelTwoHeader = levelTwoHeader;
        this.contentLayout = contentLayout;
        this.panelLayout = panelLayout;
        this.divider = divider;
        this.progressBar = progressBar;
        this.selectContactCard = selectContactCard;
        this.selectOwnContact = selectOwnContact;
    }

    /**
     * Delegates with the library's default binding component.
     */
    public static ContentPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentPanelBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The result is cast to ContentPanelBinding; a layout that does not produce one throws
        // ClassCastException.
        return (ContentPanelBinding)ViewDataBinding.inflateInternal(inflater, 2131558506, parent, attachToParent, bindingComponent);
    }

    /**
     * Returns the last value stored by setDetailText, or null if none was stored.
     */
    public String getDetailText() {
        return this.detailText;
    }

    public abstract void setContactName(String contactName);

    public abstract void setCardTitle(String cardTitle);

    public abstract void setCardFooter(String cardFooter);

    public abstract void setDividerVisible(boolean dividerVisible);

    public abstract void setLoading(boolean loading);

    public abstract void setPanelVisible(boolean panelVisible);

    public abstract void setDetailText(String detailText);

    public abstract void setCardSubtitle(String cardSubtitle);

    public abstract void setContentModel(InvitesView contentModel);
}
