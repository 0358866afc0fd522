/*
 * Declares a single no-argument refresh callback for implementing classes to supply.
 */
package com.talrimex.telenormywallet;

public interface AccountLockListener {
    void refresh();
}
