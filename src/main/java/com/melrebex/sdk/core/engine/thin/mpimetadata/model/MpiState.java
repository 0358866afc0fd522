package com.melrebex.sdk.core.engine.thin.mpimetadata.model;

/**
 * The wallet state of an MPI in the card metadata (MpiCardMetadata.getMpiState); no caller names a
 * state.
 */
public enum MpiState {
}
