/*
 * Declares the views of a dealer entry: two rows, name, address, phone and email texts, and a
 * divider. A primary dealer, a secondary dealer and a DealerListener are kept in protected fields
 * for a concrete subclass to bind. The subclass passes in the views from the inflated layout and
 * implements the three abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.Dealer;

import app.listener.DealerListener;

public abstract class DealerBinding extends ViewDataBinding {

	public final View primaryRow;
	public final View secondaryRow;
	public final AppCompatTextView nameText;
	public final AppCompatTextView addressText;
	public final AppCompatTextView phoneText;
	public final AppCompatTextView emailText;
	public final View divider;
	protected Dealer dealer;
	protected Dealer secondaryDealer;
	protected DealerListener contact;

	protected DealerBinding(Object bindingComponent, View root, int localFieldCount
							, View primaryRow, View secondaryRow, AppCompatTextView nameText
							, AppCompatTextView addressText, AppCompatTextView phoneText
							, AppCompatTextView emailText, View divider) {
		super(bindingComponent, root, localFieldCount);

		this.primaryRow = primaryRow;
		this.secondaryRow = secondaryRow;
		this.nameText = nameText;
		this.addressText = addressText;
		this.phoneText = phoneText;
		this.emailText = emailText;
		this.divider = divider;
	}

	/**
	 * @param Dealer the new value
	 */
	public abstract void setDealer(Dealer Dealer);

	/**
	 * @param SecondaryDealer the new value
	 */
	public abstract void setSecondaryDealer(Dealer SecondaryDealer);

	/**
	 * @param Contact the new value
	 */
	public abstract void setContact(DealerListener Contact);

}
