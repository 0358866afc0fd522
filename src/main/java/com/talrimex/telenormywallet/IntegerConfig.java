/*
 * Passes an int straight to the BaseCode constructor and adds nothing else.
 */
package com.talrimex.telenormywallet;

public class IntegerConfig extends BaseCode {

    public IntegerConfig(int value) {
        super(value);
    }
}
