/*
 * Declares the views and six variables of the remove-bike layout for the implementation subclass
 * to fill and bind. The views arrive already mapped through the long constructor, which only
 * stores them. The setters are abstract, so the implementation decides which of them set a dirty
 * bit and request a rebind. The variables are plain protected fields that the implementation's
 * binding pass and click dispatch read directly. inflate builds the layout through inflateInternal
 * with the default component and returns that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

import deleteaccount.DeleteAccountListener;

/**
 * Base binding for fragment_delete_bike, the remove-bike screen: header, subscription status rows,
 * warning, confirm checkbox, delete, manage and continue buttons; the texts and the delete
 * button's enabled state are bound variables.
 */
public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final LinearLayoutCompat issuesContainer;
    @NonNull
    public final AppCompatTextView connectivityTitle;
    @NonNull
    public final AppCompatTextView connectivityStatus;
    @NonNull
    public final AppCompatTextView insuranceTitle;
    @NonNull
    public final AppCompatTextView insuranceStatus;
    @NonNull
    public final AppCompatTextView warningTitle;
    @NonNull
    public final AppCompatTextView warningMessage;
    @NonNull
    public final LinearLayoutCompat warningPanel;
    @NonNull
    public final LinearLayoutCompat confirmRow;
    @NonNull
    public final AppCompatCheckBox confirmCheckbox;
    @NonNull
    public final AppCompatButton deleteBikeButton;
    @NonNull
    public final AppCompatTextView detailsTitle;
    @NonNull
    public final AppCompatTextView detailsText;
    @NonNull
    public final AppCompatTextView supportTitle;
    @NonNull
    public final AppCompatTextView supportText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView noticeText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatButton manageButton;
    @NonNull
    public final AppCompatButton continueButton;
    /**
     * An included layout with its own binding; the implementation invalidates it and runs its
     * pending work alongside its own.
     */
    @NonNull
    public final ToggleRowBinding warningSection;

    /**
     * Read by the implementation when a tap arrives, so a listener set after the views were bound
     * still receives clicks.
     */
    protected DeleteAccountListener listener;
    /**
     * Drives deleteBikeButton's enabled state; it is false until set.
     */
    protected boolean deleteEnabled;
    /**
     * Shown in titleText.
     */
    protected String title;
    /**
     * Shown in subtitleText; the implementation also hides that view while this is null.
     */
    protected String subtitle;
    /**
     * Shown in noticeText.
     */
    protected String notice;
    /**
     * Shown in footerText.
     */
    protected String footer;

    /**
     * The parameter order matches binding slots 1 to 24, which the implementation casts and passes
     * in; reordering here means reordering those casts too.
     */
    protected FragmentDeleteAccountBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView headerText, AppCompatTextView statusText, LinearLayoutCompat issuesContainer,
            AppCompatTextView connectivityTitle, AppCompatTextView connectivityStatus,
            AppCompatTextView insuranceTitle, AppCompatTextView insuranceStatus,
            AppCompatTextView warningTitle, AppCompatTextView warningMessage, LinearLayoutCompat warningPanel,
            LinearLayoutCompat confirmRow, AppCompatCheckBox confirmCheckbox, AppCompatButton deleteBikeButton,
            AppCompatTextView detailsTitle, AppCompatTextView detailsText, AppCompatTextView supportTitle,
            AppCompatTextView supportText, AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView noticeText, AppCompatTextView footerText, AppCompatButton manageButton,
            AppCompatButton continueButton, ToggleRowBinding warningSection) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.statusText = statusText;
        this.issuesContainer = issuesContainer;
        this.connectivityTitle = connectivityTitle;
        this.connectivityStatus = connectivityStatus;
        this.insuranceTitle = insuranceTitle;
        this.insuranceStatus = insuranceStatus;
        this.warningTitle = warningTitle;
        this.warningMessage = warningMessage;
        this.warningPanel = warningPanel;
        this.confirmRow = confirmRow;
        this.confirmCheckbox = confirmCheckbox;
        this.deleteBikeButton = deleteBikeButton;
        this.detailsTitle = detailsTitle;
        this.detailsText = detailsText;
        this.supportTitle = supportTitle;
        this.supportText = supportText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noticeText = noticeText;
        this.footerText = footerText;
        this.manageButton = manageButton;
        this.continueButton = continueButton;
        this.warningSection = warningSection;
    }

    /**
     * The implementation only stores this; no rebind is needed, because clicks read the field when
     * they happen.
     */
    public abstract void setListener(@Nullable DeleteAccountListener listener);

    /**
     * In the implementation, this setter and the four text setters each set their own dirty bit,
     * so a pass updates only the matching view.
     */
    public abstract void setDeleteEnabled(boolean deleteEnabled);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setNotice(@Nullable String notice);

    public abstract void setFooter(@Nullable String footer);

    /**
     * attachToRoot follows LayoutInflater: when true, the layout is added to root.
     */
    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_bike, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
