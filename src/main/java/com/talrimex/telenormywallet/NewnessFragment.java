/*
 * Fragment that shows NewnessItems from MenuItemProvider in a RecyclerView. onCreate builds the
 * items and adapter and gives each item a requester that forwards permission requests to this
 * fragment. Results return through onPermissionResult to the items, and onDestroy detaches the
 * requesters again. The later callbacks rely on items being set in onCreate.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.newness.NewnessListAdapter;

import java.util.List;
import androidx.annotation.Nullable;

public class NewnessFragment extends BaseFragment2 {
	
    public static NewnessFragment newInstance() {
    	return new NewnessFragment();
    }

    public NewnessListAdapter adapter;

    public List<NewnessItem> items;

    /**
     * Constructs a new instance.
     */
    public NewnessFragment() {
        super();
    }

	@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResource(R.string.activity_title_newness_list);
        final FragmentActivity activity = getActivity();
        items = new MenuItemProvider(activity).getVisibleItems();
        final NewnessItem.Builder builder = new NewnessItem.Builder() {
            @Override
            public void requestPermissions(final String[] permissions, final int requestCode) {
                // Qualified with NewnessFragment.this because an unqualified call would resolve to
                // this Builder's own method and recurse.
                NewnessFragment.this.requestPermissions(permissions, requestCode);
            }
        };
        for (final NewnessItem item : items) {
            item.setPermissionRequester(builder);
        }
        adapter = new NewnessListAdapter(activity, items);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.newness_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the requester lets the items drop the anonymous Builder, which holds a
        // reference to this fragment.
        for (final NewnessItem item : items) {
            item.setPermissionRequester(null);
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the newness_list layout to contain a RecyclerView with id android.R.id.list.
        final RecyclerView list = view.findViewById(android.R.id.list);
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void onPermissionResult(final int requestCode, final String[] permissions,
                                   final int[] grantResults) {
        super.onPermissionResult(requestCode, permissions, grantResults);
        for (final NewnessItem item : items) {
            // Stops at the first item that reports handling the result, so at most one item
            // consumes each result.
            if (item.handlePermissionResult(requestCode, permissions, grantResults)) {
                return;
            }
        }
    }

}
