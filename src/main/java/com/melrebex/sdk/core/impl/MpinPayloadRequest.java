/*
 * Request holding a session credential, an MPin and a byte payload, with the MPin and the payload
 * both run through checkNotNull in the constructor. The credential is passed straight to
 * BaseCredentialRequest.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.talrimex.telenormywallet.BaseCredentialRequest;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.MsSrvSession;

public class MpinPayloadRequest extends BaseCredentialRequest {

    public final MPin mpin;
    public final byte[] payload;

    public static class Builder {

        public MsSrvSession credential;
        public MPin mpin;
        /**
         * Set only through withPayload, which stores the return of MelrebexUtils.copyBytes; the
         * field is null until then.
         */
        public byte[] payload;

        public Builder withMpin(MPin mpin) {
            this.mpin = mpin;
            return this;
        }
        public Builder withCredential(MsSrvSession credential) {
            this.credential = credential;
            return this;
        }
        public Builder withPayload(byte[] payload) {
            this.payload = MelrebexUtils.copyBytes(payload);
            return this;
        }
        public static MsSrvSession getCredential(Builder builder) {
            return builder.credential;
        }
        public static MPin getMpin(Builder builder) {
            return builder.mpin;
        }
        public static byte[] getPayload(Builder builder) {
            return builder.payload;
        }
        public MpinPayloadRequest build() {
            return new MpinPayloadRequest(this);
        }


    }

    public MpinPayloadRequest(Builder builder) {
        super(Builder.getCredential(builder));
        mpin = MelrebexUtils.checkNotNull(Builder.getMpin(builder));
        // A Builder whose withPayload was never called brings a null payload into this check, and
        // this check is the only difference from MpinPayloadOptRequest.
        payload = MelrebexUtils.checkNotNull(Builder.getPayload(builder));
    }

}
