/*
 * Maps a 28-slot view tree into the typed fields of its base class and keeps the included children
 * in step. The tree holds a card, layouts, text views, spacers and seven copies of one included
 * layout. Views are located by binding tags only, since the id map is null. invalidateAll marks
 * this binding and every child dirty, hasPendingBindings is true if any of them has work, and
 * executeBindings clears its own flag and then runs each child's pass in a fixed order. The only
 * other state setter is setExpanded, which stores its argument in a field; setVariable rejects
 * every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privalio.R;

/**
 * Binding of fragment_send_theft_case (and of layout_stat_holder_card_weekly_report, which has its shape): maps its views and included layouts; the variables are kept for the screen.
 */
public class CardDetailBindingImpl extends CardDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Seven includes of the same layout, all inside the root (index 0). The int array gives
        // their slots 6, 12, 14, 16, 18, 22 and 24, which the super call casts to the section
        // bindings, so these numbers and the cast indexes must stay in step.
        sIncludes.setIncludes(0, new String[] {"fragment_ride_loading", "fragment_ride_loading", "fragment_ride_loading", "fragment_ride_loading", "fragment_ride_loading", "fragment_ride_loading", "fragment_ride_loading"}, new int[] {6, 12, 14, 16, 18, 22, 24}, new int[] {R.layout.fragment_ride_loading, R.layout.fragment_ride_loading, R.layout.fragment_ride_loading, R.layout.fragment_ride_loading, R.layout.fragment_ride_loading, R.layout.fragment_ride_loading, R.layout.fragment_ride_loading});
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public CardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at 0, and views or includes at 1 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private CardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1] /* cardView */
            , (ConstraintLayout) bindings[2] /* contentLayout */
            , (AppCompatTextView) bindings[3] /* titleText */
            , (View) bindings[4] /* dividerView */
            , (AppCompatTextView) bindings[5] /* subtitleText */
            , (AnimatedIconBinding) bindings[6] /* headerSection */
            , (AppCompatTextView) bindings[7] /* actionText */
            , (LinearLayoutCompat) bindings[8] /* buttonBar */
            , (ConstraintLayout) bindings[9] /* footerLayout */
            , (View) bindings[10] /* spacerView */
            , (AppCompatTextView) bindings[11] /* valueText */
            , (AnimatedIconBinding) bindings[12] /* detailSection */
            , (AppCompatTextView) bindings[13] /* labelText */
            , (AnimatedIconBinding) bindings[14] /* extraSection */
            , (AppCompatTextView) bindings[15] /* hintText */
            , (AnimatedIconBinding) bindings[16] /* footnoteSection */
            , (AppCompatTextView) bindings[17] /* captionText */
            , (AnimatedIconBinding) bindings[18] /* badgeSection */
            , (AppCompatTextView) bindings[19] /* summaryText */
            , (View) bindings[20] /* separatorView */
            , (AppCompatTextView) bindings[21] /* noteText */
            , (AnimatedIconBinding) bindings[22] /* noteSection */
            , (AppCompatTextView) bindings[23] /* statusText */
            , (AnimatedIconBinding) bindings[24] /* trailerSection */
            , (AppCompatTextView) bindings[25] /* counterText */
            , (LinearLayoutCompat) bindings[26] /* toolbarBar */
            , (RelativeLayout) bindings[27] /* rootRelative */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each of the seven sections as a contained child, so their rebinds run through
        // this binding.
        setContainedBinding(this.headerSection);
        setContainedBinding(this.detailSection);
        setContainedBinding(this.extraSection);
        setContainedBinding(this.footnoteSection);
        setContainedBinding(this.badgeSection);
        setContainedBinding(this.noteSection);
        setContainedBinding(this.trailerSection);
        // Clears the lookup tags of the 20 plain views; the root and the seven sections are
        // handled separately, which makes 28 in all.
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.dividerView.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.buttonBar.setTag(null);
        this.footerLayout.setTag(null);
        this.spacerView.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.captionText.setTag(null);
        this.summaryText.setTag(null);
        this.separatorView.setTag(null);
        this.noteText.setTag(null);
        this.statusText.setTag(null);
        this.counterText.setTag(null);
        this.toolbarBar.setTag(null);
        this.rootRelative.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The own bit is set first; each child is then invalidated, so a later check sees work
            // pending in all of them.
            mDirtyFlags = 0x1L;
        }
        headerSection.invalidateAll();
        detailSection.invalidateAll();
        extraSection.invalidateAll();
        footnoteSection.invalidateAll();
        badgeSection.invalidateAll();
        noteSection.invalidateAll();
        trailerSection.invalidateAll();
        // One rebind request covers the whole tree, made after all children are marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in declaration order and stops at the first one with work; the
        // method returns false only when this binding and all seven children are clean.
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (detailSection.hasPendingBindings()) {
            return true;
        }
        if (extraSection.hasPendingBindings()) {
            return true;
        }
        if (footnoteSection.hasPendingBindings()) {
            return true;
        }
        if (badgeSection.hasPendingBindings()) {
            return true;
        }
        if (noteSection.hasPendingBindings()) {
            return true;
        }
        if (trailerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setExpanded(@Nullable boolean expanded) {
        // The argument is stored in the selected field; no dirty bit is set and no rebind is
        // requested, so this call does not touch the views.
        this.selected = expanded;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted; callers get false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The own flag is cleared first; there are no bound expressions of its own, so the
            // pass consists of the seven child passes.
            mDirtyFlags = 0;
        }
        // The children run in the same order in which they were registered and invalidated.
        executeBindingsOn(headerSection);
        executeBindingsOn(detailSection);
        executeBindingsOn(extraSection);
        executeBindingsOn(footnoteSection);
        executeBindingsOn(badgeSection);
        executeBindingsOn(noteSection);
        executeBindingsOn(trailerSection);
    }
}
