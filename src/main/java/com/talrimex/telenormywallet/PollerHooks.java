package com.talrimex.telenormywallet;

/**
 * Marks a poller whose polling state is announced with PollStatusEvent.
 */
public interface PollerHooks {
}
