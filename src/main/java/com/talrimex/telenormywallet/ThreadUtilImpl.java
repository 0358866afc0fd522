/*
 * Wraps paged-tile callbacks so that calls made on any thread are queued as pooled Message objects
 * and replayed on another thread. The main-thread wrapper posts a drain runnable to a main-Looper
 * Handler after each call. The background wrapper drains on AsyncTask.THREAD_POOL_EXECUTOR and
 * uses an AtomicBoolean so a new drain is submitted only when none is marked running. MessageQueue
 * is a lock-guarded singly linked list, and Message keeps a static free list for reuse.
 */
package com.talrimex.telenormywallet;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ThreadUtilImpl<T> implements ThreadUtilCallbacks<T> {

    @Override
    public MainThreadCallback<T> getMainThreadCallback(MainThreadCallback<T> callback) {
        // Returns a proxy whose three methods only enqueue; the wrapped callback is invoked later,
        // on the main thread, in the order the calls were made.
        return new MainThreadCallback<T>() {

            public static final int WHAT_UPDATE_ITEM_COUNT = 1;
            public static final int WHAT_ADD_TILE = 2;
            public static final int WHAT_REMOVE_TILE = 3;

            public final MessageQueue queue = new MessageQueue();
            // Bound to the main Looper, so the runnable runs on the main thread whichever thread
            // called the proxy.
            public final Handler handler = new Handler(Looper.getMainLooper());

            public Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Drains until the queue is empty, so one run can deliver several messages,
                    // and runs posted later may find nothing to do.
                    while (true) {
                        Message message = queue.poll();
                        if (message == null) {
                            break;
                        }
                        switch(message.what) {
                            case WHAT_ADD_TILE:
                                // Only addTile puts a tile in data, so this cast matches what was
                                // sent.
                                PagedData.PagedTile<T> tile = (PagedData.PagedTile<T>) message.data;
                                callback.addTile(message.arg1, tile);
                                break;
                            case WHAT_REMOVE_TILE:
                                callback.removeTile(message.arg1, message.arg2);
                                break;
                            case WHAT_UPDATE_ITEM_COUNT:
                                callback.updateItemCount(message.arg1, message.arg2);
                                break;
                            default:
                                // Unknown codes are logged and skipped, and the loop goes on with
                                // the next message.
                                Log.e("ThreadUtil",
                                        "Unsupported message, what=" + message.what);
                        }
                    }
                }
            };

            @Override
            public void updateItemCount(int generation, int itemCount) {
                sendMessage(Message.obtain(WHAT_UPDATE_ITEM_COUNT, generation, itemCount));
            }

            @Override
            public void addTile(int generation, PagedData.PagedTile<T> tile) {
                // This overload stores the tile in data and leaves arg2 at zero.
                sendMessage(Message.obtain(WHAT_ADD_TILE, generation, tile));
            }

            @Override
            public void removeTile(int generation, int position) {
                sendMessage(Message.obtain(WHAT_REMOVE_TILE, generation, position));
            }

            private void sendMessage(Message message) {
                queue.addLast(message);
                handler.post(runnable);
            }
        };
    }

    @Override
    public BackgroundCallback<T> getBackgroundCallback(BackgroundCallback<T> callback) {
        // Returns a proxy that queues calls and runs them on the shared AsyncTask pool, with one
        // drain at a time per proxy.
        return new BackgroundCallback<T>() {

            public static final int WHAT_REFRESH = 1;
            public static final int WHAT_LOAD_TILE = 2;
            public static final int WHAT_RECYCLE_TILE = 3;
            public static final int WHAT_UPDATE_TILE = 4;

            public final MessageQueue queue = new MessageQueue();
            public final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            // True from the moment a drain is submitted until that drain finds the queue empty.
            public AtomicBoolean running = new AtomicBoolean(false);

            public Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        Message message = queue.poll();
                        if (message == null) {
                            // Clearing the flag lets the next send submit a fresh drain.
                            running.set(false);
                            break;
                        }
                        switch(message.what) {
                            case WHAT_REFRESH:
                                // Because refresh adds at the front, the message taken is the
                                // newest, and older ones are dropped. With refresh(1) then
                                // refresh(2) queued, the queue is [2, 1]: generation 2 runs and 1
                                // is removed.
                                queue.removeMessages(WHAT_REFRESH);
                                callback.refresh(message.arg1);
                                break;
                            case WHAT_LOAD_TILE:
                                // A newer load supersedes other queued loads, and every queued
                                // recycle request is dropped as well.
                                queue.removeMessages(WHAT_LOAD_TILE);
                                queue.removeMessages(WHAT_RECYCLE_TILE);
                                callback.loadTile(message.arg1, message.arg2,
                                        message.arg3, message.arg4, message.arg5);
                                break;
                            case WHAT_RECYCLE_TILE:
                                callback.recycleTile(message.arg1, message.arg2);
                                break;
                            case WHAT_UPDATE_TILE:
                                // Only updateTile sends a tile in data.
                                PagedData.PagedTile<T> tile = (PagedData.PagedTile<T>) message.data;
                                callback.updateTile(tile);
                                break;
                            default:
                                Log.e("ThreadUtil",
                                        "Unsupported message, what=" + message.what);
                        }
                    }
                }
            };

            @Override
            public void refresh(int generation) {
                // Placed at the front so it runs before any queued updates and recycles.
                sendMessageAtFrontOfQueue(Message.obtain(WHAT_REFRESH, generation, null));
            }

            @Override
            public void updateTile(PagedData.PagedTile<T> tile) {
                // arg1 is not used here and is set to 0; the tile travels in data.
                sendMessage(Message.obtain(WHAT_UPDATE_TILE, 0, tile));
            }

            @Override
            public void loadTile(
                    int generation,
                    int offset,
                    int tileStartPosition,
                    int tileIndex,
                    int adapterPosition
            ) {
                // All five position values travel in arg1 to arg5.
                sendMessageAtFrontOfQueue(Message.obtain(WHAT_LOAD_TILE, generation, offset,
                        tileStartPosition, tileIndex, adapterPosition, null));
            }

            @Override
            public void recycleTile(int generation, int startPosition) {
                sendMessage(Message.obtain(WHAT_RECYCLE_TILE, generation, startPosition));
            }
            
            private void executeIfIdle() {
                // Only the caller that flips the flag from false to true submits the runnable;
                // other callers rely on that drain to reach their message.
                if (running.compareAndSet(false, true)) {
                    executor.execute(runnable);
                }
            }

            private void sendMessage(Message message) {
                queue.addLast(message);
                executeIfIdle();
            }

            private void sendMessageAtFrontOfQueue(Message message) {
                queue.addFirst(message);
                executeIfIdle();
            }
        };
    }

    public static class MessageQueue {

        /**
         * Guards head and every link change made by the methods below.
         */
        public final Object lock = new Object();

        public Message head;
        
        public Message poll() {
            synchronized (lock) {
                if (head == null) {
                    return null;
                }
                Message next = head;
                head = next.next;
                return next;
            }
        }

        /**
         * Removes each queued message with the given code and recycles it into the pool. A leading
         * run of matches is stripped first; then prev tracks the last kept message while the rest
         * of the list is walked. For [A, B, A, C] with code A, the result is [B, C].
         */
        public void removeMessages(int what) {
            synchronized (lock) {
                while (head != null && head.what == what) {
                    Message m = head;
                    head = m.next;
                    m.recycle();
                }
                Message prev = head;
                if (prev != null) {
                    Message m = prev.next;
                    while (m != null) {
                        Message next = m.next;
                        if (m.what == what) {
                            prev.next = next;
                            m.recycle();
                        } else {
                            prev = m;
                        }
                        m = next;
                    }
                }
            }
        }

        /**
         * Walks from the head to the tail on every call, so appending takes time in proportion to
         * the queue length.
         */
        public void addLast(Message message) {
            synchronized (lock) {
                if (head == null) {
                    head = message;
                    return;
                }
                Message last = head;
                while (last.next != null) {
                    last = last.next;
                }
                last.next = message;
            }
        }

        public void addFirst(Message message) {
            synchronized (lock) {
                message.next = head;
                // Constant time: the message becomes the new head and points at the old one.
                head = message;
            }
        }
    }

    /**
     * Reusable record holding a code, up to five int arguments and one object. Its next field
     * links it both within a queue and within the static free list.
     */
    public static class Message {
        
        public Message next;
        public int what;
        public int arg1;
        public int arg2;
        public int arg3;
        public int arg4;
        public int arg5;
        public Object data;
        
        /**
         * Head of the free list of recycled messages; all queues share it, and sPoolLock guards
         * it.
         */
        public static Message sPool;
        public static final Object sPoolLock = new Object();

        public static Message obtain(int what, int arg1, int arg2) {
            return obtain(what, arg1, arg2, 0, 0, 0, null);
        }
        
        public static Message obtain(int what, int arg1, Object data) {
            return obtain(what, arg1, 0, 0, 0, 0, data);
        }

        public static Message obtain(int what, int arg1, int arg2, int arg3, int arg4, int arg5,
                Object data) {
            synchronized (sPoolLock) {
                if (sPool == null) {
                    // An empty pool gets one new Message, so obtain never returns null; that
                    // message is then taken like any pooled entry.
                    sPool = new Message();
                }
                Message result = sPool;
                sPool = sPool.next;
                // A pooled message links to the rest of the free list, so its next field must be
                // cut before it joins a queue.
                result.next = null;
                result.what = what;
                result.arg1 = arg1;
                result.arg2 = arg2;
                result.arg3 = arg3;
                result.arg4 = arg4;
                result.arg5 = arg5;
                result.data = data;
                return result;
            }
        }
        
        public void recycle() {
            next = null;
            // Fields are cleared before the message joins the pool, so the pool does not keep tile
            // objects reachable.
            what = arg1 = arg2 = arg3 = arg4 = arg5 = 0;
            data = null;
            synchronized (sPoolLock) {
                if (sPool != null) {
                    next = sPool;
                }
                // The message becomes the new pool head, linked to the previous head when there is
                // one.
                sPool = this;
            }
        }
    }
}
