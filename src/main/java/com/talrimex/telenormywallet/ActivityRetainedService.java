package com.talrimex.telenormywallet;

/**
 * The lifecycle of an activity's retained component, which outlives configuration changes.
 */
public final class ActivityRetainedService {
}
