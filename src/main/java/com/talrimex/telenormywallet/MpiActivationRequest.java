/*
 * Request that carries the name, activation code and MPin used to activate an MPI, built through a
 * nested builder. The constructor reads the builder's fields through its static getters and passes
 * the two strings to MelrebexUtils.requireNotEmpty and the MPin to requireNonNull. The builder's
 * setters do no checking, so these checks run only when build calls the constructor.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

public final class MpiActivationRequest extends BaseRequest {

    public final String piName;
    public final String activationCode;
    public final MPin mpin;

    public MpiActivationRequest(MpiActivationRequest.Builder builder) {
        // Values are read once here, so changing the builder after build does not change this
        // request.
        this.piName = MelrebexUtils.requireNotEmpty(MpiActivationRequest.Builder.getName(builder));
        this.activationCode = MelrebexUtils.requireNotEmpty(MpiActivationRequest.Builder.getActivationCode(builder));
        this.mpin = MelrebexUtils.requireNonNull(MpiActivationRequest.Builder.getMpin(builder));
    }

    @Override
    public String toString() {
        // The MPin is left out of the text; only the name and activation code are printed.
        return "MpiActivationRequest [mPiName=" + this.piName + ", mActivationCode=" + this.activationCode + "]";
    }

    public static final class Builder {
        public String name;
        public String activationCode;
        public MPin mpin;

        public static String getName(MpiActivationRequest.Builder instance) {
            return instance.name;
        }

        public static String getActivationCode(MpiActivationRequest.Builder instance) {
            return instance.activationCode;
        }

        public static MPin getMpin(MpiActivationRequest.Builder instance) {
            return instance.mpin;
        }

        public MpiActivationRequest.Builder setMpin(MPin mpin) {
            this.mpin = mpin;
            return this;
        }

        public MpiActivationRequest.Builder setName(String name) {
            this.name = name;
            return this;
        }

        public MpiActivationRequest.Builder setActivationCode(String activationCode) {
            this.activationCode = activationCode;
            return this;
        }

        public MpiActivationRequest build() {
            return new MpiActivationRequest(this);
        }
    }
}
