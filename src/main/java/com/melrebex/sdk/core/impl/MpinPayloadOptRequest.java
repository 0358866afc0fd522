/*
 * Request holding a session credential, an MPin and an optional byte payload. Only the MPin passes
 * through checkNotNull; the payload is stored as the Builder holds it, so it stays null when
 * withPayload is never called.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.talrimex.telenormywallet.BaseCredentialRequest;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.MsSrvSession;

public class MpinPayloadOptRequest extends BaseCredentialRequest {

    public final MPin mpin;
    public final byte[] payload;

    public static class Builder {

        public MsSrvSession credential;
        public MPin mpin;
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
            // Stores the return of MelrebexUtils.copyBytes, not the argument itself.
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
        public MpinPayloadOptRequest build() {
            return new MpinPayloadOptRequest(this);
        }


    }

    public MpinPayloadOptRequest(Builder builder) {
        super(Builder.getCredential(builder));
        mpin = MelrebexUtils.checkNotNull(Builder.getMpin(builder));
        // No check here, in contrast with MpinPayloadRequest, which runs its payload through
        // checkNotNull.
        payload = Builder.getPayload(builder);
    }

}
