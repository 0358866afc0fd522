/*
 * Turns a settings string ("Manual", "Sms" or "SmsWithApp", matched exactly and case-sensitively)
 * into a send mode, and throws for any other value.
 */
package com.melrebex.app.registration;

public enum MsisdnSendMode {
	MANUAL_ENTRY,
	SMS,
	SMS_EXTERNAL_APP;
	
	public static MsisdnSendMode fromSetting(String value) {
		if (value.equals("Manual")) {
			return MANUAL_ENTRY;
		}
		else if (value.equals("Sms")) {
			return SMS;
		}
		else if (value.equals("SmsWithApp")) {
			return SMS_EXTERNAL_APP;
		}
		else {
			throw new IllegalArgumentException("Invalid MsisdnSendMode " + value);
		}
	}
}
