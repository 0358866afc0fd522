package com.talrimex.telenormywallet;

/**
 * Posted when polling starts or stops (AutoPoller.isPolling() changed).
 */
public class PollStatusEvent implements LoaderEvent {
}
