package com.talrimex.telenormywallet;

/**
 * Receives the events of a StreamProtocol.
 */
public interface FetchStrategy {
}
