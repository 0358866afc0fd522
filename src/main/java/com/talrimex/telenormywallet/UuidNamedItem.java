/*
 * Pairs an id, passed on to UuidHolder, with a fixed label.
 */
package com.talrimex.telenormywallet;

import java.util.UUID;

public class UuidNamedItem extends UuidHolder {

    public final String label;

    public UuidNamedItem(UUID id, String label) {
        super(id);
        this.label = label;
    }
}
