/*
 * Connects the fragment's view fields to the inflated layout and routes clicks on the buy view to
 * buyTicket; unbind reverses each assignment. price, mpinEditor and title are optional lookups and
 * stay null if absent, while mpinInput and the buy view must exist.
 */
package com.melrebex.app.etickets.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrebex.app.etickets.BaseTicketsFragment_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class TicketBuyMPinFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
	/**
	 * Kept so unbind can clear the fragment's fields; null after unbinding.
	 */
	public TicketBuyMPinFragment target11;

	/**
	 * Held separately so unbind can detach the click listener even after the target's field is
	 * cleared.
	 */
	public View buyTicketView;

	@Keep
	public TicketBuyMPinFragment_ViewBinding(TicketBuyMPinFragment target, View source) {
		super(target, source);

		this.target11 = target;

		target.price = Utils.findOptionalViewAsType(source, R.id.price, "field 'price'", TextView.class);
		target.mpinEditor = Utils.findOptionalViewAsType(source, R.id.editor_mpin, "field 'mpinEditor'", EditText.class);
		target.mpinInput = Utils.findRequiredView(source, R.id.mpin_input, "field 'mpinInput'");
		View view;
		view = Utils.findRequiredView(source, R.id.action_buy_ticket, "field 'buyTicketAction' and method 'buyTicket'");
		target.buyTicketAction = view;
		buyTicketView = view;
		// The debouncing listener ignores rapid repeat taps, so a double tap does not start two
		// purchases.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.buyTicket(clickedView);
			}
		});
		target.title = Utils.findOptionalViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
	}

	@Override
	public void unbind() {
		TicketBuyMPinFragment target = this.target11;
		// A second unbind throws instead of silently clearing again.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target11 = null;

		target.price = null;
		target.mpinEditor = null;
		target.mpinInput = null;
		target.buyTicketAction = null;
		target.title = null;

		// The listener is detached before the superclass unbinds its own bindings.
		buyTicketView.setOnClickListener(null);
		buyTicketView = null;

		super.unbind();
	}
}
