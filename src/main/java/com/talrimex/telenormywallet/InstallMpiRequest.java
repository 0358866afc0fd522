/*
 * Carries six values for a request that extends BaseAuthRequest. A caller fills an
 * InstallMpiRequestBuilder through chained setters, and build() hands the builder to the
 * constructor. The constructor copies each field out through the builder's static getters and only
 * then runs the MelrebexUtils checks. The object holds final fields, and toString shows the byte
 * arrays in hex.
 */
package com.talrimex.telenormywallet;

public final class InstallMpiRequest extends BaseAuthRequest {

    public final String mpId;
    public final String piName;
    public final byte[] piClientCode;
    public final byte[] functionMask;
    public final String lastDigits;
    public final String extra;

    public InstallMpiRequest(InstallMpiRequestBuilder builder) {
        this.mpId = InstallMpiRequestBuilder.getMpId(builder);
        this.piName = InstallMpiRequestBuilder.getPiName(builder);
        this.piClientCode = InstallMpiRequestBuilder.getPiClientCode(builder);
        this.functionMask = InstallMpiRequestBuilder.getFunctionMask(builder);
        this.lastDigits = InstallMpiRequestBuilder.getLastDigits(builder);
        this.extra = InstallMpiRequestBuilder.getExtra(builder);
        // Only these four values are checked, and only after every field is assigned: mpId and
        // piName by requireNotEmpty, the two arrays by requireNonNull. lastDigits and extra are
        // never checked and may stay null.
        MelrebexUtils.requireNotEmpty(mpId);
        MelrebexUtils.requireNotEmpty(piName);
        MelrebexUtils.requireNonNull(piClientCode);
        MelrebexUtils.requireNonNull(functionMask);
    }

    @Override
    public String toString() {
        // Both byte arrays go through MelrebexUtils.toHexString instead of the default array
        // toString, and extra is left out of the text.
        return "InstallMpiRequest [mMpId=" + mpId
                + ", mPiName=" + piName
                + ", mPiClientCode=" + MelrebexUtils.toHexString(piClientCode)
                + ", mFunctionMask=" + MelrebexUtils.toHexString(functionMask)
                + ", mLastDigits=" + lastDigits + "]";
    }

    /**
     * Mutable holder with public fields. Each setter returns the builder itself so calls can be
     * chained, and the static getters are how the outer constructor reads it.
     */
    public static final class InstallMpiRequestBuilder {
        public String mpId;
        public String piName;
        public byte[] piClientCode;
        public byte[] functionMask;
        public String lastDigits;
        public String extra;

        public static String getMpId(InstallMpiRequestBuilder builder) {
            return builder.mpId;
        }

        public static String getPiName(InstallMpiRequestBuilder builder) {
            return builder.piName;
        }

        public static byte[] getPiClientCode(InstallMpiRequestBuilder builder) {
            return builder.piClientCode;
        }

        public static byte[] getFunctionMask(InstallMpiRequestBuilder builder) {
            return builder.functionMask;
        }

        public static String getLastDigits(InstallMpiRequestBuilder builder) {
            return builder.lastDigits;
        }

        public static String getExtra(InstallMpiRequestBuilder builder) {
            return builder.extra;
        }

        public InstallMpiRequestBuilder setMpId(String mpId) {
            this.mpId = mpId;
            return InstallMpiRequestBuilder.this;
        }

        public InstallMpiRequestBuilder setPiName(String piName) {
            this.piName = piName;
            return InstallMpiRequestBuilder.this;
        }

        /**
         * Both array setters store what MelrebexUtils.cloneBytes returns for the argument, not the
         * argument itself.
         */
        public InstallMpiRequestBuilder setPiClientCode(byte[] piCode) {
            this.piClientCode = MelrebexUtils.cloneBytes(piCode);
            return InstallMpiRequestBuilder.this;
        }

        public InstallMpiRequestBuilder setFunctionMask(byte[] functionMask) {
            this.functionMask = MelrebexUtils.cloneBytes(functionMask);
            return InstallMpiRequestBuilder.this;
        }

        public InstallMpiRequestBuilder setLastDigits(String lastDigits) {
            this.lastDigits = lastDigits;
            return InstallMpiRequestBuilder.this;
        }

        public InstallMpiRequestBuilder setExtra(String extra) {
            this.extra = extra;
            return InstallMpiRequestBuilder.this;
        }

        /**
         * Builds from the builder's current state, so a field whose setter was never called
         * reaches the constructor's checks as null.
         */
        public InstallMpiRequest build() {
            return new InstallMpiRequest(InstallMpiRequestBuilder.this);
        }
    }
}
