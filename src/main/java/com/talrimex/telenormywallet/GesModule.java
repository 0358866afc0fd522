package com.talrimex.telenormywallet;

/**
 * What the app reads as "GESModule" (GesTicketService): the general entity store.
 */
public interface GesModule {
}
