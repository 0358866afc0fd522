package com.talrimex.telenormywallet;

/**
 * Read-only view of the MobCom client config (CorePackage's createSessionConfig).
 */
public interface ProcessingInfo {
    /** How long, in milliseconds, a request waits for a new session key. */
    int getCode();

    /** The language sent with every request. */
    String getMessage();

    /** The application type id. */
    int getStatus();

    /** The client version sent with every request. */
    String getSubtitle();

    /** The appInfo string (user agent) sent with every request. */
    String getTitle();

    /** The sender id of the push service. */
    String getUrl();
}
