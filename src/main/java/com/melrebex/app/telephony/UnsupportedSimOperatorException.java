/*
 * A checked exception with no state or constructors beyond the default.
 */
package com.melrebex.app.telephony;

public class UnsupportedSimOperatorException extends Exception {
    private static final long serialVersionUID = 1L;

}
