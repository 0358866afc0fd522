/*
 * Signals missing persisted data for a file name; IOException handlers also catch it.
 */
package com.melrebex.sdk.core.common.internal.persistence;

import java.io.IOException;

public class PersistedDataNotFoundException extends IOException {
    private static final long serialVersionUID = 1L;

    public PersistedDataNotFoundException(String filename) {
        super(filename + "not found");
    }

}
