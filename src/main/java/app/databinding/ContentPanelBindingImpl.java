/*
 * Binds the content panel. Each setter except setContentModel stores its value, ORs a dirty bit
 * and requests a rebind. executeBindings snapshots and clears the bits, pushes changed values into
 * views and into the floater and contact-card child bindings, then runs every child binding's
 * pending work. The bits are 32 divider, 64 card title, 128 subtitle, 256 contact name, 512
 * footer, 1024 detail text, 2048 panel, 8192 loading and 16384 full refresh; each update tests its
 * own bit plus 16384.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.invite.InvitesView;

public class ContentPanelBindingImpl extends ContentPanelBinding  {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout headerLayout;
    private long dirtyFlags = -1L;

    static {
        IncludedLayouts includes = new IncludedLayouts(14);
        INCLUDES = includes;
        // Slot 1 hosts the header include at 6 and the floater card include at 10; slot 2 hosts
        // the switch, own-contact and contact-card includes at 7, 8 and 9.
        includes.setIncludes(1, new String[]{"fragment_level_two_header", "layout_floater_card"}, new int[]{6, 10}, new int[]{2131558529, 2131558629});
        includes.setIncludes(2, new String[]{"layout_crash_detection_switch", "layout_select_own_contact", "layout_select_contact_card"}, new int[]{7, 8, 9}, new int[]{2131558614, 2131558679, 2131558678});
        SparseIntArray views = new SparseIntArray();
        VIEWS = views;
        views.put(2131362338, 11);
        VIEWS.put(2131362336, 12);
        VIEWS.put(2131362337, 13);
    }

    public ContentPanelBindingImpl(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 14, INCLUDES, VIEWS));
    }

    private ContentPanelBindingImpl(DataBindingComponent bindingComponent, View v, Object[] startBindings) {
        // These slot indices must match the static tables; for example, the floater card is slot
        // 10, and the scroll view, found by id, is slot 11.
        super(bindingComponent, v, 5, (CardView)startBindings[12], (AppCompatTextView)startBindings[13], (NestedScrollView)startBindings[11], (SwitchRowBinding)startBindings[7], (ActionsBinding)startBindings[10], (ToggleRowBinding)startBindings[6], (ConstraintLayout)startBindings[1], (FrameLayout)startBindings[3], (View)startBindings[4], (ContentLoadingProgressBar)startBindings[5], (SelectContactCardBinding)startBindings[9], (SelectOwnContactBinding)startBindings[8]);
        // Registers each included binding as a child of this one, so the child's rebind requests
        // are routed through this binding.
        this.setContainedBinding(this.crashDetectionSwitch);
        this.setContainedBinding(this.floaterCard);
        this.setContainedBinding(this.levelTwoHeader);
        this.contentLayout.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)startBindings[0];
        this.rootLayout.setTag((Object)null);
        this.headerLayout = (ConstraintLayout)startBindings[2];
        this.headerLayout.setTag((Object)null);
        this.panelLayout.setTag((Object)null);
        this.divider.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.setContainedBinding(this.selectContactCard);
        this.setContainedBinding(this.selectOwnContact);
        this.setRootTag(v);
        // Starts the first full pass; invalidateAll also invalidates every child.
        this.invalidateAll();
    }

    @Override
    public void setContactName(String contactName) {
        this.contactName = contactName;
        synchronized(this) {
            this.dirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
        synchronized(this) {
            this.dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setCardFooter(String cardFooter) {
        this.cardFooter = cardFooter;
        synchronized(this) {
            this.dirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            this.dirtyFlags |= 8192L;
        }

        this.notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setPanelVisible(boolean panelVisible) {
        this.panelVisible = panelVisible;
        synchronized(this) {
            this.dirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    public void setDetailText(String detailText) {
        this.detailText = detailText;
        synchronized(this) {
            this.dirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setCardSubtitle(String cardSubtitle) {
        this.cardSubtitle = cardSubtitle;
        synchronized(this) {
            this.dirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setContentModel(InvitesView contentModel) {
        // Only stores the reference: it sets no dirty bit, sends no property notification and
        // requests no rebind, and no setVariable id reaches it.
        this.contentModel = contentModel;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean dividerVisibleValue = this.dividerVisible;
        String cardTitleValue = this.cardTitle;
        String cardSubtitleValue = this.cardSubtitle;
        String contactNameValue = this.contactName;
        String cardFooterValue = this.cardFooter;
        String detailTextValue = this.detailText;
        boolean panelVisibleValue = this.panelVisible;
        boolean loadingValue = this.loading;
        // Mask 16416 is divider bit 32 plus 16384; for example, setDividerVisible(false) alone
        // gives flags 32, so this block picks visibility 8, GONE.
        long dirtyMask = flags & 16416L;
        // Defaults to 0 but is applied only under this same mask, so the default never reaches the
        // divider.
        byte dividerVisibility = 0;
        if (dirtyMask != 0L) {
            if (dirtyMask != 0L) {
                if (dividerVisibleValue) {
                    // Bits 32768 and above only record which branch ran; nothing later reads them.
                    flags |= 65536L;
                } else {
                    flags |= 32768L;
                }
            }

            if (dividerVisibleValue) {
                dividerVisibility = 0;
            } else {
                dividerVisibility = 8;
            }
        }

        // Mask 18432 is panel bit 2048 plus 16384.
        dirtyMask = flags & 18432L;
        byte panelVisibility;
        if (dirtyMask != 0L) {
            if (dirtyMask != 0L) {
                if (panelVisibleValue) {
                    flags |= 1048576L;
                } else {
                    flags |= 524288L;
                }
            }

            if (panelVisibleValue) {
                panelVisibility = 0;
            } else {
                panelVisibility = 8;
            }
        } else {
            panelVisibility = 0;
        }

        // Mask 24576 is loading bit 8192 plus 16384; loading true shows the progress bar, and
        // false hides it with GONE.
        dirtyMask = flags & 24576L;
        byte progressVisibility;
        if (dirtyMask != 0L) {
            if (dirtyMask != 0L) {
                if (loadingValue) {
                    flags |= 262144L;
                } else {
                    flags |= 131072L;
                }
            }

            if (loadingValue) {
                progressVisibility = 0;
            } else {
                progressVisibility = 8;
            }
        } else {
            progressVisibility = 0;
        }

        if ((16416L & flags) != 0L) {
            // The divider flag drives both the floater card's visible variable and the divider
            // view, so both change in the same pass.
            this.floaterCard.setVisible(dividerVisibleValue);
            this.divider.setVisibility(dividerVisibility);
        }

        if ((16448L & flags) != 0L) {
            this.floaterCard.setTitle(cardTitleValue);
        }

        if ((17408L & flags) != 0L) {
            this.floaterCard.setNote(detailTextValue);
        }

        if ((16512L & flags) != 0L) {
            this.floaterCard.setSubtitle(cardSubtitleValue);
        }

        if ((16896L & flags) != 0L) {
            this.floaterCard.setFooter(cardFooterValue);
        }

        if ((flags & 18432L) != 0L) {
            this.panelLayout.setVisibility(panelVisibility);
        }

        if ((flags & 24576L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }

        // Mask 16640 is contact-name bit 256 plus 16384.
        if ((flags & 16640L) != 0L) {
            this.selectContactCard.setContactName(contactNameValue);
        }

        // The children run after their variables were set above, so a changed title or contact
        // name is applied in this same pass; these calls happen on every pass, whatever the
        // parent's bits.
        ViewDataBinding.executeBindingsOn(this.levelTwoHeader);
        ViewDataBinding.executeBindingsOn(this.crashDetectionSwitch);
        ViewDataBinding.executeBindingsOn(this.selectOwnContact);
        ViewDataBinding.executeBindingsOn(this.selectContactCard);
        ViewDataBinding.executeBindingsOn(this.floaterCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock; the children are then asked in turn, and any
            // one with pending work makes the result true.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.levelTwoHeader.hasPendingBindings()) {
            return true;
        } else if (this.crashDetectionSwitch.hasPendingBindings()) {
            return true;
        } else if (this.selectOwnContact.hasPendingBindings()) {
            return true;
        } else if (this.selectContactCard.hasPendingBindings()) {
            return true;
        } else {
            return this.floaterCard.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the bits with 16384 alone is enough, because every update mask includes
            // it.
            this.dirtyFlags = 16384L;
        }

        // Children are invalidated too, so a full refresh also redraws every included layout.
        this.levelTwoHeader.invalidateAll();
        this.crashDetectionSwitch.invalidateAll();
        this.selectOwnContact.invalidateAll();
        this.selectContactCard.invalidateAll();
        this.floaterCard.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Boolean ids are cast and then unboxed, so a null for 142, 169 or 188 throws
        // NullPointerException; unknown ids return false.
        boolean variableSet = true;
        if (60 == variableId) {
            setContactName((String) variable);
        }
        else if (99 == variableId) {
            setCardTitle((String) variable);
        }
        else if (100 == variableId) {
            setCardFooter((String) variable);
        }
        else if (142 == variableId) {
            setDividerVisible((Boolean) variable);
        }
        else if (169 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (188 == variableId) {
            setPanelVisible((Boolean) variable);
        }
        else if (201 == variableId) {
            setDetailText((String) variable);
        }
        else if (215 == variableId) {
            setCardSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }
}
