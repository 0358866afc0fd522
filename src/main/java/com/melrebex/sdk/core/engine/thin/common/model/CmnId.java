package com.melrebex.sdk.core.engine.thin.common.model;

import java.io.Serializable;

/**
 * CmnId scalar type (a common id of the wallet's servers)
 * 
 */
public final class CmnId implements Serializable{
    private final String value;
    
    /*
     * Simple constructor used to create the value as String
     */
    public CmnId(String value) {
        // A null value is rejected here so that equals, hashCode and toString never meet a null
        // field.
        if(value == null) {
            throw new IllegalArgumentException();
        }
        this.value = value;
    }
    
    /**
     * Copy constructor used when create a copy of the 
     * CmnId scalar type
     * @param address the id to copy
     */
    public CmnId(CmnId address) {
        // Shares the source's string; a null address throws a NullPointerException instead of
        // IllegalArgumentException.
        this.value = address.value;
    }
    /**
     * Returns the current value as a string
     * @return the id as a String.
     */
    public String asString() {
        return value;
    }
    
    @Override
    public boolean equals(Object obj) {
        boolean result = this == obj;
        if (!result && obj != null) {
            Class<?> clazz = obj.getClass();
            // The exact class is compared rather than instanceof; the class is final, so this only
            // shuts out null and other types.
            if (CmnId.class == clazz) {
                result = this.value.equals(((CmnId) obj).value);
            }
        }
        return result;
    }
        
    @Override
    public int hashCode() {
        // Uses only value, like equals, so equal ids always hash alike.
        return value.hashCode();
    }
    
    @Override
    public String toString() {
        // The prefix is added, so new CmnId("42") prints "CmnId: 42"; use asString for the bare
        // id.
        return "CmnId: " + value;
    }
    
}
