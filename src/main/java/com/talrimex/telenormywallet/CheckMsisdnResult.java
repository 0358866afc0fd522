package com.talrimex.telenormywallet;

/**
 * Reply of the MobCom CheckMsisdn operation. The return code is kept as the base's size.
 */
public class CheckMsisdnResult extends SizedBase {

    public CheckMsisdnResult(CheckMsisdnResultBuilder builder) {
        // The return code becomes the base's size; the result holds nothing else.
        super(builder.rc);
    }

    public static class CheckMsisdnResultBuilder {
        /**
         * Stays 0 when it is never set.
         */
        public int rc;

        public CheckMsisdnResultBuilder setRc(int rc) {
            this.rc = rc;
            return this;
        }

        public CheckMsisdnResult build() {
            return new CheckMsisdnResult(this);
        }
    }
}
