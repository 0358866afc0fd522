package com.talrimex.telenormywallet;

/**
 * A marker interface.
 */
public interface EventMarker {}
