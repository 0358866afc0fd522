package com.talrimex.telenormywallet;

/**
 * Reply of the MobCom Registration operation: the new session key. The return code is kept as the base's size.
 */
public class RegistrationResult extends SizedBase {
    public final byte[] payload;

    /**
     * The return code goes to SizedBase as its size; the session key bytes are kept as given, not
     * copied.
     */
    public RegistrationResult(RegistrationResultBuilder builder) {
        super(builder.rc);
        this.payload = builder.payload;
    }

    public static class RegistrationResultBuilder {
        public int rc;
        public byte[] payload;

        public RegistrationResultBuilder setRc(int rc) {
            this.rc = rc;
            return this;
        }

        /**
         * Stores the session key in payload.
         */
        public RegistrationResultBuilder setSessionKey(byte[] payload) {
            this.payload = payload;
            return this;
        }

        public RegistrationResult build() {
            return new RegistrationResult(this);
        }
    }
}
