package com.talrimex.telenormywallet;

/**
 * Hands the callbacks of a paged list between the main thread and a background thread: each
 * getter wraps the given callback in one that posts its calls to the other side.
 */
public interface ThreadUtilCallbacks<T> {

    interface MainThreadCallback<T> {
        void updateItemCount(int generation, int itemCount);

        void addTile(int generation, PagedData.PagedTile<T> tile);

        void removeTile(int generation, int position);
    }

    interface BackgroundCallback<T> {
        void refresh(int generation);

        void updateTile(PagedData.PagedTile<T> tile);

        void loadTile(int generation, int offset, int tileStartPosition, int tileIndex, int adapterPosition);

        void recycleTile(int generation, int startPosition);
    }

    /**
     * Returns a wrapper. Calls on the wrapper reach the given callback on the main thread,
     * whatever thread makes them.
     */
    MainThreadCallback<T> getMainThreadCallback(MainThreadCallback<T> callback);

    /**
     * The mirror of the main-thread wrapper: calls reach the given callback on the background
     * side.
     */
    BackgroundCallback<T> getBackgroundCallback(BackgroundCallback<T> callback);
}
