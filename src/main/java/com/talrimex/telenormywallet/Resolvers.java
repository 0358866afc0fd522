/*
 * Preloads Glide requests for list items just beyond the visible rows of an AbsListView as it
 * scrolls. onScroll works out the scroll direction and calls preloadAhead, which bounds the range
 * through updatePreloadRange. For each position in that range it fetches items from the
 * PreloadModelProvider, sizes them with the SizeReadyHandler and loads them into targets reused in
 * rotation from a RequestPool. The fields firstVisible and lastVisible keep the range preloaded
 * last, so further scrolling requests only positions not yet covered.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import android.widget.AbsListView;

import java.util.List;
import java.util.Queue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Resolvers<T> implements AbsListView.OnScrollListener {
    public final RequestManager requestManager;

    public final PreloadModelProvider<T> modelProvider;

    public final SizeReadyHandler<T> sizeProvider;

    /**
     * Number of positions preloaded ahead of the visible edge; the pool holds one more target than
     * this.
     */
    public final int preloadCount;

    public final RequestPool requestPool;

    /**
     * Start and exclusive end of the range preloaded by the last updatePreloadRange call, not of
     * the rows on screen.
     */
    public int firstVisible;

    public int lastVisible;

    /**
     * Set by onScroll to the adapter's total item count and used as the upper bound of every
     * preload range.
     */
    public int visibleCount;

    /**
     * Starts at -1 so the first onScroll, with a first row of zero or more, counts as scrolling
     * down.
     */
    public int previousFirstVisible = -1;
    public boolean scrollingDown = true;

    public Resolvers(@NonNull RequestManager requestManager, @NonNull PreloadModelProvider<T> preloadDimensionProvider,
                     @NonNull SizeReadyHandler<T> sizeReadyHandler, int maxPreload) {
        this.requestManager = requestManager;
        this.modelProvider = preloadDimensionProvider;
        this.sizeProvider = sizeReadyHandler;
        this.preloadCount = maxPreload;
        this.requestPool = new RequestPool(maxPreload + 1);
    }

    /**
     * Takes preloadCount targets in turn from the pool, resets their size to 0x0 and clears them
     * in Glide, cancelling preloads started for the other direction.
     */
    public final void preloadPlaceholders() {
        for(int i = 0; i < preloadCount; ++i) {
            this.requestManager.clear(this.requestPool.obtain(0, 0));
        }
    }

    public final void updatePreloadRange(int first, int final2) {
        int start;
        int end;
        // Downward, the range starts at the later of first and the previous end, so positions
        // already preloaded are skipped; e.g. first 14, final2 19, lastVisible 17 preloads only 17
        // and 18. Upward, it ends at the earlier of first and the previous start.
        if(first < final2) {
            start = Math.max(this.lastVisible, first);
            end = final2;
        } else {
            start = final2;
            end = Math.min(this.firstVisible, first);
        }

        // Both bounds are clamped to [0, total count]; if start reaches endN, neither loop runs.
        int endN = Math.min(this.visibleCount, end);
        start = Math.min(this.visibleCount, Math.max(0, start));
        int position;
        if(first < final2) {
            for(position = start; position < endN; ++position) {
                this.preloadItems(this.modelProvider.getPreloadItems(position), position, true);
            }
        } else {
            // Upward the positions run from nearest the visible rows outward, e.g. start 3, endN 8
            // visits 7 down to 3.
            for(position = endN - 1; position >= start; --position) {
                this.preloadItems(this.modelProvider.getPreloadItems(position), position, false);
            }
        }

        this.firstVisible = start;
        this.lastVisible = endN;
    }

    public final void preloadAhead(int position, boolean down) {
        // A change of direction clears the pooled targets before any new request goes out.
        if(this.scrollingDown != down) {
            this.scrollingDown = down;
            preloadPlaceholders();
        }

        // The far end lies preloadCount positions past position in the scroll direction, e.g.
        // position 14 with a count of 5 gives 19 downward and 9 upward.
        int start = position + (down ? preloadCount : (-preloadCount));
        updatePreloadRange(position, start);
    }

    public final void preloadItems(List<T> items, int position, boolean next) {
        int count = items.size();
        int i;
        // Items within a position follow the same order as the positions, so nearer items are
        // requested first in either direction.
        if(next) {
            for(i = 0; i < count; ++i) {
                preloadItem(items.get(i), position, i);
            }
        } else {
            for(i = count - 1; i >= 0; --i) {
                preloadItem(items.get(i), position, i);
            }
        }
    }

    public final void preloadItem(@Nullable T item, int position, int index) {
        // A null item, size or request skips this item without taking a pool target.
        if(item == null) {
            return;
        }

        int[] dimensions = this.sizeProvider.getPreloadSize(item, position, index);
        if(dimensions == null) {
            return;
        }

        // The size array is read as width at index 0 and height at index 1; the cast lets the
        // builder load into the untyped pool target.
        RequestBuilder<?> request = this.modelProvider.getPreloadRequest(item);
        if(request == null) {
            return;
        }

        ((RequestBuilder<Object>) request).into(this.requestPool.obtain(dimensions[0], dimensions[1]));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        this.visibleCount = totalCount;
        // Down preloads from the first row below the visible ones, up preloads backward from the
        // first visible row, and an unchanged first row preloads nothing.
        if(firstVisible > this.previousFirstVisible) {
            this.preloadAhead(firstVisible + visibleCount, true);
        } else if(firstVisible < this.previousFirstVisible) {
            this.preloadAhead(firstVisible, false);
        }

        this.previousFirstVisible = firstVisible;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Fixed ring of reusable targets, filled once with size targets.
     */
    public static final class RequestPool {
        public final Queue<PreloadTarget> pool;

        public RequestPool(int size) {
            this.pool = Util.createQueue(size);

            for(int i = 0; i < size; ++i) {
                this.pool.offer(new PreloadTarget());
            }
        }

        public PreloadTarget obtain(int width, int height) {
            // The head is put straight back at the tail, so a target is handed out again only
            // after every other target in the ring has been.
            PreloadTarget result = this.pool.poll();
            this.pool.offer(result);
            result.width = width;
            result.height = height;
            return result;
        }
    }

    public static final class PreloadTarget extends BaseTarget<Object> {
        public int width;
        public int height;

        /**
         * Reports the stored size at once, so Glide loads at exactly the dimensions set by obtain.
         */
        @Override
        public void getSize(@NonNull SizeReadyCallback cb) {
            cb.onSizeReady(this.width, this.height);
        }

        @Override
        public void removeCallback(@NonNull SizeReadyCallback cb) {
        }

        /**
         * The loaded resource is dropped; the load is kept only by Glide's own caches.
         */
        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        }
    }

    /**
     * Supplies the models to preload for an adapter position and the request that loads one; a
     * null request skips that model.
     */
    public interface PreloadModelProvider<U> {
        @NonNull
        List<U> getPreloadItems(int position);

        @Nullable
        RequestBuilder<?> getPreloadRequest(@NonNull U item);
    }

    /**
     * Returns {width, height} for an item, or null to skip it.
     */
    public interface SizeReadyHandler<T> {
        @Nullable
        int[] getPreloadSize(@NonNull T item, int adapterPosition, int itemPosition);
    }
}
