/*
 * Four named status values, declared in the order their ordinals follow.
 */
package com.melrebex.app.sendmoney.data;

public enum MastercardMoneySendToOwnMpiStatus {
    SUCCESSFUL, UNSUCCESSFUL, UNKNOWN, STARTED
    ;
}
