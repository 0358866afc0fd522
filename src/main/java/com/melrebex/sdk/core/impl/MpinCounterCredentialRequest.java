/*
 * Request bundling a session credential, an MPin and an int counter, assembled through a fluent
 * Builder. The credential goes to BaseCredentialRequest, the MPin passes through checkNotNull, and
 * the counter is copied as a primitive.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.talrimex.telenormywallet.BaseCredentialRequest;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.MsSrvSession;

public class MpinCounterCredentialRequest extends BaseCredentialRequest {

    public final MPin mpin;
    public final int counter;

    public static class Builder {

        public MsSrvSession credential;
        public MPin mpin;
        /**
         * Primitive int, so a Builder that never calls withCounter yields counter 0 rather than an
         * absent value.
         */
        public int counter;

        public Builder withCounter(int counter) {
            this.counter = counter;
            return this;
        }
        public Builder withMpin(MPin mpin) {
            this.mpin = mpin;
            return this;
        }
        public Builder withCredential(MsSrvSession credential) {
            this.credential = credential;
            return this;
        }
        public static MsSrvSession getCredential(Builder builder) {
            return builder.credential;
        }
        public static MPin getMpin(Builder builder) {
            return builder.mpin;
        }
        public static int getCounter(Builder builder) {
            return builder.counter;
        }
        public MpinCounterCredentialRequest build() {
            return new MpinCounterCredentialRequest(this);
        }


    }

    public MpinCounterCredentialRequest(Builder builder) {
        // The credential is forwarded unchecked; mpin is the only value here that passes through
        // checkNotNull.
        super(Builder.getCredential(builder));
        mpin = MelrebexUtils.checkNotNull(Builder.getMpin(builder));
        counter = Builder.getCounter(builder);
    }

}
