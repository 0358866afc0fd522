/*
 * Binds the five settings views into the fragment's fields without registering any click handlers,
 * because the fragment attaches its own listeners in onViewCreated. unbind clears those fields and
 * throws if it is called a second time.
 */
package com.melrebex.app.etickets.ui;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import com.melrebex.app.etickets.BaseTicketsFragment_ViewBinding;
import butterknife.internal.Utils;
import com.talrimex.telenormywallet.R;
import androidx.annotation.Keep;

public class TicketSettingsFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
  public TicketSettingsFragment target;

  @Keep
  public TicketSettingsFragment_ViewBinding(TicketSettingsFragment target, View source) {
    super(target, source);

    this.target = target;
// Each lookup fails at bind time when the id is missing or the view has the wrong type, and the
// quoted text names the affected field.
target.reminderSwitch=Utils.findRequiredViewAsType(source,R.id.reminder_setting_switch,"field 'reminderSwitch'",SwitchCompat.class);
target.reminderTimeOptions=Utils.findRequiredView(source,R.id.reminder_time_options,"field 'reminderTimeOptions'");
target.daysSpinner=Utils.findRequiredViewAsType(source,R.id.reminder_spinner_days,"field 'daysSpinner'",Spinner.class);
target.hoursSpinner=Utils.findRequiredViewAsType(source,R.id.reminder_spinner_hours,"field 'hoursSpinner'",Spinner.class);
target.calendarSwitch=Utils.findRequiredViewAsType(source,R.id.calendar_setting_switch,"field 'calendarSwitch'",SwitchCompat.class);

  }

  @Override
  public void unbind() {
    TicketSettingsFragment target = this.target;
    // The guard relies on target being null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.reminderSwitch = null;
    target.reminderTimeOptions = null;
    target.daysSpinner = null;
    target.hoursSpinner = null;
    target.calendarSwitch = null;

    // The base class clears its own bindings only after the subclass fields are cleared.
    super.unbind();
  } 
}
