package com.talrimex.telenormywallet;

/**
 * Data of a paged list, loaded in tiles.
 */
public final class PagedData {
    /**
     * Never instantiated. The class only groups the nested tile type.
     */
    private PagedData() {
    }

    /**
     * One loaded tile of a paged list.
     */
    public static class PagedTile<T> {
    }
}
