/*
 * Joins BaseAction with RxJava's no-argument Action0 callback and redeclares call.
 */
package com.talrimex.telenormywallet;

public interface CompleteAction extends BaseAction, rx.functions.Action0 {
    void call();
}
