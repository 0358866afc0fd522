package com.talrimex.telenormywallet;

import com.melrebex.app.registration.MsisdnSendMode;
import com.melrebex.sdk.core.engine.login.model.TelenorRegResp;

/**
 * What the registration pages ask of their activity: the flow's flags and stored values, and the
 * steps that move the flow on.
 */
public interface RegistrationHost {
    MsisdnSendMode getMsisdnSendMode();

    void setStarted(boolean started);

    /**
     * RegisterFragment's register button calls this.
     */
    void showTermsPage();

    void onTermsAccepted(boolean accepted);

    void requestRegistration();

    void setMsisdnSent(boolean sent);

    void startSmsListening();

    void stopSmsListening();

    void handleSmsMessage(String message);

    String getActivationCode();

    TelenorRegResp getRegistrationResponse();

    /**
     * RequestRegistrationTask calls this on success, before SMS listening starts and before the
     * number counts as sent.
     */
    void setRegistrationResponse(TelenorRegResp regResp);

    boolean isAutoKeyCheckDone();

    void markAutoKeyCheckDone();

    boolean isForceNewKey();

    void setForceNewKey(boolean forceNewKey);

    void onPinEntered(String pin);

    void setLastInputPin(String pin);

    void showFingerprintPrompt();

    void openLandingScreen();

    void goBack();

    void restart(boolean keepData);
}
