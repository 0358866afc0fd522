/*
 * Declares a one-method callback that receives a long millisecond value.
 */
package com.talrimex.telenormywallet;

public interface TickListener {

	void onTick(long milliseconds);


}
