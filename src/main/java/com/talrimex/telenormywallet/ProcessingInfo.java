package com.talrimex.telenormywallet;

/**
 * Read-only view of a processing outcome.
 */
public interface ProcessingInfo {
    int getCode();

    String getMessage();

    int getStatus();

    String getSubtitle();

    String getTitle();

    String getUrl();
}
