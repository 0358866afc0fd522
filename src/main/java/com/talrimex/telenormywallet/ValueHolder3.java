/*
 * Holds one mutable string with a chaining setter.
 */
package com.talrimex.telenormywallet;

public class ValueHolder3 {
    public String value;

    /**
     * Returns this so that calls can be chained.
     */
    public ValueHolder3 setValue(String value){
        this.value = value;
        return this;
    }

    public String getValue(){
        return value;
    }
}
