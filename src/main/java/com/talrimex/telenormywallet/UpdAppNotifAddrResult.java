package com.talrimex.telenormywallet;

/**
 * Reply of the MobCom UpdAppNotifAddr operation (push address update). The return code is kept as the base's size.
 */
public class UpdAppNotifAddrResult extends SizedBase {

    public UpdAppNotifAddrResult(UpdAppNotifAddrResultBuilder builder) {
        // rc is stored as the base's size, so read the return code from there. An unset rc is 0.
        super(builder.rc);
    }

    public static class UpdAppNotifAddrResultBuilder {
        public int rc;

        public UpdAppNotifAddrResultBuilder setRc(int rc) {
            this.rc = rc;
            return this;
        }

        public UpdAppNotifAddrResult build() {
            return new UpdAppNotifAddrResult(this);
        }
    }
}
