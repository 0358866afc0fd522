/*
 * Request bundling a session credential, an MPin and a boxed Integer counter through a fluent
 * Builder. The MPin and the counter both pass through checkNotNull, while the credential is
 * forwarded to BaseCredentialRequest.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.talrimex.telenormywallet.BaseCredentialRequest;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.MsSrvSession;

public class MpinCounterRequest extends BaseCredentialRequest {

    public final MPin mpin;
    public final Integer counter;

    public static class Builder {

        public MsSrvSession credential;
        public MPin mpin;
        /**
         * Boxed, so it starts as null until withCounter is called, unlike the int counter in
         * MpinCounterCredentialRequest, which defaults to 0.
         */
        public Integer counter;

        public Builder withMpin(MPin mpin) {
            this.mpin = mpin;
            return this;
        }
        public Builder withCredential(MsSrvSession credential) {
            this.credential = credential;
            return this;
        }
        public Builder withCounter(Integer counter) {
            this.counter = counter;
            return this;
        }
        public static MsSrvSession getCredential(Builder builder) {
            return builder.credential;
        }
        public static MPin getMpin(Builder builder) {
            return builder.mpin;
        }
        public static Integer getCounter(Builder builder) {
            return builder.counter;
        }
        public MpinCounterRequest build() {
            return new MpinCounterRequest(this);
        }


    }

    public MpinCounterRequest(Builder builder) {
        // The credential is forwarded without a check in this class.
        super(Builder.getCredential(builder));
        mpin = MelrebexUtils.checkNotNull(Builder.getMpin(builder));
        // The counter stays an Integer field, so code that unboxes it relies on this check having
        // run.
        counter = MelrebexUtils.checkNotNull(Builder.getCounter(builder));
    }

}
