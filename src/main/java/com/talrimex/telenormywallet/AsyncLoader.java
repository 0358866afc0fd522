package com.talrimex.telenormywallet;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * A loader whose work may throw: load() runs in the background and its value or exception comes
 * back as a LoadResult. While started it listens to the engine events ("EngineEventDispatcher")
 * and loads again when one of the given event types arrives.
 */
public abstract class AsyncLoader<T> extends AsyncTaskLoader<LoadResult<T>> implements EventListener {

    /**
     * An empty array means the loader never registers for events.
     */
    public final Class<?>[] eventTypes;

    public LoadResult<T> result;

    public boolean listening;

    public AsyncLoader(Context context, Class<?>... eventTypes) {
        super(context);
        this.eventTypes = eventTypes;
    }

    public abstract T load() throws Exception;

    @Override
    public LoadResult<T> loadInBackground() {
        try {
            return LoadResult.success(load());
        } catch (Exception e) {
            return LoadResult.failure(e);
        }
    }

    @Override
    public void deliverResult(LoadResult<T> data) {
        // The last result is kept even while stopped, so the next start can deliver it again.
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    /** Loads again, now when started or on the next start. */
    public void reload() {
        onContentChanged();
    }

    @Override
    public void onEvent(LoaderEvent event) {
        // Reloads once per event, even when several listed types match.
        for (Class<?> type : eventTypes) {
            if (type.isInstance(event)) {
                reload();
                return;
            }
        }
    }

    /** Called when the loader starts; registers for engine events. */
    public void onStart() throws Exception {
        if (eventTypes.length > 0) {
            ((EventDispatcher) ServiceLocator.get("EngineEventDispatcher")).addListener(this);
            listening = true;
        }
    }

    /** Called when the loader stops; unregisters from engine events. */
    public void onStop() {
        if (listening) {
            ((EventDispatcher) ServiceLocator.get("EngineEventDispatcher")).removeListener(this);
            listening = false;
        }
    }

    @Override
    protected void onStartLoading() {
        try {
            onStart();
        } catch (Exception e) {
            // A failed registration is delivered as the result, and no load starts; listening
            // stays false, so onStop does not unregister.
            deliverResult(LoadResult.<T>failure(e));
            return;
        }
        if (result != null) {
            // The cached result is shown first; it calls super directly because the result is
            // already stored.
            super.deliverResult(result);
        }
        // Loads when content changed while stopped, or when nothing has been loaded yet.
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        // The running load is cancelled before unregistering, so an event cannot trigger a reload
        // after the loader stops.
        cancelLoad();
        onStop();
    }

    @Override
    protected void onReset() {
        // Loader.reset() comes here whether or not the loader was started; onStop pairs with onStart.
        if (isStarted()) {
            onStopLoading();
        }
        // Dropping the result makes the next start load afresh.
        result = null;
    }
}
