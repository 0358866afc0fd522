package com.melrebex.stubs;

import org.w3c.dom.Element;

/**
 * Wallet server stand-in, registration area: the activation code. Registering an msisdn
 * (MobComArea's RegistrationRequest, wrapped here, so this area comes after MobComArea in
 * WalletStubServer.AREAS) gives the app a new six-digit code, the one the activation SMS carries
 * (tests hand it to the app through SmsRetrieverStandIn). CheckMsisdnRequest checks the code the
 * user typed: a wrong code answers rc 100113 (the SDK's WrongActivationCodeException), and after
 * StubState.activationCodeAttempts wrong codes the registration is aborted (rc 100121,
 * RegistrationAbortedException) and the code dropped. The second form of RegistrationRequest
 * (with reRegistration) is answered with the registrationType the activation page reads. The new
 * MPIN key's public half is registered with the payment gateway (Mpg registerMsisdn).
 */
public final class RegistrationArea implements StubArea {
    public static final int RC_WRONG_ACTIVATION_CODE = 100113;
    public static final int RC_REGISTRATION_ABORTED = 100121;
    public static final String REGISTRATION_TYPE_SMS = "Sms";

    @Override
    public void register(StubRegistry registry, StubState state) {
        StubRegistry.SoapHandler registration = registry.soap("RegistrationRequest");
        registry.soap("RegistrationRequest", (request, response) -> {
            registration.handle(request, response);
            StubState.App app = state.apps.get(Xml.text(request, "appId"));
            String msisdn = Xml.text(request, "msisdn");
            if (app != null && msisdn != null && !msisdn.isEmpty()) {
                app.activationCode = state.newActivationCode();
                // The activation SMS the real server sends; shown on the console for a person at the start command.
                System.out.println("[stand-in SMS to " + msisdn + "] Your activation code: " + app.activationCode);
                app.wrongActivationCodes = 0;
                app.activated = false;
                if (Xml.text(request, "reRegistration") != null) {
                    // The second form's answer names how the registration is completed: here by the
                    // SMS activation code (CheckMsisdnRequest), not the operator's sign-in ("Telenor").
                    response.add("registrationType", REGISTRATION_TYPE_SMS);
                }
            }
        });

        registry.soap("CheckMsisdnRequest", (request, response) -> {
            StubState.App app = MobComArea.session(state, request, response);
            if (app == null) {
                return;
            }
            if (app.activationCode == null) {
                response.add("rc", RC_REGISTRATION_ABORTED);
                return;
            }
            if (!app.activationCode.equals(Xml.text(request, "checkCode"))) {
                app.wrongActivationCodes++;
                if (app.wrongActivationCodes >= state.activationCodeAttempts) {
                    app.activationCode = null;
                    response.add("rc", RC_REGISTRATION_ABORTED);
                } else {
                    response.add("rc", RC_WRONG_ACTIVATION_CODE);
                }
                return;
            }
            app.activationCode = null;
            app.activated = true;
            response.add("rc", StubState.RC_OK);
        });
        registerMpgKey(registry);
    }

    /**
     * The payment gateway's part of registration: registerMsisdn keeps the public half of the new
     * MPIN key (its modulus) for the app, removeMsisdn drops it. Both are plain CPC messages
     * (cpcRequestMsg) on the Mpg service, answered with a result code.
     */
    static void registerMpgKey(StubRegistry registry) {
        registry.service(StubState.MPG_SERVICE_ID, "registerMsisdn", (app, msgBody) -> {
            Element request = Xml.child(msgBody, "cpcRequestMsg");
            String key = request == null ? null : Xml.text(request, "publicKey");
            if (key == null || !key.matches("[0-9A-Fa-f]+") || !app.activated) {
                return cpcResult(1);
            }
            app.mpgPublicKey = key;
            return cpcResult(0);
        });
        registry.service(StubState.MPG_SERVICE_ID, "removeMsisdn", (app, msgBody) -> {
            app.mpgPublicKey = null;
            return cpcResult(0);
        });
    }

    static StubRegistry.ServiceReply cpcResult(int result) {
        return new StubRegistry.ServiceReply(StubState.RC_OK, "<cpcResponseMsg><result>" + result + "</result></cpcResponseMsg>");
    }

    /** The activation code waiting for the app registered with this msisdn, or null. */
    public static String activationCodeFor(StubState state, String msisdn) {
        for (StubState.App app : state.apps.values()) {
            if (msisdn.equals(app.msisdn) && app.activationCode != null) {
                return app.activationCode;
            }
        }
        return null;
    }
}
