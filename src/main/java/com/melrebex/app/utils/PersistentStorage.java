/*
 * Keeps the app's settings in one private SharedPreferences file through static getters and
 * setters, each bound to a key constant declared here. The shared static preferences field must be
 * filled by init before any other method runs, or every accessor dereferences null and throws
 * NullPointerException. Setters stage changes on an Editor and call apply, so the in-memory values
 * change at once while the disk write happens in the background. Some keys are built at call time
 * from a prefix plus a GameType or PaymentType value.
 */
package com.melrebex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Pair;

import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.vehicle.LicensePlate;

public class PersistentStorage {
	
	/**
	 * Shared by every method and null until init runs; being public and non-final, any code can
	 * read or replace it.
	 */
	public static SharedPreferences preferences;
	
	/**
	 * Name of the preferences file; changing it would leave values saved under the old name
	 * unreachable.
	 */
	public static final String prefsFileName = "telenorsp";
	
	/**
	 * The key strings are the persisted identity of each value: renaming one orphans whatever a
	 * device already stored under the old string.
	 */
	public static final String termsAndConditionsAccepted = "simplepay_terms_and_conditions_accepted";

	public static final String acceptedGtcAppVersion = "accepted_gtc_app_version";

	public static final String lottoGameIndex = "lotto_game_index";
	
	/**
	 * Prefix only; setCouponDuration and getCouponDuration append gameType.toString(), so each
	 * game type has its own stored int.
	 */
	public static final String couponDuration = "coupon_duration";

	public static final String parkingZone = "parking_zone";

	public static final String userPhoneNumber = "user_phone_number";

	public static final String userEmail = "user_email";

	public static final String facadeAuthKey = "FACADE_AUTH_KEY";
	
	public static final String licensePlateCountry = "license_plate_country";
	public static final String licensePlateRegNumber = "license_plate_reg_number";
	
	public static final String trafficCounterIn = "traffic_counter_in";
	public static final String trafficCounterOut = "traffic_counter_out";

	public static final String sessionTrafficCounterIn = "session_traffic_counter_in";
	public static final String sessionTrafficCounterOut = "session_traffic_counter_out";

	public enum PaymentType {
		LOTTERY,
		PARKING,
		HIGHWAY
	}

	/**
	 * Prefix only; getPaymentCounterKey adds an underscore and the PaymentType name, so PARKING is
	 * counted under payment_counter_PARKING.
	 */
	public static final String paymentCounter = "payment_counter";
	
	public static final String customerServiceUsed = "customer_service_used";

	public static final String participatesInBillPromotion = "participates_in_bill_promotion";

	public static final String motionDetectionEnabled = "motion_detection_enabled";

	public static final String motionDetectionWarningShown = "motion_detection_warning_shown";

	/**
	 * Lower-cased when the class loads, so the stored key is eticket_reminder_enabled; the other
	 * keys built with toLowerCase below work the same way.
	 */
	public static final String eticketReminderEnabled = "ETICKET_REMINDER_ENABLED".toLowerCase();

	public static final String eticketCalendarEnabled = "ETICKET_CALENDAR_ENABLED".toLowerCase();

	public static final String eticketReminderDaySetting = "ETICKET_REMINDER_DAY_SETTING".toLowerCase();

	public static final String eticketReminderHourSetting = "ETICKET_REMINDER_HOUR_SETTING".toLowerCase();

	public static final String eticketPurchaseProviderIdSetting = "ETICKET_PURCHASE_PROVIDER_ID_SETTING".toLowerCase();
	public static final String eticketPurchaseProviderNameSetting = "ETICKET_PURCHASE_PROVIDER_NAME_SETTING".toLowerCase();

	public static final String eticketIdType = "ETICKET_ID_TYPE".toLowerCase();

	public static final String eticketIdNumber = "ETICKET_ID_NUMBER".toLowerCase();

	public static final String telenorClientId = "TELENOR_CLIENT_ID".toLowerCase();

	public static final String telenorReregistration = "TELENOR_REREGISTRATION".toLowerCase();

	/**
	 * Only the first call opens the file; later calls keep the existing instance whatever Context
	 * they pass.
	 */
	public static void init(Context context) {
		if (preferences == null) {
			preferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
		}
	}

	public static boolean isCustomerServiceUsed() {
		return preferences.getBoolean(customerServiceUsed, false);
	}

	public static boolean isTelenorReregistration() {
		return preferences.getBoolean(telenorReregistration, false);
	}
	
	public static boolean isTermsAndConditionsAccepted() {
		return preferences.getBoolean(termsAndConditionsAccepted, false);
	}

	public static void setEticketIdNumber(String ticketNumber) {
		Editor editor = preferences.edit();
		editor.putString(eticketIdNumber, ticketNumber);
		editor.apply();
	}

	public static void setAcceptedGtcAppVersion(String version) {
		Editor editor = preferences.edit();
		editor.putString(acceptedGtcAppVersion, version);
		editor.apply();
	}

	public static void setFacadeAuthKey(String appAuthKey) {
		Editor editor = preferences.edit();
		editor.putString(facadeAuthKey, appAuthKey);
		editor.apply();
	}

	/**
	 * gameType must be non-null because its toString becomes part of the key.
	 */
	public static void setCouponDuration(int couponDuration, GameType gameType) {
		Editor editor = preferences.edit();
		editor.putInt(PersistentStorage.couponDuration + gameType.toString(), couponDuration);
		editor.apply();
	}

	public static void setCustomerServiceUsed(boolean customerServiceUsed) {
		Editor editor = preferences.edit();
		editor.putBoolean(PersistentStorage.customerServiceUsed, customerServiceUsed);
		editor.apply();
	}
	
	/**
	 * Only ever writes true; within this class the flag goes back to false only through clear2,
	 * which wipes the whole file.
	 */
	public static void setParticipatesInBillPromotion() {
		preferences.edit().putBoolean(participatesInBillPromotion, true).apply();
	}

	public static void setUserEmail(String userEmail) {
		Editor editor = preferences.edit();
		editor.putString(PersistentStorage.userEmail, userEmail);
		editor.apply();
	}

	public static void setUserPhoneNumber(String phoneNumber) {
		Editor editor = preferences.edit();
		editor.putString(userPhoneNumber, phoneNumber);
		editor.apply();
	}

	/**
	 * A null plate removes both keys and a non-null one writes both, each in a single edit, so
	 * getLicensePlate finds either both keys or neither.
	 */
	public static void setLicensePlate(LicensePlate licensePlate) {
		Editor editor = preferences.edit();
		if (licensePlate == null) {
			editor.remove(licensePlateCountry);
			editor.remove(licensePlateRegNumber);
		} else {
			// These fields were already normalized by the LicensePlate constructor, so the
			// normalized form is what gets stored.
			editor.putString(licensePlateCountry, licensePlate.mCountry);
			editor.putString(licensePlateRegNumber, licensePlate.mRegNumber);
		}
		editor.apply();
	}

	public static void setLottoGameIndex(int gameIndex) {
		Editor editor = preferences.edit();
		editor.putInt(PersistentStorage.lottoGameIndex, gameIndex);
		editor.apply();
	}

	public static void setParkingZone(String parkingZone) {
		Editor editor = preferences.edit();
		editor.putString(PersistentStorage.parkingZone, parkingZone);
		editor.apply();
	}

	public static void setMotionDetectionEnabled(boolean isAlarmEnabled) {
		Editor editor = preferences.edit();
		editor.putBoolean(motionDetectionEnabled, isAlarmEnabled);
		editor.apply();
	}

	public static void setMotionDetectionWarningShown(boolean alreadyShown) {
		Editor editor = preferences.edit();
		editor.putBoolean(motionDetectionWarningShown, alreadyShown);
		editor.apply();
	}

	public static void setTelenorReregistration(boolean reregistrationOn) {
		preferences.edit().putBoolean(telenorReregistration, reregistrationOn).apply();
	}

	public static void setSessionTrafficCounterIn(long sessionTrafficCounterIn) {
		Editor editor = preferences.edit();
		editor.putLong(PersistentStorage.sessionTrafficCounterIn, sessionTrafficCounterIn);
		editor.apply();
	}

	public static void setSessionTrafficCounterOut(long sessionTrafficCounterOut) {
		Editor editor = preferences.edit();
		editor.putLong(PersistentStorage.sessionTrafficCounterOut, sessionTrafficCounterOut);
		editor.apply();
	}

	public static void setTermsAndConditionsAccepted(boolean termsAccepted) {
		Editor editor = preferences.edit();
		editor.putBoolean(PersistentStorage.termsAndConditionsAccepted, termsAccepted);
		editor.apply();
	}
	
	public static void setTelenorClientId(String clientId) {
		preferences.edit().putString(telenorClientId, clientId).apply();
	}

	/**
	 * False once the server has locked the account (set by the registration screen).
	 */
	public static void setAccountActive(boolean active) {
		// Stored under a literal key that is not among the constants above, so any reader must
		// repeat the exact string account_active.
		preferences.edit().putBoolean("account_active", active).apply();
	}

	public static void setEticketCalendarEnabled(boolean calendarEnabled) {
		Editor editor = preferences.edit();
		editor.putBoolean(eticketCalendarEnabled, calendarEnabled);
		editor.apply();
	}

	public static void setEticketIdType(String ticketType) {
		Editor editor = preferences.edit();
		editor.putString(eticketIdType, ticketType);
		editor.apply();
	}

	/**
	 * purchaseProvider must be non-null; first is saved as the provider id and second as the name,
	 * both in one edit.
	 */
	public static void setEticketPurchaseProvider(Pair<String, String> purchaseProvider) {
		Editor editor = preferences.edit();
		editor.putString(eticketPurchaseProviderIdSetting, purchaseProvider.first);
		editor.putString(eticketPurchaseProviderNameSetting, purchaseProvider.second);
		editor.apply();
	}

	public static void setEticketReminderDay(int reminderDay) {
		Editor editor = preferences.edit();
		editor.putInt(eticketReminderDaySetting, reminderDay);
		editor.apply();
	}

	/**
	 * Removes every key in the file, including terms acceptance, the auth key, counters and the
	 * license plate; the preferences object itself stays, so init need not run again.
	 */
	public static void clear2() {
		preferences.edit().clear().apply();
	}

	public static void setEticketReminderEnabled(boolean reminderEnabled) {
		Editor editor = preferences.edit();
		editor.putBoolean(eticketReminderEnabled, reminderEnabled);
		editor.apply();
	}

	/**
	 * Null when no version has been saved.
	 */
	public static String getAcceptedGtcAppVersion() {
		return preferences.getString(acceptedGtcAppVersion, null);
	}

	public static void setEticketReminderHour(int reminderHour) {
		Editor editor = preferences.edit();
		editor.putInt(eticketReminderHourSetting, reminderHour);
		editor.apply();
	}

	/**
	 * Null until setFacadeAuthKey has stored a value.
	 */
	public static String getFacadeAuthKey() {
		return preferences.getString(facadeAuthKey, null);
	}

	public static void setTrafficCounterIn(long counterValue) {
		Editor editor = preferences.edit();
		editor.putLong(PersistentStorage.trafficCounterIn, counterValue);
		editor.apply();
	}

	/**
	 * Returns 0 for any game type whose duration was never saved.
	 */
	public static int getCouponDuration(GameType gameType) {
		return preferences.getInt(PersistentStorage.couponDuration + gameType.toString(), 0);
	}

	public static void setTrafficCounterOut(long counterValue) {
		Editor editor = preferences.edit();
		editor.putLong(PersistentStorage.trafficCounterOut, counterValue);
		editor.apply();
	}

	public static String getUserEmail() {
		return preferences.getString(userEmail, null);
	}

	public static boolean isMotionDetectionWarningShown() {
		return preferences.getBoolean(motionDetectionWarningShown, false);
	}

	public static String getUserPhoneNumber() {
		return preferences.getString(userPhoneNumber, null);
	}

	public static LicensePlate getLicensePlate() {
		// Both keys must be present, otherwise null is returned. The stored strings pass through
		// the LicensePlate constructor again, so they are normalized a second time.
		if (!preferences.contains(licensePlateCountry) || !preferences.contains(licensePlateRegNumber)) {
			return null;
		}
		return new LicensePlate(preferences.getString(licensePlateCountry, null),
								preferences.getString(licensePlateRegNumber, null));
	}

	public static int getLottoGameIndex() {
		return preferences.getInt(lottoGameIndex, 0);
	}

	public static String getParkingZone() {
		return preferences.getString(parkingZone, null);
	}

	/**
	 * Unlike the other flags this one defaults to true, so motion detection counts as enabled
	 * until it is explicitly switched off.
	 */
	public static boolean isMotionDetectionEnabled() {
		return preferences.getBoolean(motionDetectionEnabled, true);
	}

	public static int getPaymentCounter(PaymentType paymentType) {
		return preferences.getInt(getPaymentCounterKey(paymentType), 0);
	}

	/**
	 * Uses the enum's default toString, its constant name; LOTTERY gives payment_counter_LOTTERY.
	 */
	public static String getPaymentCounterKey(PaymentType paymentType) {
		return paymentCounter + "_" + paymentType;
	}

	/**
	 * This getter and the other eticket and telenor client id getters default to an empty string
	 * rather than null when nothing is saved.
	 */
	public static String getEticketIdNumber() {
		return preferences.getString(eticketIdNumber, "");
	}

	public static long getSessionTrafficCounterIn() {
		return preferences.getLong(sessionTrafficCounterIn, 0);
	}

	public static long getSessionTrafficCounterOut() {
		return preferences.getLong(sessionTrafficCounterOut, 0);
	}

	public static String getTelenorClientId() {
		return preferences.getString(telenorClientId, "");
	}

	public static boolean isEticketCalendarEnabled() {
		return preferences.getBoolean(eticketCalendarEnabled, false);
	}

	public static String getEticketIdType() {
		return preferences.getString(eticketIdType, "");
	}

	/**
	 * With nothing saved this returns a Pair of two empty strings, never null.
	 */
	public static Pair<String, String> getEticketPurchaseProvider() {
		String id = preferences.getString(eticketPurchaseProviderIdSetting, "");
		String name = preferences.getString(eticketPurchaseProviderNameSetting, "");
		return new Pair<>(id, name);
	}

	public static int getEticketReminderDay() {
		return preferences.getInt(eticketReminderDaySetting, 0);
	}

	public static boolean isEticketReminderEnabled() {
		return preferences.getBoolean(eticketReminderEnabled, false);
	}

	public static int getEticketReminderHour() {
		return preferences.getInt(eticketReminderHourSetting, 0);
	}

	/**
	 * Traffic counters are longs read back as 0 when absent; the session and overall counters sit
	 * under separate keys and are set independently.
	 */
	public static long getTrafficCounterIn() {
		return preferences.getLong(trafficCounterIn, 0);
	}

	public static long getTrafficCounterOut() {
		return preferences.getLong(trafficCounterOut, 0);
	}

	public static boolean isParticipatesInBillPromotion() {
		return preferences.getBoolean(participatesInBillPromotion, false);
	}

	/**
	 * Reads through getPaymentCounter and then writes that value plus one, so an unset LOTTERY
	 * counter reads 0 and is stored as 1. Because apply updates memory at once, a following call
	 * on the same thread sees the new value and writes 2.
	 */
	public static void incrementPaymentCounter(PaymentType paymentType) {
		Editor editor = preferences.edit();
		int counter = getPaymentCounter(paymentType) + 1;
		editor.putInt(getPaymentCounterKey(paymentType), counter);
		editor.apply();
	}
}
