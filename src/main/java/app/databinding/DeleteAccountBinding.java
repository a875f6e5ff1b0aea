/*
 * Declares the consent screen's eight views and its two variables for the generated subclass. The
 * constructor stores the views that the subclass hands in. inflate builds delete_account through
 * the default binding component. The abstract setters for the listener and the agreed flag are
 * implemented by the subclass, which turns them into click handlers and the send button's enabled
 * state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

import app.bike3.LifecycleListener;

/**
 * Base binding for delete_account, the consent step of a theft report: a description with links,
 * an agree box, the moving icon and the send button with its progress view. Agree, send and back
 * clicks go to the lifecycle listener.
 */
public abstract class DeleteAccountBinding extends ViewDataBinding {

    @NonNull
    public final View backButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View agreeRow;
    /**
     * The box the screen toggles; agreed is a separate field and is not read back from this box
     * here.
     */
    @NonNull
    public final CompoundButton agreeCheckBox;
    @NonNull
    public final View iconContainer;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatButton deleteButton;
    @NonNull
    public final ContentLoadingProgressBar progressView;
    /**
     * May be null; the subclass then removes the back, agree-row and send click handlers.
     */
    @Nullable
    protected LifecycleListener lifecycleListener;
    /**
     * Defaults to false, so until setAgreed is called the first pass leaves the send button
     * disabled.
     */
    protected boolean agreed;

    protected DeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backButton, TextView descriptionText, View agreeRow, CompoundButton agreeCheckBox, View iconContainer
        , ImageView iconImage, AppCompatButton deleteButton, ContentLoadingProgressBar progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.descriptionText = descriptionText;
        this.agreeRow = agreeRow;
        this.agreeCheckBox = agreeCheckBox;
        this.iconContainer = iconContainer;
        this.iconImage = iconImage;
        this.deleteButton = deleteButton;
        this.progressView = progressView;
    }

    public abstract void setLifecycleListener(@Nullable LifecycleListener lifecycleListener);

    public abstract void setAgreed(boolean agreed);

    @NonNull
    public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DeleteAccountBinding>inflateInternal(inflater, R.layout.delete_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
