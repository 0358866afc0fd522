/*
 * Binds the views of the ticket purchase options screen into the fragment's fields and connects
 * four action buttons to fragment methods. The constructor runs the base binding first, then looks
 * up each view by id from the given root. The four button views are kept in this object rather
 * than on the fragment, so that unbind can later detach their listeners. unbind reverses the work
 * in the same order: it clears the fragment's fields, removes the listeners and then lets the base
 * class clear its own bindings.
 */
package com.melrebex.app.etickets.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melrebex.app.etickets.BaseTicketsFragment_ViewBinding;
import butterknife.internal.Utils;
import com.talrimex.telenormywallet.R;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.Keep;

public class TicketBuyOptionsFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind sets it to null. The null value is what marks this
   * binding as already cleared.
   */
  public TicketBuyOptionsFragment target;

  /**
   * This field and the three button fields below exist only so unbind can reach the views again to
   * remove their click listeners.
   */
  public View detailsButton;

  public View plusButton;

  public View minusButton;

  public View buyButton;

  @Keep
  public TicketBuyOptionsFragment_ViewBinding(final TicketBuyOptionsFragment target, View source) {
    // The base class binds its own fields before this constructor fills the subclass fields.
    super(target, source);

    this.target = target;
// Each required lookup fails at bind time if the id is absent or the view has another type, and
// the quoted text names the field in that error. A layout change therefore breaks binding at once
// instead of surfacing later as a null field.
target.companyLogo=Utils.findRequiredViewAsType(source,R.id.company_logo,"field 'companyLogo'",ImageView.class);
target.ticketLogo=Utils.findRequiredViewAsType(source,R.id.ticket_logo,"field 'ticketLogo'",ImageView.class);
target.ticketName=Utils.findRequiredViewAsType(source,butterknife.R.id.title,"field 'ticketName'",TextView.class);
target.ticketSummary=Utils.findRequiredViewAsType(source,R.id.summary,"field 'ticketSummary'",TextView.class);
target.ticketPrice=Utils.findRequiredViewAsType(source,R.id.ticket_price,"field 'ticketPrice'",TextView.class);
// validityChoice, idTypeChoice and quantityChoice are bound as plain View with no cast, so any
// view type with these ids is accepted.
target.validityChoice=Utils.findRequiredView(source,R.id.validity_choice,"field 'validityChoice'");
target.validityStartLabel=Utils.findRequiredViewAsType(source,R.id.validity_start_label,"field 'validityStartLabel'",TextView.class);
target.validityStartWarning=Utils.findRequiredViewAsType(source,R.id.validity_start_warning,"field 'validityStartWarning'",TextView.class);
target.idTypeChoice=Utils.findRequiredView(source,R.id.id_type_choice,"field 'idTypeChoice'");
target.quantityChoice=Utils.findRequiredView(source,R.id.quantity_choice,"field 'quantityChoice'");
target.price=Utils.findRequiredViewAsType(source,R.id.price,"field 'price'",TextView.class);
target.actionOpenDatePicker=Utils.findRequiredViewAsType(source,R.id.action_open_date_picker,"field 'actionOpenDatePicker'",TextView.class);
target.idTypeSpinner=Utils.findRequiredViewAsType(source,R.id.id_type_spinner,"field 'idTypeSpinner'",Spinner.class);
target.idNumber=Utils.findRequiredViewAsType(source,R.id.id_number,"field 'idNumber'",EditText.class);
target.quantity=Utils.findRequiredViewAsType(source,R.id.quantity,"field 'quantity'",TextView.class);

    // This one local is reused for each button: every view is stored in its field and given its
    // listener before the next lookup replaces it.
    View view;
    // The description names the handler method, since this view is stored only here and not on the
    // fragment.
    this.detailsButton = view = Utils.findRequiredView(source, R.id.action_details, "method 'openTicketDetails'");
    // DebouncingOnClickListener forwards to doClick, so rapid repeated taps on these buttons are
    // filtered before reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures the constructor's final target parameter, not the field,
        // so the fragment stays reachable from the view until the listener is removed in unbind.
        target.openTicketDetails();
      }
    });

    this.plusButton = view = Utils.findRequiredView(source, R.id.action_ticket_plus, "method 'increaseTicketQuantity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.increaseTicketQuantity();
      }
    });

    this.minusButton = view = Utils.findRequiredView(source, R.id.action_ticket_minus, "method 'decreaseTicketQuantity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.decreaseTicketQuantity();
      }
    });
    this.buyButton = view = Utils.findRequiredView(source, R.id.action_buy_ticket, "method 'buyTicket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buyTicket();
      }
    });
  }

  @Override
  public void unbind() {
    TicketBuyOptionsFragment target = this.target;
    // A second unbind throws here instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so any later call fails the guard above.
    this.target = null;
    target.companyLogo = null;
    target.ticketLogo = null;
    target.ticketName = null;
    target.ticketSummary = null;
    target.ticketPrice = null;
    target.validityChoice = null;
    target.validityStartLabel = null;
    target.validityStartWarning = null;
    target.idTypeChoice = null;
    target.quantityChoice = null;
    target.price = null;
    target.actionOpenDatePicker = null;
    target.idTypeSpinner = null;
    target.idNumber = null;
    target.quantity = null;
    // Each listener is removed before its view reference is dropped, because every listener still
    // holds the fragment.
    this.detailsButton.setOnClickListener(null);
    this.detailsButton = null;
    this.plusButton.setOnClickListener(null);
    this.plusButton = null;
    this.minusButton.setOnClickListener(null);
    this.minusButton = null;
    this.buyButton.setOnClickListener(null);
    this.buyButton = null;

    // The base class clears its bindings last, once the subclass state is gone.
    super.unbind();
  } 
}
