/*
 * Binds five views of the return confirmation screen and routes taps on the return button to
 * returnTicket, passing along the tapped view. unbind clears the fragment's fields, removes the
 * listener, and throws if it is called a second time.
 */
package com.melrebex.app.etickets.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrebex.app.etickets.BaseTicketsFragment_ViewBinding;
import butterknife.internal.Utils;
import com.talrimex.telenormywallet.R;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.Keep;

public class TicketReturnMPinFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
  public TicketReturnMPinFragment target;

  public View returnTicketButton;

  @Keep
  public TicketReturnMPinFragment_ViewBinding(final TicketReturnMPinFragment target, View source) {
    super(target, source);

    this.target = target;
target.price=Utils.findRequiredViewAsType(source,R.id.price,"field 'price'",TextView.class);
target.mpinEditor=Utils.findRequiredViewAsType(source,R.id.editor_mpin,"field 'mpinEditor'",EditText.class);
target.mpinInput=Utils.findRequiredView(source,R.id.mpin_input,"field 'mpinInput'");
// This one view is both a fragment field and the click source, so its description names both the
// field and the method.
target.returnTicketAction=Utils.findRequiredView(source,R.id.action_return_ticket,"field 'returnTicketAction' and method 'returnTicket'");
target.title=Utils.findRequiredViewAsType(source,butterknife.R.id.title,"field 'title'",TextView.class);

    View view;
    // The fragment field is read back instead of being looked up again. The alias stays valid
    // after unbind has cleared that field, so the listener can still be removed.
    this.returnTicketButton = view = target.returnTicketAction;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped view is passed on because returnTicket uses it to hide the keyboard.
        target.returnTicket(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TicketReturnMPinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.price = null;
    target.mpinEditor = null;
    target.mpinInput = null;
    target.returnTicketAction = null;
    target.title = null;
    // The listener captures the fragment, so it is removed before the reference is dropped.
    this.returnTicketButton.setOnClickListener(null);
    this.returnTicketButton = null;

    super.unbind();
  } 
}
