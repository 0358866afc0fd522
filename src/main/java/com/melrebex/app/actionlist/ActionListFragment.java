package com.melrebex.app.actionlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.transaction.ui.TransactionListFragment;
import com.melrebex.app.transaction.ui.adapter.TransactionListAdapter;
import com.talrimex.telenormywallet.ActionListModule;
import com.talrimex.telenormywallet.BaseFragment2;
import com.talrimex.telenormywallet.ErrorHandler;
import com.talrimex.telenormywallet.IdGenerator;
import com.talrimex.telenormywallet.LoadResult;
import com.talrimex.telenormywallet.LoaderHelper;
import com.talrimex.telenormywallet.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * The action list (what waits for the user) that MainScreenRouter opens: the items ActionListModule
 * loads (payments waiting for approval, transactions needing attention, merchant processes
 * waiting), each shown by the transaction list's adapter as its transaction or process, and opened
 * on its page when tapped. The module reloads when they change.
 */
public class ActionListFragment extends BaseFragment2
        implements LoaderManager.LoaderCallbacks<LoadResult<List<ActionItem>>> {

    /**
     * Static, so it stays the same for the process's lifetime. onPause and onResume must use this
     * same id.
     */
    public static final int LOADER_ID = IdGenerator.nextId();

    public final TransactionListAdapter adapter = new TransactionListAdapter();

    public static ActionListFragment newInstance() {
        return new ActionListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The click hands over the item's data (a transaction or process), not the ActionItem,
        // because onLoadFinished gives the adapter only the data.
        adapter.setOnItemClickListener((position, item) -> TransactionListFragment.openItem(requireActivity(), item));
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    /** As the landing's badge: stopped while paused, loaded again on every resume. */
    @Override
    public void onPause() {
        super.onPause();
        // The loader is destroyed rather than kept, so each onResume creates a new
        // ActionListModule and loads the list again.
        LoaderManager.getInstance(this).destroyLoader(LOADER_ID);
    }

    @Override
    public void onResume() {
        super.onResume();
        LoaderHelper.initLoader(LoaderManager.getInstance(this), LOADER_ID, null, this);
    }

    @Override
    public Loader<LoadResult<List<ActionItem>>> onCreateLoader(int id, Bundle args) {
        return new ActionListModule(requireContext());
    }

    @Override
    public void onLoadFinished(Loader<LoadResult<List<ActionItem>>> loader, LoadResult<List<ActionItem>> result) {
        // On an error the list keeps what it showed before, and the error goes to the shared
        // handler.
        if (result.getException() != null) {
            ((ErrorHandler) ServiceLocator.lookup("ErrorHandlerInstance")).get().handleError(result.getException());
            return;
        }
        // Only each item's data reaches the adapter, so its type is dropped. A
        // MISSING_OPERATIONAL_MPI item, whose data is null, adds a null entry.
        List<Object> items = new ArrayList<>();
        for (ActionItem item : result.getValue()) {
            items.add(item.data);
        }
        adapter.setItems(items);
    }

    /**
     * Nothing to clear; the adapter keeps its last items.
     */
    @Override
    public void onLoaderReset(Loader<LoadResult<List<ActionItem>>> loader) {
    }
}
