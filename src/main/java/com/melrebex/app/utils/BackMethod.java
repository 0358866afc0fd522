/*
 * Enumerates two back-navigation modes, DEFAULT and SHOW_MAIN, with no behaviour attached.
 */
package com.melrebex.app.utils;

public enum BackMethod {

	DEFAULT,

	SHOW_MAIN

}
