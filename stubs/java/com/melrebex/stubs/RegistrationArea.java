package com.melrebex.stubs;

/**
 * Wallet server stand-in, registration area: the activation code. Registering an msisdn
 * (MobComArea's RegistrationRequest, wrapped here, so this area comes after MobComArea in
 * WalletStubServer.AREAS) gives the app a new six-digit code, the one the activation SMS carries
 * (tests hand it to the app through SmsRetrieverStandIn). CheckMsisdnRequest checks the code the
 * user typed: a wrong code answers rc 100113 (the SDK's WrongActivationCodeException), and after
 * StubState.activationCodeAttempts wrong codes the registration is aborted (rc 100121,
 * RegistrationAbortedException) and the code dropped.
 */
public final class RegistrationArea implements StubArea {
    public static final int RC_WRONG_ACTIVATION_CODE = 100113;
    public static final int RC_REGISTRATION_ABORTED = 100121;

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
