package com.melrebex.sdk.core.engine.login;

/**
 * Describes the registration status of a user before a login.
 *
 */
public final class Registration {
    /** The phase of the registration process in which the engine is */
    public enum State {
        /** Initial state, engine is in unknown status */
        STATE_NULL,
        /** Engine registered with the server */
        STATE_REGISTERED,
        /** User has received a registration message and the engine is ready to complete registration */
        STATE_ACTIVATED,
        /** User with valid security key */
        STATE_HAVE_KEY,
        /** Engine does not have a security key and key generation is required */
        STATE_NO_KEY,
        /** Engine is ready to be unlocked */
        STATE_FINISHED
    }

    /** Operation in progress during login */
    public enum Operation {
        /** The SDK is attempting to register with the server */
        OP_REGISTERING,
        /** The SDK is waiting for an activation message from the server */
        OP_ACTIVATING,
        /** The SDK is attempting to validate its own security key */
        OP_CHECKING_KEY,
        /** The SDK is attempting to re-notify the server of its availability */
        OP_RECONNECTING,
        /** The SDK is generating a new security key */
        OP_GENERATING_KEY;
    }

    /**
     * Token received from the activation message. Only relevant if
     * {@link #state} = {@link State#STATE_ACTIVATED}.
     */
    public final String token;

    /** The phase of the registration process in which the engine is */
    public final State state;

    /** Current operation of the SDK engine */
    public final Operation operation;

    /**
     * Unset builder fields stay null, so state, operation and token can all be null.
     */
    public Registration(RegistrationBuilder builder) {
        this.state = RegistrationBuilder.getState(builder);
        this.operation = RegistrationBuilder.getOperation(builder);
        this.token = RegistrationBuilder.getToken(builder);
    }

    /**
     * Fields default to null until set; build may be called at any point and can yield several
     * instances.
     */
    public static class RegistrationBuilder {
        private String token;
        private State state;
        private Operation operation;

        /**
         * Private static accessors let only the enclosing class read builder fields, since the
         * builder exposes no public getters.
         */
        private static State getState(RegistrationBuilder builder) {
            return builder.state;
        }

        private static Operation getOperation(RegistrationBuilder builder) {
            return builder.operation;
        }

        private static String getToken(RegistrationBuilder builder) {
            return builder.token;
        }

        /**
         * Each setter returns the builder so calls can be chained; a later call overwrites an
         * earlier value.
         */
        public RegistrationBuilder setState(State state) {
            this.state = state;
            return this;
        }

        public RegistrationBuilder setOperation(Operation operation) {
            this.operation = operation;
            return this;
        }

        public RegistrationBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public Registration build() {
            return new Registration(this);
        }
    };
}
