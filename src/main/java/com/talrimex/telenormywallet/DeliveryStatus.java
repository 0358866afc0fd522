/*
 * Declares a getter and setter pair for an enabled flag, plus one constant key string.
 */
package com.talrimex.telenormywallet;

public interface DeliveryStatus {

    String deliveryKey = "MsgDelivery";

    boolean isEnabled();
    void setEnabled(boolean enabled);
}
