package com.talrimex.telenormywallet;

/**
 * A session with the MPIN server, as MPinService.fetchSession gives it by its identifier.
 */
public interface MPinSession {
}
