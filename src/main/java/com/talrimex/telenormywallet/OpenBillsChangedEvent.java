/*
 * Stateless LoaderEvent marker whose only behaviour is a fixed toString name.
 */
package com.talrimex.telenormywallet;

public final class OpenBillsChangedEvent implements LoaderEvent {

	@Override
	public String toString() {
		return "OpenBillsChangedEvent";
	}
}
