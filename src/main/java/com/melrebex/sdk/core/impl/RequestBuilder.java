/*
 * Base for fluent request builders: each setter stores one field and returns this cast to T, so
 * subclasses declared as RequestBuilder of themselves can chain calls without casts. Getters
 * return the stored values unchanged, or null if they were never set.
 */
package com.melrebex.sdk.core.impl;

public abstract class RequestBuilder<T> {

	private String appId;
	private String userId;
	private AuthType authType;
	private String sessionToken;
	private String otpCode;

	public T setAuthType(AuthType authType) {
		this.authType = authType;
		// An unchecked cast: T must be the subclass's own type, or a ClassCastException appears
		// where the caller assigns the result.
		return (T) this;
	}

	public T setAppId(String appId) {
		this.appId = appId;
		return (T) this;
	}

	/**
	 * The value passed as secretKey is stored as otpCode and returned by getOtpCode.
	 */
	public T setOtpCode(String secretKey) {
		this.otpCode = secretKey;
		return (T) this;
	}

	public T setUserId(String userId) {
		this.userId = userId;
		return (T) this;
	}

	public String getAppId() {
		return appId;
	}

	public T setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
		return (T) this;
	}

	public String getOtpCode() {
		return otpCode;
	}

	@Deprecated
	/* do not use this, use getAppId() */
	public String getAppIdLegacy() {
		return appId;
	}

	public String getUserId() {
		return userId;
	}

	public String getSessionToken() {
		return sessionToken;
	}

	public AuthType getAuthType() {
		return authType;
	}

	public static enum AuthType {
		PREACTIVATED, NORMAL, THREE_D_SECURE;

		public static AuthType fromName(String name) {
			// Needs the exact constant name: Enum.valueOf throws IllegalArgumentException for an
			// unknown name and NullPointerException for null.
			return Enum.valueOf(AuthType.class, name);
		}

		public static AuthType[] valuesCopy() {
			// Callers can modify the returned array without affecting any other caller.
			return values().clone();
		}

	}


}
