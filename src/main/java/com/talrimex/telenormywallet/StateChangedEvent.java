package com.talrimex.telenormywallet;

/**
 * Posted when the registration state or its running operation changes.
 */
public class StateChangedEvent implements LoaderEvent {
}
