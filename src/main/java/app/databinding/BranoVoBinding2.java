/*
 * Each setter stores its variable, sets its dirty bit, notifies its property id and requests a
 * rebind, and setVariable routes the same ids back to those setters. executeBindings later takes
 * and clears the bits under the lock. It derives texts and visibilities only for the groups whose
 * bits are set, then writes those groups to the views. Card visibility is a chain: a linkable
 * case, bike ownership, insurance and partner recovery each gate the next step through extra bits
 * added to the local copy of the flags. Clicks never touch the views; onClick reads mapState at
 * the moment of the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bike3.StateObserver;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.ClickListener;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.RecoveryPartner;
import com.privalio.drarorio.sdk.data.BranoVo;
import com.privalio.drarorio.sdk.data.User;
import com.google.android.material.card.MaterialCardView;
import com.lb.auto_fit_textview.AutoResizeTextView;

/**
 * Binds a theft case screen. Bike, case, user and text variables drive labels and card visibility,
 * and four click sources forward to the map state observer. Each setter sets one bit in
 * mDirtyFlags: setSerialNumber 1, setUser 2, setSelected 4, setMapState 8, setBranoVo 16,
 * setDescription 32, setNote 64, setBike 128. Bit 256 marks a full rebind.
 */
public class BranoVoBinding2 extends BranoVoBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Pairs each view that has no binding tag with its slot in the bindings array; slots 20 to
        // 29 come from these ids, and lower slots come from tagged views in the layout.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131362824, 20);
        sViewsWithIds.put(2131362823, 21);
        sViewsWithIds.put(2131362204, 22);
        sViewsWithIds.put(2131362092, 23);
        sViewsWithIds.put(2131363051, 24);
        sViewsWithIds.put(2131362779, 25);
        sViewsWithIds.put(2131362778, 26);
        sViewsWithIds.put(2131362775, 27);
        sViewsWithIds.put(2131363431, 28);
        sViewsWithIds.put(2131363078, 29);
    }

    /**
     * Bound views the base class does not expose, taken from slots 3, 5 and 13.
     */
    private final AppCompatTextView caseTitleView;
    /**
     * Built once in the constructor and attached on a full rebind; each carries the source id that
     * onClick dispatches on.
     */
    private final View.OnClickListener removeClickListener;
    private final LinearLayout keyContainer;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener reportClickListener;
    private final AppCompatButton actionButton2;
    private final View.OnClickListener callClickListener;
    /**
     * Setters only OR bits in, while executeBindings reads and clears the whole value; every
     * access holds the instance lock.
     */
    private long mDirtyFlags;

    public BranoVoBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 30 slots, one per view this layout binds or names.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private BranoVoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the base class in its parameter order; a local field count of
        // 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[23], (AutoResizeTextView) bindings[1], (AppCompatTextView) bindings[22], (AppCompatButton) bindings[12], (MaterialCardView) bindings[11], (View) bindings[27], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[25], (AppCompatImageView) bindings[21], (CardView) bindings[20], (AppCompatTextView) bindings[18], (LinearLayoutCompat) bindings[24], (MaterialCardView) bindings[15], (AppCompatImageView) bindings[29], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[0], (LinearLayout) bindings[28], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[4], (AppCompatButton) bindings[19]);
        // Replaced by invalidateAll at the end of the constructor, so the first pass runs with
        // only bit 256 set.
        mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find each bound view.
        titleText.setTag(null);
        actionButton.setTag(null);
        detailCard.setTag(null);
        actionButton2 = (AppCompatButton) bindings[13];
        actionButton2.setTag(null);
        caseTitleView = (AppCompatTextView) bindings[3];
        caseTitleView.setTag(null);
        keyContainer = (LinearLayout) bindings[5];
        keyContainer.setTag(null);
        infoText.setTag(null);
        photoCard.setTag(null);
        labelOne.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);
        labelFour.setTag(null);
        labelFive.setTag(null);
        labelSix.setTag(null);
        labelSeven.setTag(null);
        contentLayout.setTag(null);
        footerTextOne.setTag(null);
        footerTextTwo.setTag(null);
        footerTextThree.setTag(null);
        submitButton.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Id 4 goes to submitButton, 1 to actionButton, 3 to infoText and 2 to actionButton2, as
        // attached in executeBindings.
        removeClickListener = new ClickListener(this, 4);
        backClickListener = new ClickListener(this, 1);
        reportClickListener = new ClickListener(this, 3);
        callClickListener = new ClickListener(this, 2);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void setBike(Bike bike) {
        // The field is written before the lock is taken. Bit 128 refreshes the bike texts, the key
        // row and both cards.
        this.bike = bike;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setDescription(String note) {
        // Stores into the note field, which only labelFour shows, under mask 288.
        this.note = note;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }

        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Bit 32 is not involved here; bit 4 only drives the visibility of the two action buttons.
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setSerialNumber(String description) {
        // Stores into the description field, which is formatted into the case title under mask
        // 257.
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void setBranoVo(BranoVo branoVo) {
        // Bit 16 re-reads the partner, the case numbers, linkable, insurance and recovery data,
        // and recomputes both cards.
        this.branoVo = branoVo;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }

        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public void setNote(String serialNumber) {
        // Stores into the serialNumber field, shown in footerTextOne under mask 320.
        this.serialNumber = serialNumber;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }

        notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    public void setUser(User user) {
        // A null user leaves displayName null, which clears footerTextThree on the next pass.
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(255);
        super.requestRebind();
    }

    @Override
    public void setMapState(StateObserver mapState) {
        // No mask in executeBindings tests bit 8. The click handlers read mapState when a click
        // occurs, so a new observer takes effect on the next click without any view update.
        this.mapState = mapState;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }

        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        StateObserver mapState = this.mapState;
                        if (mapState != null) {
                            mapState.onReady();
                        }
                    }
                } else {
                    StateObserver mapState = this.mapState;
                    if (mapState != null) {
                        mapState.onEnabled();
                    }
                }
            } else {
                StateObserver mapState = this.mapState;
                if (mapState != null) {
                    mapState.onDisabled();
                }
            }
        } else {
            StateObserver mapState = this.mapState;
            if (mapState != null) {
                mapState.onDisabled();
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen together under the lock, so a setter called during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Each field is read once into a local, so the whole pass works from one set of values.
        String description = this.description;
        User user = this.user;
        boolean selected = this.selected;
        BranoVo branoVo = this.branoVo;
        String note = this.note;
        String serialNumber = this.serialNumber;
        Bike bike = this.bike;
        String caseTitle = null;
        // 257 is bit 1 plus the full-rebind bit 256. The other masks pair a setter bit with 256
        // the same way: 258 for user, 260 for selected, 272 for branoVo, 384 for bike.
        if ((dirtyFlags & 257L) != 0L) {
            // Inserts description into a format string resource taken from the view's resources.
            caseTitle = String.format(caseTitleView.getResources().getString(2131952922), description);
        }

        String displayName = null;
        if ((dirtyFlags & 258L) != 0L && user != null) {
            displayName = user.getDisplayName();
        }

        // Visibility values follow View: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
        long selectedFlags = dirtyFlags & 260L;
        int goneVisibility = 8;
        int actionVisibility;
        int actionVisibility2;
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                if (selected) {
                    // Bits OR-ed into the local dirtyFlags here and below never reach mDirtyFlags.
                    // Later steps test some of them to chain decisions, for example 1073741824 for
                    // a linkable case and 4096 for a linkable owner.
                    dirtyFlags |= 268500992L;
                } else {
                    dirtyFlags |= 134250496L;
                }
            }

            // With selected true, actionButton is INVISIBLE and keeps its space, while
            // actionButton2 is VISIBLE. With selected false, actionButton is VISIBLE and
            // actionButton2 is GONE.
            actionVisibility = selected ? 4 : 0;
            if (selected) {
                actionVisibility2 = 0;
            } else {
                actionVisibility2 = 8;
            }

        } else {
            // Placeholders only; the buttons are written under the same 260 mask, which did not
            // match.
            actionVisibility = 0;
            actionVisibility2 = 0;
        }

        RecoveryPartner partner;
        String policeCaseNumber;
        boolean noPoliceCaseNumber;
        String partnerTitle;
        boolean linkable;
        String caseNumber;
        String partnerText;
        // 400 is bits 256, 128 and 16. The case fields are read only under 272; a bike-only change
        // skips them but still reaches linkable, so ownership is recomputed for the new bike.
        if ((dirtyFlags & 400L) != 0L) {
            long caseFlags = dirtyFlags & 272L;
            if (caseFlags != 0L) {
                // A null case leaves the partner and both numbers null, so the police number later
                // shows "-".
                if (branoVo != null) {
                    partner = branoVo.getPartner();
                    caseNumber = branoVo.getCaseNumber();
                    policeCaseNumber = branoVo.getPoliceCaseNumber();
                } else {
                    partner = null;
                    caseNumber = null;
                    policeCaseNumber = null;
                }

                String partnerName;
                if (partner != null) {
                    partnerName = partner.getName();
                } else {
                    partnerName = null;
                }

                // A null police case number selects the "-" placeholder below.
                noPoliceCaseNumber = policeCaseNumber == null;
                if (caseFlags != 0L) {
                    if (noPoliceCaseNumber) {
                        dirtyFlags |= 4194304L;
                    } else {
                        dirtyFlags |= 2097152L;
                    }
                }

                // partnerName is null when there is no partner; it goes to both format resources
                // as it is.
                partnerTitle = String.format(labelOne.getResources().getString(2131952917), partnerName);
                partnerText = String.format(labelTwo.getResources().getString(2131952918), partnerName);
            } else {
                noPoliceCaseNumber = false;
                partnerTitle = null;
                partnerText = null;
                partner = null;
                caseNumber = null;
                policeCaseNumber = null;
            }

            // Read whenever mask 400 matches, including a bike-only change; a null case counts as
            // not linkable.
            if (branoVo != null) {
                linkable = branoVo.getLinkable();
            } else {
                linkable = false;
            }

            if ((dirtyFlags & 400L) != 0L) {
                if (linkable) {
                    // Bit 1073741824 marks a linkable case and gates the ownership lookup below.
                    dirtyFlags |= 1073741824L;
                } else {
                    dirtyFlags |= 536870912L;
                }
            }
        } else {
            linkable = false;
            noPoliceCaseNumber = false;
            partnerTitle = null;
            partnerText = null;
            partner = null;
            policeCaseNumber = null;
            caseNumber = null;
        }

        // Bike texts are recomputed only when the bike changed or on a full rebind.
        long bikeFlags = dirtyFlags & 384L;
        int keyVisibility;
        String bikeName;
        String keyNumber;
        String frameNumber;
        if (bikeFlags != 0L) {
            if (bike != null) {
                keyNumber = bike.getKeyNumber();
                bikeName = bike.getName();
                frameNumber = bike.getFrameNumber();
            } else {
                keyNumber = null;
                bikeName = null;
                frameNumber = null;
            }

            boolean noKeyNumber;
            // A null key number hides keyContainer (GONE). Any non-null value, even an empty
            // string, shows it.
            if (keyNumber == null) {
                noKeyNumber = true;
            } else {
                noKeyNumber = false;
            }

            if (bikeFlags != 0L) {
                if (noKeyNumber) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
            }

            if (noKeyNumber) {
                keyVisibility = 8;
            } else {
                keyVisibility = 0;
            }
        } else {
            keyVisibility = 0;
            bikeName = null;
            keyNumber = null;
            frameNumber = null;
        }

        String policeCaseText;
        if ((dirtyFlags & 272L) != 0L) {
            // A null police number shows "-"; any other value, empty included, is shown unchanged.
            policeCaseText = noPoliceCaseNumber ? "-" : policeCaseNumber;
        } else {
            policeCaseText = null;
        }

        boolean owner;
        // bike.isOwner() is called only when this pass marked the case linkable and a bike is set;
        // otherwise owner starts false.
        if ((dirtyFlags & 1073741824L) != 0L && bike != null) {
            owner = bike.isOwner();
        } else {
            owner = false;
        }

        // From here on "owner" means: the case is linkable and the user owns the bike
        long linkFlags = dirtyFlags & 400L;
        if (linkFlags != 0L) {
            if (!linkable) {
                owner = false;
            }

            if (linkFlags != 0L) {
                if (owner) {
                    // Bit 4096 means a linkable owner and gates the insurance and recovery steps.
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
        } else {
            owner = false;
        }

        long ownerFlags = dirtyFlags & 4096L;
        Boolean bikeInsured;
        boolean notInsured;
        if (ownerFlags != 0L) {
            if (branoVo != null) {
                bikeInsured = branoVo.getBikeInsured();
            } else {
                bikeInsured = null;
            }

            // safeUnbox turns a null Boolean into false, so notInsured is true when
            // getBikeInsured() returns null or FALSE.
            notInsured = !ViewDataBinding.safeUnbox(bikeInsured);
            if (ownerFlags != 0L) {
                if (notInsured) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
        } else {
            notInsured = false;
            bikeInsured = null;
        }

        boolean insuranceOpen;
        if ((dirtyFlags & 512L) != 0L && bikeInsured == null) {
            insuranceOpen = true;
        } else {
            insuranceOpen = false;
        }

        long insuranceFlags = dirtyFlags & 4096L;
        // For a linkable owner, insuranceOpen ends up equal to notInsured: a null or FALSE
        // insurance value opens it.
        if (insuranceFlags != 0L) {
            if (notInsured) {
                insuranceOpen = true;
            }

            if (insuranceFlags != 0L) {
                if (insuranceOpen) {
                    dirtyFlags |= 67108864L;
                } else {
                    dirtyFlags |= 33554432L;
                }
            }
        } else {
            insuranceOpen = false;
        }

        boolean showRecovery;
        // Bit 33554432 is reached only for a linkable owner whose bike is insured. The partner is
        // re-read from the case because a bike-only change left it null above. A missing partner,
        // or a null or FALSE hasRecovery, makes showRecovery true.
        if ((dirtyFlags & 33554432L) != 0L) {
            if (branoVo != null) {
                partner = branoVo.getPartner();
            }

            showRecovery = !ViewDataBinding.safeUnbox(partner != null ? partner.getHasRecovery() : null);
        } else {
            showRecovery = false;
        }

        // Combined result for a linkable owner: showRecovery is true when the bike is not insured
        // or the partner lacks recovery. Anyone who is not a linkable owner gets false.
        if ((dirtyFlags & 4096L) != 0L) {
            if (insuranceOpen) {
                showRecovery = true;
            }
        } else {
            showRecovery = false;
        }

        long detailFlags = dirtyFlags & 400L;
        int detailVisibility;
        if (detailFlags != 0L) {
            if (!owner) {
                showRecovery = false;
            }

            if (detailFlags != 0L) {
                if (showRecovery) {
                    dirtyFlags |= 16793600L;
                } else {
                    dirtyFlags |= 8396800L;
                }
            }

            // Example: for a linkable case, an owner, bikeInsured TRUE and partner hasRecovery
            // TRUE, showRecovery is false and detailCard is GONE. With bikeInsured null,
            // showRecovery is true and detailCard is VISIBLE.
            if (showRecovery) {
                detailVisibility = 0;
            } else {
                detailVisibility = 8;
            }
        } else {
            detailVisibility = 0;
            showRecovery = false;
        }

        // Bit 16384 is part of 16793600, which is set only when showRecovery is true. The partner
        // then comes from the case, or from the local value when the case is null.
        boolean hasPartner = (dirtyFlags & 16384L) != 0L
                && (branoVo != null ? branoVo.getPartner() : partner) != null;

        long photoFlags = dirtyFlags & 400L;
        int photoVisibility;
        if (photoFlags != 0L) {
            // photoCard is hidden only when detailCard is shown and the case has a partner.
            // Continuing the example with bikeInsured null and a partner set, photoCard becomes
            // GONE.
            boolean showPhoto = !(showRecovery && hasPartner);
            if (photoFlags != 0L) {
                if (showPhoto) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }

            if (showPhoto) {
                photoVisibility = 0;
            } else {
                photoVisibility = goneVisibility;
            }
        } else {
            photoVisibility = 0;
        }

        // Apply phase: each block writes its views under the mask used to compute them, so an
        // untouched group keeps its current state.
        if ((dirtyFlags & 384L) != 0L) {
            TextViewBindingAdapter.setText(titleText, bikeName);
            keyContainer.setVisibility(keyVisibility);
            TextViewBindingAdapter.setText(labelSix, frameNumber);
            TextViewBindingAdapter.setText(labelSeven, keyNumber);
        }

        // Listeners and the fixed labelThree text are set only on a full rebind; labelThree gets
        // its resource string plus a trailing space.
        if ((dirtyFlags & 256L) != 0L) {
            actionButton.setOnClickListener(backClickListener);
            actionButton2.setOnClickListener(callClickListener);
            infoText.setOnClickListener(reportClickListener);
            TextViewBindingAdapter.setText(labelThree, labelThree.getResources().getString(2131952920) + " ");
            submitButton.setOnClickListener(removeClickListener);
        }

        if ((dirtyFlags & 260L) != 0L) {
            actionButton.setVisibility(actionVisibility);
            actionButton2.setVisibility(actionVisibility2);
        }

        if ((dirtyFlags & 400L) != 0L) {
            detailCard.setVisibility(detailVisibility);
            photoCard.setVisibility(photoVisibility);
        }

        if ((dirtyFlags & 257L) != 0L) {
            TextViewBindingAdapter.setText(caseTitleView, caseTitle);
        }

        if ((dirtyFlags & 272L) != 0L) {
            TextViewBindingAdapter.setText(labelOne, partnerTitle);
            TextViewBindingAdapter.setText(labelTwo, partnerText);
            TextViewBindingAdapter.setText(labelFive, caseNumber);
            TextViewBindingAdapter.setText(footerTextTwo, policeCaseText);
        }

        // 288 is 256 plus 32 (setDescription, stored in note); 320 is 256 plus 64 (setNote, stored
        // in serialNumber).
        if ((dirtyFlags & 288L) != 0L) {
            TextViewBindingAdapter.setText(labelFour, note);
        }

        if ((dirtyFlags & 320L) != 0L) {
            TextViewBindingAdapter.setText(footerTextOne, serialNumber);
        }

        if ((dirtyFlags & 258L) != 0L) {
            TextViewBindingAdapter.setText(footerTextThree, displayName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setBike((Bike) variable);
        }
        else if (30 == variableId) {
            setDescription((String) variable);
        }
        else if (155 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (234 == variableId) {
            setSerialNumber((String) variable);
        }
        else if (242 == variableId) {
            setBranoVo((BranoVo) variable);
        }
        else if (243 == variableId) {
            setNote((String) variable);
        }
        else if (255 == variableId) {
            setUser((User) variable);
        }
        else if (265 == variableId) {
            setMapState((StateObserver) variable);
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
