/*
 * Lists the played games of one game type through a loader that filters the history store and
 * reloads on LottoHistoryChangedEvent. Each load result refills items and the adapter's row
 * strings together, in the same order, so a tapped position indexes straight into items. Tapping
 * pops this page off the back stack and then broadcasts the chosen item; the menu opens the clear
 * dialog. A load error goes to the registered ErrorHandler and leaves the list as it was.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.lotto.data.LottoHistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The played lotto games of one game type, from the LottoHistoryStore, newest as stored (the first
 * commit has no screen for it). A tapped game goes back to the game page with its
 * numbers (the "LottoHistoryItemSelected" broadcast LottoDetailFragment listens for, extra "Item");
 * the menu clears the history (LottoHistoryClearDialog). The list follows LottoHistoryChangedEvent.
 */
public class LottoHistoryFragment extends BaseFragment2 implements LoaderManager.LoaderCallbacks<LoadResult<List<LottoHistoryItem>>> {
    /**
     * Prefixed with the class name, the key stays distinct from other classes' argument keys.
     */
    public static final String KEY_GAME_TYPE = LottoHistoryFragment.class.getName() + ".GAME_TYPE";
    /**
     * Taken once from IdGenerator when the class loads, so every instance uses the same loader id.
     */
    public static final int LOADER_ID = IdGenerator.nextId();

    /**
     * Parallel to the adapter's rows: row i shows items.get(i).
     */
    public final List<LottoHistoryItem> items = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    public static LottoHistoryFragment newInstance(GameType gameType) {
        LottoHistoryFragment fragment = new LottoHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_GAME_TYPE, gameType);
        fragment.setArguments(args);
        return fragment;
    }

    public GameType getGameType() {
        // requireArguments throws IllegalStateException when the fragment has no arguments, so it
        // has to be made through newInstance.
        return (GameType) requireArguments().getSerializable(KEY_GAME_TYPE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the options menu callbacks below are not called.
        setHasOptionsMenu(true);
        setTitleResource(R.string.activity_title_lotto_history);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        // Starts empty and is filled in onLoadFinished; it holds the formatted row strings, not
        // the history items.
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        // The position maps into items because both lists are filled together in onLoadFinished.
        list.setOnItemClickListener((parent, view, position, id) -> select(items.get(position)));
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader keeps an existing loader with this id, so after a configuration change the
        // last result is delivered again instead of being loaded anew.
        LoaderHelper.initLoader(LoaderManager.getInstance(this), LOADER_ID, null, this);
    }

    public final void select(LottoHistoryItem item) {
        // Obtained before the pop, while the fragment still has its context.
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(requireContext());
        // The game's page listens only while resumed, so it is brought back before it is told.
        getParentFragmentManager().popBackStackImmediate();
        broadcasts.sendBroadcast(new Intent("LottoHistoryItemSelected").putExtra("Item", item));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.lotto_history, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.lotto_clear_history) {
            // Shown on the parent fragment manager with no tag.
            LottoHistoryClearDialog.newInstance().show(getParentFragmentManager(), null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<LoadResult<List<LottoHistoryItem>>> onCreateLoader(int id, Bundle args) {
        // The application context is passed, so the loader does not hold on to the activity.
        return new HistoryLoader(requireContext().getApplicationContext(), getGameType());
    }

    @Override
    public void onLoadFinished(Loader<LoadResult<List<LottoHistoryItem>>> loader, LoadResult<List<LottoHistoryItem>> result) {
        // On error the method returns early, so items and the adapter keep their previous content.
        if (result.getException() != null) {
            ServiceLocator.<ErrorHandler>lookup("ErrorHandlerInstance").get().handleError(result.getException());
            return;
        }
        // Both lists are rebuilt from scratch in one pass, keeping row i aligned with item i.
        items.clear();
        items.addAll(result.getValue());
        adapter.clear();
        for (LottoHistoryItem item : items) {
            // Each row is the lotto_history_row string filled with the formatted purchase time and
            // the sheets' text.
            adapter.add(getString(R.string.lotto_history_row, Formatter.formatDate(getContext(), item.mPurchaseTime),
                    LottoSheetFormatter.formatSheets(getContext(), item.mSheets)));
        }
    }

    @Override
    public void onLoaderReset(Loader<LoadResult<List<LottoHistoryItem>>> loader) {
    }

    /** The history of one game type, loaded again on each LottoHistoryChangedEvent. */
    public static final class HistoryLoader extends AsyncLoader<List<LottoHistoryItem>> {
        public final GameType gameType;

        public HistoryLoader(Context context, GameType gameType) {
            super(context, LottoHistoryChangedEvent.class);
            this.gameType = gameType;
        }

        @Override
        public List<LottoHistoryItem> load() throws Exception {
            List<LottoHistoryItem> result = new ArrayList<>();
            // Reads every stored item and keeps those of this page's game type, in the store's
            // order; enum values are compared by identity.
            for (LottoHistoryItem item : ServiceLocator.<LottoHistoryStore>lookup(LottoHistoryStore.storeName).getAll()) {
                if (item.mGameType == gameType) {
                    result.add(item);
                }
            }
            return result;
        }
    }
}
