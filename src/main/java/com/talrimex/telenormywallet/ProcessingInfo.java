package com.talrimex.telenormywallet;

/**
 * Read-only view of the MobCom client config (CorePackage's createSessionConfig).
 */
public interface ProcessingInfo {
    /** How long, in milliseconds, a request waits for a new session key. */
    int getCode();

    /** The notification (push) type id. */
    String getMessage();

    /** The application type id. */
    int getStatus();

    /** The sender id of the push service; a change re-registers the push token. */
    String getSubtitle();

    /** The language sent with every request. */
    String getTitle();

    /** The appInfo string (user agent) sent with every request. */
    String getUrl();
}
