package com.talrimex.telenormywallet;

/**
 * Registration-level screens and actions of the main activity: terms, privacy policy, MPIN change
 * and the confirmed registration actions.
 */
public interface RegistrationNavigator {
    void showTnc();

    void showPrivacyPolicy();

    void changeMpin();

    /**
     * The message is shown to the user; the id says which action runs once it is confirmed.
     */
    void confirmAction(String message, int id);
}
