/*
 * Wires the purchased ticket details fragment to its layout. The constructor runs the base
 * binding, then looks up each view by id in the inflated source and stores it in the matching
 * fragment field, casting where a typed field needs it. unbind reverses this: it clears the stored
 * target first, nulls every view field so the fragment holds no views, and then lets the base
 * class clear its own bindings. Construction must come before unbind, and unbind may run only once
 * per instance.
 */
package com.melrebex.app.etickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrebex.app.etickets.BaseTicketsFragment_ViewBinding;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

/**
 * Viewfinder class containing all injected references to views in purchased ticket details fragment.
 */
public class PurchasedTicketDetailsFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
  /**
   * Fragment being bound; it is null after unbind, which is how a second unbind is detected.
   */
  public PurchasedTicketDetailsFragment target;

  /**
   * Keeps the constructor through code shrinking, since ButterKnife looks it up reflectively
   * rather than calling it by name.
   */
  @Keep
  public PurchasedTicketDetailsFragment_ViewBinding(PurchasedTicketDetailsFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup is required: a missing id or wrong view type fails here, with the field name in
    // the message, rather than later as a null field.
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", ImageView.class);
    target.ticketLogo = Utils.findRequiredViewAsType(source, R.id.ticket_logo, "field 'ticketLogo'", ImageView.class);
    target.aztecCode = Utils.findRequiredViewAsType(source, R.id.aztec_code, "field 'aztecCode'", ImageView.class);
    // Plain View lookups need no cast because these fields are declared as View.
    target.aztecCodeText = Utils.findRequiredView(source, R.id.aztec_code_text, "field 'aztecCodeText'");
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.validityStartLabel = Utils.findRequiredViewAsType(source, R.id.validity_start_label, "field 'validityStartLabel'", TextView.class);
    target.validityEndLabel = Utils.findRequiredViewAsType(source, R.id.validity_end_label, "field 'validityEndLabel'", TextView.class);
    target.validityStart = Utils.findRequiredViewAsType(source, R.id.validity_start, "field 'validityStart'", TextView.class);
    target.validityEnd = Utils.findRequiredViewAsType(source, R.id.validity_end, "field 'validityEnd'", TextView.class);
    target.trxId = Utils.findRequiredViewAsType(source, R.id.trx_id, "field 'trxId'", TextView.class);
    target.purchaseDate = Utils.findRequiredViewAsType(source, R.id.purchase_date, "field 'purchaseDate'", TextView.class);
    target.idNumberLabel = Utils.findRequiredViewAsType(source, R.id.id_number_label, "field 'idNumberLabel'", TextView.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.actionTicket = Utils.findRequiredViewAsType(source, R.id.action_ticket, "field 'actionTicket'", TextView.class);
    // The title id comes from ButterKnife's R class, matching the field's annotation, not from the
    // app's R.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.shortDescription = Utils.findRequiredViewAsType(source, R.id.short_description, "field 'shortDescription'", TextView.class);
    target.longDescription = Utils.findRequiredViewAsType(source, R.id.long_description, "field 'longDescription'", TextView.class);
    target.vsDivider = Utils.findRequiredView(source, R.id.vs_divider, "field 'vsDivider'");
    target.veDivider = Utils.findRequiredView(source, R.id.ve_divider, "field 'veDivider'");
    target.idNumDivider = Utils.findRequiredView(source, R.id.id_num_divider, "field 'idNumDivider'");
  }

  @Override
  public void unbind() {
    PurchasedTicketDetailsFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be released while the
    // fragment object lives on.
    target.companyLogo = null;
    target.ticketLogo = null;
    target.aztecCode = null;
    target.aztecCodeText = null;
    target.status = null;
    target.validityStartLabel = null;
    target.validityEndLabel = null;
    target.validityStart = null;
    target.validityEnd = null;
    target.trxId = null;
    target.purchaseDate = null;
    target.idNumberLabel = null;
    target.idNumber = null;
    target.price = null;
    target.actionTicket = null;
    target.title = null;
    target.shortDescription = null;
    target.longDescription = null;
    target.vsDivider = null;
    target.veDivider = null;
    target.idNumDivider = null;

    // The base class is unbound last, mirroring the constructor, which bound it first.
    super.unbind();
  }
}
