package com.melrebex.sdk.core.common.entity;

import java.io.Serializable;

/**
 * EmailAddress scalar type
 * 
 */
public final class EmailAddress implements Serializable{
    private final String value;
    
    /*
     * Simple constructor used to create the value as String
     */
    public EmailAddress(String value) {
        // A null value is rejected here so that equals, hashCode and toString never meet a null
        // field.
        if(value == null) {
            throw new IllegalArgumentException();
        }
        this.value = value;
    }
    
    /**
     * Copy constructor used when create a copy of the 
     * EmailAddress scalar type
     * @param address the address to copy
     */
    public EmailAddress(EmailAddress address) {
        // Shares the source's string; a null address throws a NullPointerException instead of
        // IllegalArgumentException.
        this.value = address.value;
    }
    /**
     * Returns the current value as a string
     * @return the address as a String.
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
            if (EmailAddress.class == clazz) {
                result = this.value.equals(((EmailAddress) obj).value);
            }
        }
        return result;
    }
        
    @Override
    public int hashCode() {
        return value.hashCode();
    }
    
    @Override
    public String toString() {
        return "EmailAddress: " + value;
    }
    
}
