/*
 * Shows the ticket reminder and calendar settings and writes every change to PersistentStorage as
 * soon as it happens. When the view is created, listeners are attached first and restoreSettings
 * then loads the stored values into the controls; restoring may therefore trigger those listeners,
 * which write the same values back. Spinner choices are stored as positions, not as text.
 */
package com.melrebex.app.etickets.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melrebex.app.utils.PersistentStorage;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.R;
import androidx.annotation.Nullable;

@AndroidEntryPoint
public class TicketSettingsFragment extends TicketSettingsFragmentBase {

  // view fields

  @BindView(R.id.reminder_setting_switch)
  SwitchCompat reminderSwitch;

  @BindView(R.id.reminder_time_options)
  View reminderTimeOptions;

  @BindView(R.id.reminder_spinner_days)
  Spinner daysSpinner;

  @BindView(R.id.reminder_spinner_hours)
  Spinner hoursSpinner;

  @BindView(R.id.calendar_setting_switch)
  SwitchCompat calendarSwitch;

  // overriden methods

  @Override
  public int getLayoutId() {
    return R.layout.fragment_tickets_settings;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitle(R.string.tickets_settings_title);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The calendar switch goes through a static method, because saving that setting needs no
    // fragment state.
    reminderSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onReminderSwitchChanged(buttonView, isChecked));
    calendarSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> saveCalendarSetting(buttonView, isChecked));

    // Without a context, the spinners get no adapters and restoreSettings is skipped, so the
    // controls keep their layout defaults.
    if (getContext() != null)
    {
      final ArrayAdapter<CharSequence> daysAdapter = ArrayAdapter.createFromResource(
          getContext(), R.array.ticket_reminder_days, R.layout.yettel_navy_colored_simple_spinner_item);

      daysAdapter.setDropDownViewResource(R.layout.yettel_navy_colored_simple_spinner_dropdown_item);
      daysSpinner.setAdapter(daysAdapter);
      daysSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
          // The stored value is the position in the days array. Reordering that array resource
          // changes what saved values mean.
          PersistentStorage.setEticketReminderDay(position);
        }

        @Override
        public void onNothingSelected(final AdapterView<?> parent) {
        }
      });

      final ArrayAdapter<CharSequence> hoursAdapter = ArrayAdapter.createFromResource(
          getContext(), R.array.ticket_reminder_hours, R.layout.yettel_navy_colored_simple_spinner_item);
      hoursAdapter.setDropDownViewResource(R.layout.yettel_navy_colored_simple_spinner_dropdown_item);
      hoursSpinner.setAdapter(hoursAdapter);
      hoursSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
          // As with days, the hour is saved as an index into the hours array, so position 0 means
          // the first entry of that array.
          PersistentStorage.setEticketReminderHour(position);
        }

        @Override
        public void onNothingSelected(final AdapterView<?> parent) {

        }
      });

      restoreSettings();
    }
  }

  /**
   * The time options are visible only while reminders are on, and restoreSettings applies the same
   * rule on load.
   */
  public final void onReminderSwitchChanged(final CompoundButton buttonView, final boolean isChecked) {
    reminderTimeOptions.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    PersistentStorage.setEticketReminderEnabled(isChecked);
  }

  /**
   * Loads every stored value into its control. setSelection needs positions within the spinner
   * arrays, so stored indices must match the current array resources.
   */
  public final void restoreSettings() {
    reminderSwitch.setChecked(PersistentStorage.isEticketReminderEnabled());
    // Visibility is set directly here, since setChecked fires the change listener only when the
    // state actually changes.
    reminderTimeOptions.setVisibility(PersistentStorage.isEticketReminderEnabled() ? View.VISIBLE : View.GONE);
    calendarSwitch.setChecked(PersistentStorage.isEticketCalendarEnabled());
    daysSpinner.setSelection(PersistentStorage.getEticketReminderDay());
    hoursSpinner.setSelection(PersistentStorage.getEticketReminderHour());
  }

  /**
   * Stores only the new checked state, and nothing on screen depends on it.
   */
  public static void saveCalendarSetting(final CompoundButton buttonView, final boolean isChecked) {
    PersistentStorage.setEticketCalendarEnabled(isChecked);
  }

  // static methods

  public static Fragment newInstance() {
    return new TicketSettingsFragment();
  }
}
