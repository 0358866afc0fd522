/*
 * Pairs a manual synchronization, run by SyncTask, with a RefreshIndicator that also reflects the
 * app's background polling. A click calls startSync, which creates a task only when none exists.
 * The task runs the login service's synchronize in runInBackground. When it finishes, it clears
 * syncTask, updates the indicator and notifies the optional SyncListener. While resumed, the
 * fragment copies the poller's isPolling into syncing on each PollStatusEvent. updateIndicator
 * reads resumed, expanded, syncTask and syncing, and each change to them is followed by a call to
 * it.
 */
package com.talrimex.telenormywallet;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrebex.app.widget.RefreshIndicator;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

/**
 * Fragment that runs the synchronization and drives the refresh indicator, which also lets
 * the user start a synchronization manually.
 */
public class SyncFragment extends Fragment {
    public static SyncFragment newInstance() {
        return new SyncFragment();
    }

    public interface SyncListener {
        void onSyncStarted();

        void onSyncFinished();
    }

    /**
     * Set true in onResume and false in onPause. While false, the indicator gets
     * setFullAnimations(false) and never animates.
     */
    public boolean resumed;
    public boolean expanded;
    /**
     * Copied from the poller, so the fragment counts as busy during polling even when none of its
     * own tasks runs.
     */
    public boolean syncing;

    /**
     * Non-null only between onResume and onPause. It is kept so the same instance can later be
     * removed from the dispatcher.
     */
    public EventListener engineListener;
    /**
     * Non-null while a manual synchronization runs. startSync uses it as the guard against
     * starting a second one.
     */
    public SyncTask syncTask;

    public RefreshIndicator refreshIndicator;
    public SyncListener syncListener;

    private boolean isBusy() {
        return syncTask != null || syncing;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        updateIndicator();
    }

    public final void onRefreshClick(View v) {
        startSync();
    }

    /**
     * Further clicks while a task exists are ignored. syncTask is assigned before updateIndicator,
     * so isBusy is already true and animation starts before execute.
     */
    public void startSync() {
        if (syncTask == null) {
            syncTask = new SyncTask();
            updateIndicator();
            syncTask.execute();
        }
    }

    @CallSuper
    public void setSyncListener(@Nullable SyncListener syncListener) {
        this.syncListener = syncListener;
    }

    public void setRefreshIndicator(RefreshIndicator refreshIndicator) {
        this.refreshIndicator = refreshIndicator;
        if (refreshIndicator != null) {
            refreshIndicator.setOnRefreshClickListener(this::onRefreshClick);
        }
    }

    public final void updateIndicator() {
        // Passes 3 when expanded and 1 otherwise; expanded affects nothing else here.
        int visibleFlags = expanded ? 3 : 1;
        RefreshIndicator ri = refreshIndicator;
        if (ri != null) {
            ri.setFullAnimations(resumed);
            ri.setVisibleFlags(visibleFlags);
            // For example, resumed with no task but syncing true still animates. A paused fragment
            // never animates, whatever it is doing.
            ri.setAnimating(resumed && isBusy());
        }
    }

    public final void refreshSyncState() {
        syncing = ((AutoPoller) ServiceLocator.get("Sync")).isPolling();
        updateIndicator();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;

        // Removing here and re-adding in onResume keeps at most one registration and stops poll
        // events from reaching a paused fragment.
        if (engineListener != null) {
            ((EventDispatcher) ServiceLocator.get("EngineEventDispatcher")).removeListener(engineListener);
            engineListener = null;
        }

        updateIndicator();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        if (engineListener == null) {
            engineListener = new EventListener() {
                @Override
                public void onEvent(LoaderEvent ev) {
                    if (ev instanceof PollStatusEvent) {
                        refreshSyncState();
                    }
                }
            };
            ((EventDispatcher) ServiceLocator.get("EngineEventDispatcher")).addListener(engineListener);
        }

        // Reads the current state on every resume rather than waiting for the next PollStatusEvent.
        refreshSyncState();
    }

    public final class SyncTask extends ErrorReportingTask<Void, Void> {

        @Override
        public Void runInBackground(Void... params) throws Exception {
            ((LoginService) ServiceLocator.get("LoginModule")).synchronize();
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (syncListener != null) {
                syncListener.onSyncStarted();
            }
        }

        @Override
        public void onPostExecute(LoadResult<Void> result) {
            super.onPostExecute(result);

            // Cleared before updateIndicator so the animation stops unless polling is still
            // active. Clearing it also lets startSync create a new task, even from onSyncFinished.
            syncTask = null;
            updateIndicator();

            if (syncListener != null) {
                syncListener.onSyncFinished();
            }
        }
    }
}
