/*
 * Abstract data-binding base for a detail screen made of a header, step cards, content, details
 * and footer areas, a Lottie animation and several buttons. A concrete subclass passes every view
 * into the constructor, which keeps each one in a public final field. The subclass also implements
 * the five setters for bike, showDetails, presenter, message and branoVo. Instances come from
 * inflate, which hands the layout id and binding component to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BranoVo;
import com.google.android.material.card.MaterialCardView;

import app.bike3.StepListener;

public abstract class BranoVoDetailBinding extends ViewDataBinding {

    /**
     * bike, showDetails, presenter, message and branoVo are held here but written only through
     * abstract setters whose bodies live in a subclass.
     */
    protected Bike bike;

    public final LottieAnimationView animationView;

    public final LinearLayoutCompat headerLayout;

    public final AppCompatImageView caseImage;

    public final AppCompatButton primaryButton;

    public final LinearLayoutCompat contentLayout;

    public final AppCompatTextView date;

    public final AppCompatTextView dateTimeValue;

    public final LinearLayoutCompat detailsLayout;

    public final AppCompatTextView detailsValue;

    public final LinearLayoutCompat footerLayout;

    public final ScrollView cards;

    /**
     * Primitive boolean, so it reads false until something assigns it.
     */
    protected boolean showDetails;

    public final AppCompatButton shareButton;

    public final MaterialCardView step1Card;

    public final View step1Line;

    public final AppCompatImageView step2Image;

    public final AppCompatButton step2NoButton;

    public final AppCompatTextView step2Value;

    public final AppCompatTextView step2ValueModel;

    public final MaterialCardView step2Card;

    public final AppCompatButton confirmButton;

    public final LinearLayout step5Layout1;

    public final AppCompatTextView step5Title;

    public final AppCompatEditText step5Value;

    public final AppCompatTextView step6Title;

    public final LinearLayoutCompat step6Layout;

    protected StepListener presenter;

    /**
     * Reference fields start null by Java default, so getMessage and getBranoVo return null until
     * something assigns them.
     */
    protected String message;

    protected BranoVo branoVo;

    /**
     * The arguments are positional, and several share a type (AppCompatButton, AppCompatTextView,
     * LinearLayoutCompat, MaterialCardView). A subclass that passes two of them in swapped order
     * still compiles but stores the wrong view in each field.
     */
    protected BranoVoDetailBinding(Object bindingComponent, View root, int localFieldCount
            , LottieAnimationView animationView, LinearLayoutCompat headerLayout, AppCompatImageView caseImage
            , AppCompatButton primaryButton, LinearLayoutCompat contentLayout
            , AppCompatTextView date, AppCompatTextView dateTimeValue
            , LinearLayoutCompat detailsLayout, AppCompatTextView detailsValue
            , LinearLayoutCompat footerLayout, ScrollView cards, AppCompatButton shareButton
            , MaterialCardView step1Card, View step1Line, AppCompatImageView step2Image
            , AppCompatButton step2NoButton, AppCompatTextView step2Value
            , AppCompatTextView step2ValueModel, MaterialCardView step2Card
            , AppCompatButton confirmButton, LinearLayout step5Layout1
            , AppCompatTextView step5Title, AppCompatEditText step5Value
            , AppCompatTextView step6Title, LinearLayoutCompat step6Layout) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.headerLayout = headerLayout;
        this.caseImage = caseImage;
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.date = date;
        this.dateTimeValue = dateTimeValue;
        this.detailsLayout = detailsLayout;
        this.detailsValue = detailsValue;
        this.footerLayout = footerLayout;
        this.cards = cards;
        this.shareButton = shareButton;
        this.step1Card = step1Card;
        this.step1Line = step1Line;
        this.step2Image = step2Image;
        this.step2NoButton = step2NoButton;
        this.step2Value = step2Value;
        this.step2ValueModel = step2ValueModel;
        this.step2Card = step2Card;
        this.confirmButton = confirmButton;
        this.step5Layout1 = step5Layout1;
        this.step5Title = step5Title;
        this.step5Value = step5Value;
        this.step6Title = step6Title;
        this.step6Layout = step6Layout;
    }

    public abstract void setBike(Bike bike);

    /**
     * Takes a primitive, so a caller holding a boxed null Boolean hits a NullPointerException when
     * it unboxes the argument.
     */
    public abstract void setShowDetails(boolean showDetails);

    public abstract void setPresenter(StepListener presenter);

    /**
     * Returns the stored reference itself, so callers see whatever value was assigned last.
     */
    public String getMessage() {
        return message;
    }

    public abstract void setMessage(String message);

    /**
     * Only message and branoVo can be read back through this class. The other variables have
     * setters only.
     */
    public BranoVo getBranoVo() {
        return branoVo;
    }

    public abstract void setBranoVo(BranoVo branoVo);

    /**
     * Forwards to the deprecated overload with DataBindingUtil's process-wide default component,
     * so callers need not pass one.
     */
    public static BranoVoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BranoVoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while the layout's binding extends BranoVoDetailBinding.
        return (BranoVoDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131558546, root, attachToRoot, bindingComponent);
    }
}
