/*
 * Binds a card row to an enabled flag, a title and a ConnectionState. The enabled flag picks both
 * the icon drawable and the text color of titleView2. The title is written to titleView, and the
 * connection state decides whether rowLayout is VISIBLE or GONE. Setters mark their bit in
 * pendingFlags under the instance lock and request a rebind, and executeBindings takes and clears
 * the bits and recomputes only the covered parts. Clicks on container reach onClick through a
 * ClickListener, and onClick calls mPresenter's onItemClick when it is set.
 */
package app.databinding;

import com.privalio.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import detail.DetailModel;
import androidx.appcompat.content.res.AppCompatResources;
import state.ConnectionState;

public class ToggleItemBindingImpl extends ToggleBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are seven tracked views. Six come from layout tags, switchBar is found by id as
        // index 6, and there are no includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchBar, 6);
    }
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final AppCompatTextView titleView2;
    @NonNull
    private final AppCompatImageView iconView;
    @NonNull
    private final LinearLayout rowLayout;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;
    private long pendingFlags = -1L;

    public ToggleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ToggleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The base receives indices 2, 6 and 3. Indices 0, 1, 4 and 5 are kept in the private
        // fields below.
        super(bindingComponent, root, 0
            , (AppCompatTextView) objects[2] /* titleView */
            , (SwitchCompat) objects[6] /* switchBar */
            , (FrameLayout) objects[3] /* container */
        );
        this.cardView = (CardView) objects[0];
        this.cardView.setTag(null);
        // titleView2 (index 1) receives the text color, while the base's titleView (index 2)
        // receives the title text.
        this.titleView2 = (AppCompatTextView) objects[1];
        this.titleView2.setTag(null);
        this.iconView = (AppCompatImageView) objects[4];
        this.iconView.setTag(null);
        this.rowLayout  = (LinearLayout) objects[5];
        this.rowLayout.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
      invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
            if (pendingFlags!= 0) {
              return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
            // 0x10 is the full bit. The setters use 0x1 for enabled, 0x2 for the title and 0x4 for
            // the switch model.
            pendingFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
      synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
      synchronized(this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setSwitchModel(@Nullable ConnectionState switchModel) {
        this.mSwitchModel = switchModel;
      synchronized(this) {
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
          // presenter != null
        boolean presenterJavaLangObjectNull = false;
          // The presenter is read at click time, so whichever presenter is set when the user
          // clicks is the one called. A null presenter means no action.
          DetailModel presenter = mPresenter;

          presenterJavaLangObjectNull = (presenter) != (null);
          if (presenterJavaLangObjectNull) {
              presenter.onItemClick();
          }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        java.lang.String title = mTitle;
        ConnectionState switchModel = mSwitchModel;
        int titleTextColor = 0;
        Drawable iconDrawable = null;
        boolean enabledUnboxed = false;
        boolean notSwitchedOn = false;
        boolean notSwitchedOff = false;
        boolean rowShown = false;
        int rowVisibility = 0;

        if ((dirtyFlags & 0x11L) != 0) {
                    // read safeUnbox(enabled)
                    enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
                if((dirtyFlags & 0x11L) != 0) {
                    if(enabledUnboxed) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }

                iconDrawable = AppCompatResources.getDrawable(iconView.getContext(), enabledUnboxed ? 2131231216 : 2131231215);
                titleTextColor = (enabledUnboxed) ? ViewDataBinding.getColorFromResource(titleView2, 2131099812) : ViewDataBinding.getColorFromResource(titleView2, 2131099927);
        }
        // Mask 0x14 covers a switch model change or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
                    // read switchModel != ConnectionState.SwitchedOn
                    notSwitchedOn = (switchModel) != (ConnectionState.SwitchedOn);
                if((dirtyFlags & 0x14L) != 0) {
                    if(notSwitchedOn) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // Bit 0x800 is set above only when switchModel equals SwitchedOn, so this comparison runs
        // only for the branch of the ternary below that needs it.
        if ((dirtyFlags & 0x800L) != 0) {
                    // read switchModel != ConnectionState.SwitchedOff
                    notSwitchedOff = (switchModel) != (ConnectionState.SwitchedOff);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read notSwitchedOn ? true : notSwitchedOff
                rowShown = (notSwitchedOn) ? (true) : (notSwitchedOff);
                if((dirtyFlags & 0x14L) != 0) {
                    if(rowShown) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                rowVisibility = (rowShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Color and drawable are applied together, since both come from the enabled flag.
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleView2.setTextColor(titleTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.rowLayout.setVisibility(rowVisibility);
        }
        // Mask 0x12 reruns this on a title change or a full rebind. A null title clears titleView.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The click listener is attached only on a full invalidation, because the presenter is
        // read per click.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (157 == variableId) {
            // This casts to Boolean without unboxing, so null is accepted and is later rendered as
            // disabled.
            setEnabled((Boolean) variable);
        }
        else if (177 == variableId) {
            setTitle((String) variable);
        }
        else if (33 == variableId) {
            setSwitchModel((ConnectionState) variable);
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
