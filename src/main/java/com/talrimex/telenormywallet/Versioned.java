package com.talrimex.telenormywallet;

/**
 * Marker interface for versioned API; it declares no members.
 */
public interface Versioned {
}
