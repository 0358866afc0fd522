/*
 * Eight fixed constants; their declaration order fixes each one's ordinal.
 */
package com.melrebex.app.transaction;

public enum TransactionStatus {
    IN_PROGRESS,
    APPROVAL_USER_WAIT,
    SUCCESS,
    DATA_SENT,
    STORNO,
    FAIL_REJECT,
    FAIL_TIMEOUT,
    FAIL;
}
