package com.talrimex.telenormywallet;

/**
 * Marks a group of sources joined with and() (a join pattern).
 */
public interface CombinableSources {
}
