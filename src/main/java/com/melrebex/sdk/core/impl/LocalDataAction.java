package com.melrebex.sdk.core.impl;

/**
 * Told about a restore of the local session data (RegistrationManager.restoreSession).
 */
public interface LocalDataAction {
}
