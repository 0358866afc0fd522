package com.talrimex.telenormywallet;

/**
 * Told how many bytes went over a counted socket: addPrimary for bytes written (out),
 * addSecondary for bytes read (in), as StorageCounterUpdater books them.
 */
public interface ByteCountListener {
    /**
     * The written side goes to addPrimary and the read side to addSecondary; they must not be
     * swapped.
     */
    void addPrimary(int count);

    void addSecondary(int count);
}
