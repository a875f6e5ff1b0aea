/*
 * Implements the page binding. It maps twenty tracked views, registers the included header
 * binding, and turns three variables into view state. The subtitle drives visibility: subtitleView
 * is hidden when a subtitle is present, and titleView and noteView are hidden when it is absent.
 * The title becomes valueText's text. Two ClickListeners route clicks on actionText and
 * actionButton to onClick, which calls the handler read at click time. Setters flag bits under the
 * lock and request a rebind, and executeBindings applies only the parts those bits cover, then
 * runs the header's pass.
 */
package app.databinding;

import com.privalio.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bike.callback.LoadListener;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;

public class PageLevelTwoBindingImpl extends PageLevelTwoBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are twenty tracked views. The header layout is included under index 1 as index 8,
        // and eleven more views are found by id as indices 9 to 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1,
                new String[] {"fragment_level_two_header"},
                new int[] {8},
                new int[] {2131558529});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.recordButton, 10);
        sViewsWithIds.put(R.id.switchButton, 11);
        sViewsWithIds.put(R.id.restartButton, 12);
        sViewsWithIds.put(R.id.detailsButton, 13);
        sViewsWithIds.put(R.id.startButton, 14);
        sViewsWithIds.put(R.id.stopButton, 15);
        sViewsWithIds.put(R.id.descriptionView, 16);
        sViewsWithIds.put(R.id.messageView, 17);
        sViewsWithIds.put(R.id.labelView, 18);
        sViewsWithIds.put(R.id.tabView, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout cardLayout;
    @NonNull
    private final ConstraintLayout detailsLayout;
    @NonNull
    private final AppCompatButton actionButton;
    // listeners
    @Nullable
    private final View.OnClickListener detailsClickListener;
    @Nullable
    private final View.OnClickListener actionClickListener;
    private long pendingFlags = -1L;

    public PageLevelTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PageLevelTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 1 is the local field count. onFieldChange returns false, so no field change ever
        // triggers a rebind.
        super(bindingComponent, root, 1
            , (MaterialCardView) objects[14] /* headerCard */
            , (AppCompatTextView) objects[2] /* subtitleView */
            , (AppCompatTextView) objects[3] /* titleView */
            , (AppCompatImageView) objects[9] /* iconView */
            , (AppCompatTextView) objects[6] /* actionText */
            , (AppCompatTextView) objects[13] /* contentText */
            , (MaterialCardView) objects[17] /* detailsCard */
            , (AppCompatTextView) objects[19] /* rowOneLabel */
            , (AppCompatTextView) objects[18] /* rowTwoLabel */
            , (AppCompatTextView) objects[5] /* valueText */
            , (ToggleRowBinding) objects[8] /* headerInclude */
            , (AppCompatTextView) objects[12] /* footerText */
            , (MaterialCardView) objects[10] /* footerCard */
            , (ConstraintLayout) objects[11] /* rootLayout */
            , (AppCompatTextView) objects[16] /* bottomLabel */
            , (AppCompatTextView) objects[15] /* middleLabel */
            , (AppCompatTextView) objects[4] /* noteView */
        );
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.actionText.setTag(null);
        this.valueText.setTag(null);
        setContainedBinding(headerInclude);
        // Views without a public field are kept here: indices 0 and 1 are layouts, and index 7 is
        // the button whose clicks go to onClick case 2.
        this.cardLayout = (ConstraintLayout) objects[0];
        this.cardLayout.setTag(null);
        this.detailsLayout = (ConstraintLayout) objects[1];
        this.detailsLayout.setTag(null);
        this.actionButton = (AppCompatButton) objects[7];
        this.actionButton.setTag(null);
        this.noteView.setTag(null);
        setRootTag(root);
        // Source id 2 belongs to actionButton and 1 to actionText, matching the setOnClickListener
        // calls in executeBindings.
        this.detailsClickListener = new ClickListener(this, 2);
      this.actionClickListener = new ClickListener(this, 1);
      invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
            // Own flags are checked first. The included header's pending state counts as well.
            if (pendingFlags!= 0) {
              return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
          return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
            // This assigns rather than ORs, so 16 (0x10) alone stands for everything. Every mask
            // in executeBindings includes 0x10, so each part reruns.
            pendingFlags = 16L;
        }
        // The included header is invalidated too, since its pass runs at the end of
        // executeBindings.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setActionHandler(@Nullable LoadListener actionHandler) {
        this.mActionHandler = actionHandler;
      synchronized(this) {
            // Bit 0x8 marks the handler. No binding tests it, because clicks read mActionHandler
            // directly.
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
      synchronized(this) {
            // Bit 0x2 marks the title and is tested through mask 0x12.
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
      synchronized(this) {
            // Bit 0x4 marks the subtitle and is tested through mask 0x14.
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
      // Case 1 is actionText and case 2 is actionButton. A null handler makes either click a
      // no-op, and other ids do nothing.
      switch(sourceId){
        case 1: {
          LoadListener actionHandler = mActionHandler;
          // actionHandler != null
          boolean actionHandlerJavaLangObjectNull = false;

          actionHandlerJavaLangObjectNull = (actionHandler) != (null);
          if (actionHandlerJavaLangObjectNull) {
            actionHandler.onLoadFinished();
          }
          break;
        }
        case 2: {
          // actionHandler != null
          boolean actionHandlerJavaLangObjectNull = false;
          LoadListener actionHandler = mActionHandler;

          actionHandlerJavaLangObjectNull = (actionHandler) != (null);
          if (actionHandlerJavaLangObjectNull) {
            actionHandler.onLoadStarted();
          }
          break;
        }
      }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        int subtitleViewVisibility = 0;
        boolean hasSubtitle = false;
        boolean noSubtitle = false;
        int subtitleVisibility = 0;

        // Both visibilities depend only on whether subtitle is null. Example: subtitle "A" gives
        // hasSubtitle true, so subtitleView becomes GONE while titleView and noteView become
        // VISIBLE. A null subtitle flips all three.
        if ((dirtyFlags & 0x14L) != 0) {
                    // read subtitle != null
                    hasSubtitle = (subtitle) != (null);
                    // read subtitle == null
                    noSubtitle = (subtitle) == (null);
                if((dirtyFlags & 0x14L) != 0) {
                    if(hasSubtitle) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(noSubtitle) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read subtitle != null ? GONE : VISIBLE
                subtitleViewVisibility = (hasSubtitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read subtitle == null ? GONE : VISIBLE
                subtitleVisibility = (noSubtitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.subtitleView.setVisibility(subtitleViewVisibility);
            this.titleView.setVisibility(subtitleVisibility);
            // noteView shows the subtitle text itself, and with a null subtitle it is hidden at
            // the same time, so no empty text appears there.
            TextViewBindingAdapter.setText(this.noteView, subtitle);
            this.noteView.setVisibility(subtitleVisibility);
        }
        // Listeners are attached only on a full invalidation. They never need replacing, because
        // the handler is read on each click.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionText.setOnClickListener(this.actionClickListener);
            this.actionButton.setOnClickListener(this.detailsClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Mask 0x12 reruns this on a title change or a full rebind. A null title clears
            // valueText.
            TextViewBindingAdapter.setText(this.valueText, title);
        }
        // The header's pending bindings run after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setActionHandler((LoadListener) variable);
        }
        else if (266 == variableId) {
            setTitle((String) variable);
        }
        else if (52 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            // Unknown ids return false. The ids 265, 266 and 52 match the ones each setter passes
            // to notifyPropertyChanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
