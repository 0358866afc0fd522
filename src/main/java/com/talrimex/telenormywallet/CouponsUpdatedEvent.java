package com.talrimex.telenormywallet;

/**
 * Posted when a new coupon list was stored.
 */
public class CouponsUpdatedEvent implements LoaderEvent {
}
