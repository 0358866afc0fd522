/*
 * Single-method callback: implementers do their own refresh when refresh() is called.
 */
package com.talrimex.telenormywallet;

public interface Refreshable {
	void refresh();
}
