/*
 * Request carrying a session credential, an MPin, a byte array and a HashAlgorithm value held in
 * the field named signature. The credential goes to BaseCredentialRequest, while the other three
 * each pass through checkNotNull in the constructor.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.impl.EngineApi.HashAlgorithm;
import com.talrimex.telenormywallet.BaseCredentialRequest;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.MsSrvSession;

public class SignedMpinRequest extends BaseCredentialRequest {

    public final MPin mpin;
    public final byte[] bytes;
    public final HashAlgorithm signature;

    public static class Builder {

        public MsSrvSession credential;
        public MPin mpin;
        public byte[] bytes;
        public HashAlgorithm signature;

        public Builder withMpin(MPin mpin) {
            this.mpin = mpin;
            return this;
        }
        public Builder withSignature(HashAlgorithm signature) {
            this.signature = signature;
            return this;
        }
        public Builder withCredential(MsSrvSession credential) {
            this.credential = credential;
            return this;
        }
        public Builder withBytes(byte[] bytes) {
            // Stores what MelrebexUtils.copyBytes returns rather than the caller's array
            // reference.
            this.bytes = MelrebexUtils.copyBytes(bytes);
            return this;
        }
        public static MsSrvSession getCredential(Builder builder) {
            return builder.credential;
        }
        public static MPin getMpin(Builder builder) {
            return builder.mpin;
        }
        public static byte[] getBytes(Builder builder) {
            return builder.bytes;
        }
        public static HashAlgorithm getSignature(Builder builder) {
            return builder.signature;
        }
        public SignedMpinRequest build() {
            return new SignedMpinRequest(this);
        }


    }

    /**
     * The checks run in a fixed order, first mpin, then bytes, then signature, which decides which
     * missing value is reported first. The credential is handed to super without a check in this
     * class.
     */
    public SignedMpinRequest(Builder builder) {
        super(Builder.getCredential(builder));
        mpin = MelrebexUtils.checkNotNull(Builder.getMpin(builder));
        bytes = MelrebexUtils.checkNotNull(Builder.getBytes(builder));
        signature = MelrebexUtils.checkNotNull(Builder.getSignature(builder));
    }

}
