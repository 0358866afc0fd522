package com.talrimex.telenormywallet;

/**
 * A result that is not known yet.
 */
public interface PendingResult {
}
