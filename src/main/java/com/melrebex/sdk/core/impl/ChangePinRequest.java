/*
 * Carries the inputs of a PIN change: a session key reference handed to the BaseCredentialRequest
 * constructor, plus the current and the new MPin. Callers fill a Builder with chained setters and
 * call build, which passes the builder to the constructor; the constructor reads the values back
 * through the Builder's static getters. Builder fields left unset reach the constructor as null.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.talrimex.telenormywallet.BaseCredentialRequest;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.MsSrvSession;

public class ChangePinRequest extends BaseCredentialRequest {
    public final MPin mPin;
    public final MPin newMPin;

    public static class Builder
    {
        public MsSrvSession keyId;
        public MPin mPin;
        public MPin newMPin;

        public static MsSrvSession getKeyId(Builder builder) {
            return builder.keyId;
        }

        public static MPin getMPin(Builder builder) {
            return builder.mPin;
        }

        public static MPin getNewMPin(Builder builder) {
            return builder.newMPin;
        }


        public ChangePinRequest.Builder setMPin(MPin mPin)
        {
            this.mPin = mPin;
            return this;
        }

        public ChangePinRequest.Builder setKeyId(MsSrvSession keyId)
        {
            this.keyId = keyId;
            return this;
        }

        public ChangePinRequest.Builder setNewMPin(MPin newMPin)
        {
            this.newMPin = newMPin;
            return this;
        }

        /**
         * Does no validation; each call yields a new request built from the builder's field values
         * at that moment.
         */
        public ChangePinRequest build()
        {
            return new ChangePinRequest(this);
        }
    }


    public ChangePinRequest(ChangePinRequest.Builder builder) {
        super(ChangePinRequest.Builder.getKeyId(builder));

        // Both PINs are copied through MelrebexUtils.copyPin, so later changes to the builder's MPin
        // objects do not reach this request.
        this.mPin = MelrebexUtils.copyPin(ChangePinRequest.Builder.getMPin(builder));
        this.newMPin = MelrebexUtils.copyPin(ChangePinRequest.Builder.getNewMPin(builder));;
    }
}
