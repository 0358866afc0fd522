/*
 * Result built through a chainable builder: each setter returns the builder, and build hands the
 * builder's state to the constructor.
 */
package com.talrimex.telenormywallet;

/**
 * Adds the registration session id and registration type to the result passed to
 * RegistrationResult. Fields not set on the builder are null.
 */
public class RegistrationV2Result extends RegistrationResult {

    /**
     * Nothing is checked, so build can run with any field still unset.
     */
    public static class RegistrationV2ResultBuilder {
        public RegistrationResultBuilder result;
        public String registrationSessionId;
        public String registrationType;

        public RegistrationV2ResultBuilder setResult(RegistrationResultBuilder result) {
            this.result = result;
            return this;
        }

        public RegistrationV2ResultBuilder setRegistrationSessionId(String registrationSessionId) {
            this.registrationSessionId = registrationSessionId;
            return this;
        }

        public RegistrationV2ResultBuilder setRegistrationType(String registrationType) {
            this.registrationType = registrationType;
            return this;
        }
        public RegistrationV2Result build() {
            return new RegistrationV2Result(this);
        }
    }

    public final String registrationSessionId;
    public final String registrationType;

    public RegistrationV2Result(RegistrationV2ResultBuilder builder) {
        // The wrapped RegistrationResultBuilder goes to the parent constructor as given, even when
        // setResult was never called.
        super(builder.result);

        this.registrationSessionId = builder.registrationSessionId;
        this.registrationType = builder.registrationType;
    }
}
