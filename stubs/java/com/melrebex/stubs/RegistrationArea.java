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
 * (with reRegistration and the app's telenorClientId) is answered with the registrationType the
 * activation page reads, chosen by the number: the operator's own numbers (36 20, the prefix the
 * app's OperatorUtils gives its operator codes 21601/21620) are "Telenor", with a new
 * registrationSessionId; others "Sms". A "Telenor" registration is completed by the second form of
 * CheckMsisdnRequest, which must carry that session and the client id the registration sent (else
 * the registration is aborted); the app then keeps that client id for the ticketing server. The
 * new MPIN key's public half is registered with the payment gateway (Mpg registerMsisdn).
 */
public final class RegistrationArea implements StubArea {
    public static final int RC_WRONG_ACTIVATION_CODE = 100113;
    public static final int RC_REGISTRATION_ABORTED = 100121;
    public static final String REGISTRATION_TYPE_SMS = "Sms";
    public static final String REGISTRATION_TYPE_TELENOR = "Telenor";
    public static final String TELENOR_PREFIX = "3620";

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
                app.registrationSessionId = null;
                app.telenorClientId = null;
                if (Xml.text(request, "reRegistration") != null) {
                    // The second form's answer names how the registration is completed: the
                    // operator's sign-in for its own numbers, else the SMS code alone.
                    if (msisdn.replaceAll("[^0-9]", "").startsWith(TELENOR_PREFIX)) {
                        app.registrationSessionId = java.util.UUID.randomUUID().toString();
                        app.telenorClientId = Xml.text(request, "telenorClientId");
                        response.add("registrationSessionId", app.registrationSessionId)
                                .add("registrationType", REGISTRATION_TYPE_TELENOR);
                    } else {
                        response.add("registrationType", REGISTRATION_TYPE_SMS);
                    }
                }
            }
        });

        registry.soap("CheckMsisdnRequest", (request, response) -> {
            StubState.App app = MobComArea.session(state, request, response);
            if (app == null) {
                return;
            }
            if (app.activationCode == null || app.registrationSessionId != null
                    && (!app.registrationSessionId.equals(Xml.text(request, "registrationSessionId"))
                    || !String.valueOf(app.telenorClientId).equals(String.valueOf(Xml.text(request, "telenorClientId"))))) {
                app.activationCode = null;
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
            app.registrationSessionId = null;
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
