/*
 * Registration stages in order; animatePageTransition compares their ordinals, so reordering them
 * changes slide direction.
 */
package com.melrebex.app.registration;

public enum RegistrationProgressStep {
	REGISTER,
	SEND_MSISDN,
	ACTIVATE,
	KEY_HANDLING,
	FINGERPRINT,
	FINISHED
}
