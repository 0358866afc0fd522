/*
 * Carries two strings, the notification address and its type id, set through a chained Builder
 * whose build() copies the current values into an immutable params object.
 */
package com.talrimex.telenormywallet;

/**
 * Parameters of the MobCom UpdAppNotifAddr operation: the new push address.
 */
public class UpdAppNotifAddrParams extends RequestParams {
    public final String notificationAddress;
    public final String notificationTypeId;

    public UpdAppNotifAddrParams(Builder builder) {
        this.notificationAddress = builder.notificationAddress;
        this.notificationTypeId = builder.notificationTypeId;
    }

    /**
     * Neither the setters nor build() check their input; an unset value stays null in the built
     * params, and one builder can build several objects.
     */
    public static class Builder {
        public String notificationAddress;
        public String notificationTypeId;

        public Builder setNotificationAddress(String notificationAddress) {
            this.notificationAddress = notificationAddress;
            return this;
        }

        public Builder setNotificationTypeId(String notificationTypeId) {
            this.notificationTypeId = notificationTypeId;
            return this;
        }

        public UpdAppNotifAddrParams build() {
            return new UpdAppNotifAddrParams(this);
        }
    }
}
