/*
 * Listener interface with one method, onEvent, that takes no arguments.
 */
package com.talrimex.telenormywallet;

public interface Callback {

    void onEvent();
    
}
