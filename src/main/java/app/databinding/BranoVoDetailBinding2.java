/*
 * Binds a theft case detail screen: it sets the share and cancel button visibility from
 * showDetails, shows or hides the report card from the case and bike, writes the message into one
 * title and routes six clicks to a StepListener. Setters store a value, set its bit and request a
 * rebind; executeBindings takes and clears the bits under the lock and updates only the views
 * whose bits are set. While computing, it ORs extra bits into its local copy so later steps know
 * which branch an earlier step took; these bits never reach the shared field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.bike3.StepListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.ClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.RecoveryPartner;
import com.privalio.drarorio.sdk.data.BranoVo;
import com.google.android.material.card.MaterialCardView;

/**
 * Theft case detail binding. Variable bits are showDetails 0x1, presenter 0x2, branoVo 0x4,
 * message 0x8 and bike 0x10, with 0x20 as the full-rebind bit.
 */
public class BranoVoDetailBinding2 extends BranoVoDetailBinding implements ClickListener.ClickHandler {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.scroller, 9);
		sViewsWithIds.put(R.id.bar2, 10);
		sViewsWithIds.put(R.id.recoveryPartnerViewB, 11);
		sViewsWithIds.put(R.id.recoveryPartner2, 12);
		sViewsWithIds.put(R.id.recoveryStepsB, 13);
		sViewsWithIds.put(R.id.avpb2, 14);
		sViewsWithIds.put(R.id.msgB2, 15);
		sViewsWithIds.put(R.id.dnt2, 16);
		sViewsWithIds.put(R.id.kwl2, 17);
		sViewsWithIds.put(R.id.pvb2, 18);
		sViewsWithIds.put(R.id.pvb1, 19);
		sViewsWithIds.put(R.id.view2, 20);
		sViewsWithIds.put(R.id.view3, 21);
		sViewsWithIds.put(R.id.theftTemplates, 22);
		sViewsWithIds.put(R.id.bar, 23);
		sViewsWithIds.put(R.id.desp, 24);
		sViewsWithIds.put(R.id.dsfB2, 25);
	}

	// views
	private final ConstraintLayout rootLayout;
	// callback
	private final View.OnClickListener mCallback27;
	private final View.OnClickListener mCallback32;
	private final View.OnClickListener mCallback31;
	private final View.OnClickListener mCallback33;
	private final View.OnClickListener mCallback29;
	private final View.OnClickListener mCallback28;
	private long dirtyFlags = -1L;

	public BranoVoDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Asks for 26 slots: 0 to 8 come from tagged views in the layout and 9 to 25 from the ids
		// registered above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
	}

	private BranoVoDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (LottieAnimationView) bindings[14]
				, (LinearLayoutCompat) bindings[1]
				, (AppCompatImageView) bindings[10]
				, (AppCompatButton) bindings[8]
				, (LinearLayoutCompat) bindings[25]
				, (AppCompatTextView) bindings[18]
				, (AppCompatTextView) bindings[17]
				, (LinearLayoutCompat) bindings[15]
				, (AppCompatTextView) bindings[13]
				, (LinearLayoutCompat) bindings[24]
				, (ScrollView) bindings[9]
				, (AppCompatButton) bindings[3]
				, (MaterialCardView) bindings[2]
				, (View) bindings[22]
				, (AppCompatImageView) bindings[7]
				, (AppCompatButton) bindings[4]
				, (AppCompatTextView) bindings[21]
				, (AppCompatTextView) bindings[20]
				, (MaterialCardView) bindings[16]
				, (AppCompatButton) bindings[6]
				, (LinearLayout) bindings[23]
				, (AppCompatTextView) bindings[5]
				, (AppCompatEditText) bindings[19]
				, (AppCompatTextView) bindings[12]
				, (LinearLayoutCompat) bindings[11]
		);
		this.headerLayout.setTag(null);
		this.primaryButton.setTag(null);
		this.shareButton.setTag(null);
		this.step1Card.setTag(null);
		this.step2Image.setTag(null);
		this.step2NoButton.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.confirmButton.setTag(null);
		this.step5Title.setTag(null);
		setRootTag(root);
		// listeners
		this.mCallback27 = new ClickListener(this, 1);
		this.mCallback31 = new ClickListener(this, 4);
		this.mCallback28 = new ClickListener(this, 2);
		this.mCallback32 = new ClickListener(this, 5);
		this.mCallback29 = new ClickListener(this, 3);
		this.mCallback33 = new ClickListener(this, 6);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Fields are read once into locals, so the whole pass works from one snapshot even if a
		// setter runs meanwhile.
		boolean showDetails = this.showDetails;
		BranoVo branoVo = this.branoVo;
		String message = this.message;
		Bike bike = this.bike;
		// Applied only under a 0x34 bit, and every such pass recomputes it, so this starting value
		// is never shown.
		int reportCardVisibility = View.VISIBLE;
		int cancelButtonVisibility;
		int shareButtonVisibility;
		if((dirtyFlags & 0x21L) != 0) {
			if((dirtyFlags & 0x21L) != 0) {
				// The ORed values are extra bits for this pass's local copy only.
				dirtyFlags |= showDetails ? 524800L : 262400L;
			}
			// Example: showDetails true gives cancel VISIBLE and share INVISIBLE, which still
			// takes up space; false gives cancel GONE and share VISIBLE.
			cancelButtonVisibility = showDetails ? View.VISIBLE : View.GONE;
			shareButtonVisibility = showDetails ? View.INVISIBLE : View.VISIBLE;
		} else {
			// These defaults are never applied, because the setVisibility calls are guarded by the
			// same 0x21 test.
			shareButtonVisibility = View.VISIBLE;
			cancelButtonVisibility = View.VISIBLE;
		}
		// The report card shows only for the bike owner of a linkable case
		// whose bike is not insured or whose partner offers no recovery.
		Boolean branoVoBikeInsured;
		boolean notInsured;
		// 0x34 covers branoVo, bike and full rebind, so any of them reruns the whole report-card
		// chain.
		if((dirtyFlags & 0x34L) != 0) {
			if(branoVo != null) {
				branoVoBikeInsured = branoVo.getBikeInsured();
			} else {
				branoVoBikeInsured = null;
			}
			// safeUnbox turns a null flag into false, so an unknown insurance state counts as not
			// insured. A null branoVo therefore also counts as not insured.
			notInsured = !ViewDataBinding.safeUnbox(branoVoBikeInsured);
			if((dirtyFlags & 0x34L) != 0) {
				if(notInsured) {
					// 0x80 records a not-insured result and 0x40 an insured one.
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}
		} else {
			notInsured = false;
			branoVoBikeInsured = null;
		}
		// 0x40 is set only when safeUnbox returned true, so branoVoBikeInsured is non-null there
		// and this starts false; after the next step insuranceMissing equals notInsured.
		boolean insuranceMissing = (dirtyFlags & 0x40L) != 0 && branoVoBikeInsured == null;
		if((dirtyFlags & 0x34L) != 0) {
			if(notInsured) {
				insuranceMissing = true;
			}
			if((dirtyFlags & 0x34L) != 0) {
				if(insuranceMissing) {
					// 0x8000 marks the not-insured path; 0x4000 marks the insured path, the only
					// one on which the partner is consulted.
					dirtyFlags |= 0x8000L;
				} else {
					dirtyFlags |= 0x4000L;
				}
			}
		} else {
			insuranceMissing = false;
		}
		boolean noRecovery;
		if((dirtyFlags & 0x4000L) != 0) {
			RecoveryPartner branoVoPartner;
			if(branoVo != null) {
				branoVoPartner = branoVo.getPartner();
			} else {
				branoVoPartner = null;
			}
			// A missing partner or a null recovery flag counts as no recovery.
			noRecovery = !ViewDataBinding.safeUnbox(branoVoPartner != null ? branoVoPartner.getHasRecovery() : null);
		} else {
			noRecovery = false;
		}
		boolean needsLink = true;
		if((dirtyFlags & 0x34L) != 0) {
			if(!insuranceMissing) {
				// A not-insured case always needs a link; an insured one needs it only when the
				// partner offers no recovery.
				needsLink = noRecovery;
			}
			if((dirtyFlags & 0x34L) != 0) {
				if(needsLink) {
					dirtyFlags |= 0x2000L;
				} else {
					dirtyFlags |= 0x1000L;
				}
			}
		} else {
			needsLink = false;
		}
		boolean branoVoLinkable;
		// getLinkable is queried only when needsLink set 0x2000. A null branoVo gives false.
		if((dirtyFlags & 0x2000L) != 0 && branoVo != null) {
			branoVoLinkable = branoVo.getLinkable();
		} else {
			branoVoLinkable = false;
		}
		if((dirtyFlags & 0x34L) != 0) {
			if(!needsLink) {
				branoVoLinkable = false;
			}
			if((dirtyFlags & 0x34L) != 0) {
				if(branoVoLinkable) {
					dirtyFlags |= 0x20000L;
				} else {
					dirtyFlags |= 0x10000L;
				}
			}
		} else {
			branoVoLinkable = false;
		}
		boolean bikeOwner;
		// isOwner is asked only once the case was found linkable (0x20000); a null bike gives
		// false.
		if((dirtyFlags & 0x20000L) != 0 && bike != null) {
			bikeOwner = bike.isOwner();
		} else {
			bikeOwner = false;
		}
		if((dirtyFlags & 0x34L) != 0) {
			if(!branoVoLinkable) {
				bikeOwner = false;
			}
			if((dirtyFlags & 0x34L) != 0) {
				dirtyFlags |= bikeOwner ? 2048L : 1024L;
			}
			// Example: insured TRUE, partner recovery FALSE, linkable true and owner true give
			// notInsured false, noRecovery true, needsLink true and VISIBLE; with partner recovery
			// TRUE, needsLink is false and the card is GONE without asking getLinkable or isOwner.
			reportCardVisibility = bikeOwner ? View.VISIBLE : View.GONE;
		}
		// Listeners are attached only on a full rebind; they read the presenter at click time.
		if((dirtyFlags & 0x20L) != 0) {
			this.headerLayout.setOnClickListener(this.mCallback27);
			this.primaryButton.setOnClickListener(this.mCallback33);
			this.shareButton.setOnClickListener(this.mCallback28);
			this.step2Image.setOnClickListener(this.mCallback32);
			this.step2NoButton.setOnClickListener(this.mCallback29);
			this.confirmButton.setOnClickListener(this.mCallback31);
		}
		if((dirtyFlags & 0x21L) != 0) {
			this.shareButton.setVisibility(shareButtonVisibility);
			this.step2NoButton.setVisibility(cancelButtonVisibility);
		}
		if((dirtyFlags & 0x34L) != 0) {
			this.step1Card.setVisibility(reportCardVisibility);
		}
		// 0x28 is the message bit or a full rebind, so the title text changes only when one of
		// them is pending.
		if((dirtyFlags & 0x28L) != 0) {
			TextViewBindingAdapter.setText(this.step5Title, message);
		}
	}

	@Override
	public void setShowDetails(boolean showDetails) {
		// Each setter stores, marks its bit, notifies its property id and requests a rebind; an
		// already pending rebind is not scheduled twice, so setters called together are applied in
		// one pass.
		this.showDetails = showDetails;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(155);
		super.requestRebind();
	}
	@Override
	public void setBranoVo(@Nullable BranoVo branoVo) {
		this.branoVo = branoVo;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(242);
		super.requestRebind();
	}
	@Override
	public void setMessage(@Nullable String message) {
		this.message = message;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(243);
		super.requestRebind();
	}
	@Override
	public void setBike(@Nullable Bike bike) {
		this.bike = bike;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}
	@Override
	public void setPresenter(@Nullable StepListener presenter) {
		this.presenter = presenter;
		synchronized(this) {
			// No view update tests 0x2; onClick reads this field when a click arrives.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(265);
		super.requestRebind();
	}
	// callback
	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		// Keys 4 and 5 both call onPrepare, and keys 2 and 3 both call onRetry; a null presenter
		// makes any click a no-op.
		switch(sourceId) {
			case 1: {
				// presenter
				StepListener presenter = this.presenter;
				// presenter.onStartReport()
				if(presenter != null) {
					presenter.onStartReport();
				}
				break;
			}
			case 4: {
				// presenter
				StepListener presenter = this.presenter;
				// presenter.onPrepare()
				if(presenter != null) {
					presenter.onPrepare();
				}
				break;
			}
			case 2: {
				// presenter
				StepListener presenter = this.presenter;
				// presenter.onRetry()
				if(presenter != null) {
					presenter.onRetry();
				}
				break;
			}
			case 5: {
				// presenter
				StepListener presenter = this.presenter;
				// presenter.onPrepare()
				if(presenter != null) {
					presenter.onPrepare();
				}
				break;
			}
			case 3: {
				// presenter
				StepListener presenter = this.presenter;
				// presenter.onRetry()
				if(presenter != null) {
					presenter.onRetry();
				}
				break;
			}
			case 6: {
				// presenter
				StepListener presenter = this.presenter;
				// presenter.onFinish()
				if(presenter != null) {
					presenter.onFinish();
				}
				break;
			}
		}
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so no variable can be set through this generic path; the
        // typed setters are the way in.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever reports a change, so none of them triggers a rebind.
        return false;
    }
}
