/*
 * Declares one method that supplies a DatabaseLifecycle to its callers.
 */
package com.talrimex.telenormywallet;

public interface ComponentProvider {

    DatabaseLifecycle getComponent();
}
