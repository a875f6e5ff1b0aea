/*
 * Abstract binding for a details layout. It holds three frames, six text views, an icon and a root
 * layout, plus title, details and flag variables whose setters subclasses implement. The inflate
 * overloads are the entry points, and only flag has a getter here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTwo;
    @NonNull
    public final android.widget.FrameLayout frameBody;
    public final androidx.appcompat.widget.AppCompatImageView imageIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final android.widget.FrameLayout frameExtra;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFour;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSix;
    protected String title;
    protected app.ui.listener.ClickListener details;
    /**
     * A boxed Boolean, so the flag can be null as well as true or false.
     */
    protected Boolean flag;

    protected FragmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameHeader, androidx.appcompat.widget.AppCompatTextView textOne, androidx.appcompat.widget.AppCompatTextView textTwo, android.widget.FrameLayout frameBody, androidx.appcompat.widget.AppCompatImageView imageIcon, androidx.constraintlayout.widget.ConstraintLayout layoutRoot, android.widget.FrameLayout frameExtra, androidx.appcompat.widget.AppCompatTextView textThree, androidx.appcompat.widget.AppCompatTextView textFour, androidx.appcompat.widget.AppCompatTextView textFive, androidx.appcompat.widget.AppCompatTextView textSix
    ) {
        // Stores each view exactly as given, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameHeader = frameHeader;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.frameBody = frameBody;
        this.imageIcon = imageIcon;
        this.layoutRoot = layoutRoot;
        this.frameExtra = frameExtra;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    @NonNull
    public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout with this resource id; attachToRoot picks whether root receives the
        // view or only supplies layout params.
        return inflateInternal(inflater, 2131558559, root, attachToRoot, bindingComponent);
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setFlag(@Nullable Boolean flag);

    public abstract void setDetails(@Nullable app.ui.listener.ClickListener details);

    @Nullable
    public Boolean getFlag() {
        return flag;
    }
}
