package com.melrebex.app.personaldata.data;

import java.io.Serializable;

/**
 * The name on an address: a person's or a company's.
 */
public abstract class Name implements Serializable {
    /**
     * Kept at 1; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;
}
