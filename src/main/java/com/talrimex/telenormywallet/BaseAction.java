/*
 * Marker interface that adds nothing to the RxJava Action it extends.
 */
package com.talrimex.telenormywallet;

import rx.functions.Action;

public interface BaseAction
extends Action {

}
