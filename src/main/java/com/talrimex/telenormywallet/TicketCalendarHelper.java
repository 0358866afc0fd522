/*
 * Drives the start-time pickers of the ticket purchase screens and adds expiry and reminder events
 * to the calendar. The caller's Calendar is captured by the click and picker lambdas and mutated
 * in place, so each selection builds on the last one. The date path runs bindDateField,
 * showDateDialog, onDateSelected. The date-time path runs bindDateTimeField, showDateTimeDialog,
 * onDateSelectedForTime, a TimePickerDialog, then onTimeSelected. Selected times are clamped up to
 * now plus the product delay and down to the presale limit. The calendar events apply only to
 * future-valid tickets whose validity spans at least 15 days.
 */
package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.melrebex.app.etickets.ui.ValidityPeriodListFragment;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.Period;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketValidity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.base.BaseDateTime;

public class TicketCalendarHelper {

	/**
	 * Lower bound for presaleDays: a presale limit applies only when the value is strictly above
	 * it.
	 */
	public static final int ZERO = 0;

	public static void addExpiryEvent(final Context context, final PurchasedProduct purchasedProduct) {
		// Each of the three conditions must hold; if the setting is off or the ticket is short or
		// not FutureValid, nothing happens.
		if (PersistentStorage.isEticketCalendarEnabled() && purchasedProduct.ticketValidity() == TicketValidity.FutureValid && hasLongValidity(purchasedProduct)) {
			final Calendar beginTime = Calendar.getInstance();
			beginTime.setTime(purchasedProduct.validityEnd());
			// The event covers the last five minutes of validity; for example, a validity end of
			// 18:00 gives an event from 17:55 to 18:00.
			beginTime.add(Calendar.MINUTE, -5);

			final Calendar endTime = Calendar.getInstance();
			endTime.setTime(purchasedProduct.validityEnd());

			// ACTION_INSERT on the Events content URI opens the calendar app's event editor
			// prefilled with these extras; the user still saves the event there.
			context.startActivity(new Intent(Intent.ACTION_INSERT)
					.setData(CalendarContract.Events.CONTENT_URI)
					.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
					.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
					.putExtra(CalendarContract.Events.TITLE, purchasedProduct.baseProduct().productName())
					.putExtra(CalendarContract.Events.DESCRIPTION, context.getString(R.string.tickets_will_expire, purchasedProduct.baseProduct().productName()))
					.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE)
			);
		}
	}

	public static void addReminderEvent(final Context context, final PurchasedProduct purchasedProduct) {

		if (PersistentStorage.isEticketReminderEnabled() && purchasedProduct.ticketValidity() == TicketValidity.FutureValid && hasLongValidity(purchasedProduct)) {
			// The stored settings are indexes into the two resource arrays, not day or hour
			// values, so they must lie within those arrays' bounds.
			final int reminderDay = PersistentStorage.getEticketReminderDay();
			final int reminderHour = PersistentStorage.getEticketReminderHour();
			final int[] days = context.getResources().getIntArray(R.array.ticket_reminder_days_value);
			final int[] hours = context.getResources().getIntArray(R.array.ticket_reminder_hours_value);

			final Calendar beginTime = Calendar.getInstance();
			beginTime.setTime(purchasedProduct.validityEnd());
			// Example: validity ends on the 20th at 18:30, days[reminderDay] is 3 and
			// hours[reminderHour] is 9, so the reminder starts on the 17th at 09:00; seconds are
			// kept from validityEnd.
			beginTime.add(Calendar.DAY_OF_YEAR, -days[reminderDay]);
			beginTime.set(Calendar.HOUR_OF_DAY, hours[reminderHour]);
			beginTime.set(Calendar.MINUTE, 0);

			// Only a begin time is given for the reminder, so the calendar app chooses the end
			// time.
			context.startActivity(new Intent(Intent.ACTION_INSERT)
					.setData(CalendarContract.Events.CONTENT_URI)
					.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
					.putExtra(CalendarContract.Events.TITLE, purchasedProduct.baseProduct().productName())
					.putExtra(CalendarContract.Events.DESCRIPTION, context.getString(R.string.tickets_will_expire_reminder, purchasedProduct.baseProduct().productName(), Formatter.formatTime(context, purchasedProduct.validityEnd())))
					.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE)
			);
		}
	}

	/**
	 * Mutates calendarDate in place, moving it forward to the earliest allowed moment when it lies
	 * before it. A time equal to that moment is kept.
	 */
	public static void enforceEarliestTime(final Context context, final Calendar calendarDate, final Integer minutesDelay, final boolean showToast) {
		Date earliestDate = earliestAllowedDate(minutesDelay);
		if (calendarDate.getTime().before(earliestDate)) {
			if (showToast) {
				Toast.makeText(context, R.string.tickests_invalid_time, Toast.LENGTH_LONG).show();
			}
			calendarDate.setTime(earliestDate);
		}
	}

	/**
	 * A null delay means now. A delay of 30 gives now plus 30 minutes, computed again on each
	 * call.
	 */
	public static Date earliestAllowedDate(final Integer minutesDelay) {
		Date earliestDate;
		if (minutesDelay != null) {
			earliestDate = new DateTime().plusMinutes(minutesDelay).toDate();
		} else {
			earliestDate = new Date();
		}
		return earliestDate;
	}

	public static void enforcePresaleLimit(final Context context, final Calendar calendarDate, final AvailableProduct product) {
		// A null validityInfo, a null presaleDays or a presaleDays of zero or less means there is
		// no upper limit.
		if (product.baseProduct().validityInfo() != null && product.baseProduct().validityInfo().presaleDays() != null && product.baseProduct().validityInfo().presaleDays() > ZERO) {
			final DateTime maxPresaleDate = new DateTime().plusDays(product.baseProduct().validityInfo().presaleDays());
			// Example: with presaleDays 7, any time later than now plus 7 days is set to exactly
			// now plus 7 days, keeping the current time of day.
			if (new DateTime(calendarDate.getTime()).isAfter(maxPresaleDate)) {
				Toast.makeText(context, R.string.tickests_invalid_time_presale, Toast.LENGTH_LONG).show();
				calendarDate.setTime(maxPresaleDate.toDate());
			}
		}
	}

	public static void onDateSelected(final Calendar calendarDate, final Context context, final AvailableProduct product, final TextView startDateTimeSelector, final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
		calendarDate.set(Calendar.YEAR, year);
		calendarDate.set(Calendar.MONTH, month);
		calendarDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		// The clamp runs without a toast, and it runs before the time is cleared.
		enforceEarliestTime(context, calendarDate, product.baseProduct().delayDuration(), false);
		// If the clamped date is still today, it keeps the clamped time; any other day is reset to
		// 00:00:00.
		clearTimeOfDayIfNotToday(calendarDate);

		@SuppressLint("SimpleDateFormat") final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd.");
		startDateTimeSelector.setText(format.format(calendarDate.getTime()));
	}

	public static void showDateDialog(final Calendar calendarDate, final Context context, final AvailableProduct product, final TextView startDateTimeSelector, final View v) {
		final int year = calendarDate.get(Calendar.YEAR);
		final int month = calendarDate.get(Calendar.MONTH);
		final int day = calendarDate.get(Calendar.DAY_OF_MONTH);

		final DatePickerDialog dialog = new DatePickerDialog(context, (datePicker, year1, month1, dayOfMonth) -> onDateSelected(calendarDate, context, product, startDateTimeSelector, datePicker, year1, month1, dayOfMonth), year, month, day);
		// Past days are disabled in the picker; the upper bound comes from applyPresaleMaxDate.
		dialog.getDatePicker().setMinDate(System.currentTimeMillis());
		applyPresaleMaxDate(product, dialog);
		dialog.show();
	}

	public static void showDateTimeDialog(final Calendar calendarDate, final Context context, final TextView startDateTimeSelector, final AvailableProduct product, final View v) {
		final int year = calendarDate.get(Calendar.YEAR);
		final int month = calendarDate.get(Calendar.MONTH);
		final int day = calendarDate.get(Calendar.DAY_OF_MONTH);

		final DatePickerDialog dialog = new DatePickerDialog(context, (datePicker, year1, month1, dayOfMonth) -> onDateSelectedForTime(calendarDate, startDateTimeSelector, context, product, datePicker, year1, month1, dayOfMonth), year, month, day);
		dialog.getDatePicker().setMinDate(System.currentTimeMillis());
		applyPresaleMaxDate(product, dialog);
		dialog.show();
	}

	/**
	 * Sets the date and shows it with the calendar's current hour and minute, then opens the time
	 * picker. No clamping happens until a time is chosen.
	 */
	public static void onDateSelectedForTime(final Calendar calendarDate, final TextView startDateTimeSelector, final Context context, final AvailableProduct product, final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
		calendarDate.set(Calendar.YEAR, year);
		calendarDate.set(Calendar.MONTH, month);
		calendarDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		@SuppressLint("SimpleDateFormat") final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd., HH:mm");
		startDateTimeSelector.setText(format.format(calendarDate.getTime()));

		final int hour = calendarDate.get(Calendar.HOUR_OF_DAY);
		final int minute = calendarDate.get(Calendar.MINUTE);

		// The final true argument requests the 24-hour picker layout, matching the HH:mm display
		// format.
		final TimePickerDialog timePickerDialog = new TimePickerDialog(context, (view, hourOfDay, minute1) -> onTimeSelected(calendarDate, context, product, startDateTimeSelector, view, hourOfDay, minute1), hour, minute, true);
		timePickerDialog.show();
	}

	public static void onTimeSelected(final Calendar calendarDate, final Context context, final AvailableProduct product, final TextView startDateTimeSelector, final TimePicker timePicker, final int hourOfDay, final int minute) {
		calendarDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendarDate.set(Calendar.MINUTE, minute);

		// The earliest-time clamp runs first and shows a toast. The presale clamp runs last, so
		// its cap wins if the delay would push past it.
		enforceEarliestTime(context, calendarDate, product.baseProduct().delayDuration(), true);
		enforcePresaleLimit(context, calendarDate, product);

		@SuppressLint("SimpleDateFormat") final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd., HH:mm");
		startDateTimeSelector.setText(format.format(calendarDate.getTime()));
	}

	public static void clearTimeOfDayIfNotToday(final Calendar calendarDate) {
		// DateUtils.isToday compares against the device's current day in its default time zone.
		// Milliseconds are not cleared.
		if (!DateUtils.isToday(calendarDate.getTimeInMillis())) {
			calendarDate.set(Calendar.HOUR_OF_DAY, 0);
			calendarDate.set(Calendar.MINUTE, 0);
			calendarDate.set(Calendar.SECOND, 0);
		}
	}

	public static void applyPresaleMaxDate(final AvailableProduct product, final DatePickerDialog dialog) {
		// Uses the same condition as enforcePresaleLimit, so the picker range and the later clamp
		// apply the same limit.
		if (product.baseProduct().validityInfo() != null && product.baseProduct().validityInfo().presaleDays() != null && product.baseProduct().validityInfo().presaleDays() > ZERO) {
			final BaseDateTime maxPresaleDate = new DateTime().plusDays(product.baseProduct().validityInfo().presaleDays());
			dialog.getDatePicker().setMaxDate(maxPresaleDate.getMillis());
		}
	}

	/**
	 * Shows the current value in date-time format and makes a click open the date dialog and then
	 * the time dialog, all on the same Calendar instance.
	 */
	public static void bindDateTimeField(final Context context, final TextView startDateTimeSelector, final Calendar calendarDate, final AvailableProduct product) {
		@SuppressLint("SimpleDateFormat") final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd., HH:mm");
		final String dateStr = format.format(calendarDate.getTime());
		startDateTimeSelector.setText(dateStr);

		startDateTimeSelector.setOnClickListener(v -> TicketCalendarHelper.showDateTimeDialog(calendarDate, context, startDateTimeSelector, product, v));
	}

	/**
	 * Date-only variant: a click opens showDateDialog, and the field shows just the date.
	 */
	public static void bindDateField(final Context context, final TextView startDateTimeSelector, final Calendar calendarDate, final AvailableProduct product) {
		@SuppressLint("SimpleDateFormat") final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd.");
		final String dateStr = format.format(calendarDate.getTime());
		startDateTimeSelector.setText(dateStr);

		startDateTimeSelector.setOnClickListener(v -> TicketCalendarHelper.showDateDialog(calendarDate, context, product, startDateTimeSelector, v));
	}

	public static void bindValidityPeriod(final Period selectedValidityPeriod, final TextView startDateTimeSelector, final Navigator navigator, final ArrayList<Period> periods, final ValidityPeriodListFragment.PeriodSelectionListener callback) {
		// A range is shown only when a period and both of its ends are non-null; otherwise the
		// prompt string is shown.
		if (selectedValidityPeriod != null && selectedValidityPeriod.validityStart() != null && selectedValidityPeriod.validityEnd() != null) {
			@SuppressLint("SimpleDateFormat") final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd.");
			startDateTimeSelector.setText(String.format("%s - %s", simpleDateFormat.format(selectedValidityPeriod.validityStart()), simpleDateFormat.format(selectedValidityPeriod.validityEnd())));
		} else {
			startDateTimeSelector.setText(R.string.tickets_choose_validity);
		}
		startDateTimeSelector.setOnClickListener(v -> TicketCalendarHelper.onPeriodClicked(navigator, periods, callback, v));
	}

	/**
	 * Hands the periods and the callback to the navigator unchanged.
	 */
	public static void onPeriodClicked(final Navigator navigator, final ArrayList<Period> periods, final ValidityPeriodListFragment.PeriodSelectionListener callback, final View v) {
		navigator.openValidityPeriodList(periods, callback);
	}

	public static boolean hasLongValidity(final PurchasedProduct purchasedProduct) {
		// Joda Days.daysBetween counts only whole days, so 14 days and 23 hours gives 14 and
		// returns false; 15 or more returns true.
		return Days.daysBetween(new DateTime(purchasedProduct.validityStart()), new DateTime(purchasedProduct.validityEnd())).getDays() >= 15;
	}
}
