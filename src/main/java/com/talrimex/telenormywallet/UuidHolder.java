/*
 * Wraps one UUID with a version number that is always 1.
 */
package com.talrimex.telenormywallet;

import java.util.UUID;

public class UuidHolder {

    public final int version = 1;
    public final UUID uuid;

    public UuidHolder(UUID uuid) {
        // The UUID passes through Arguments.checkNotNull before being stored.
        this.uuid = Arguments.checkNotNull(uuid);
    }

    public UUID getUuid() {
        return uuid;
    }

    public int getVersion() {
        return version;
    }
}
