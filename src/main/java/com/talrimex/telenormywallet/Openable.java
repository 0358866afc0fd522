/*
 * Contract for objects that are opened, closed, and asked whether open.
 */
package com.talrimex.telenormywallet;

public interface Openable {
	void open();

	void close();

	boolean isOpen();
}
