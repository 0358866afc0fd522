/*
 * Builds the navigation drawer: it inflates the drawer layout, turns a menu resource into a flat
 * list of items for a DrawerAdapter, and forwards item selection to the hosting activity. The
 * activity must implement Callbacks, because both the selection path and the refresh indicator
 * handoff cast getActivity() to it. Only top-level menu items are filtered by visibility; each
 * visible item's submenu entries follow it in the list.
 */
package com.melrebex.app.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.widget.RefreshIndicator;
import com.talrimex.telenormywallet.BiometricHelper2;
import com.talrimex.telenormywallet.FontHelper;
import com.talrimex.telenormywallet.R;

import java.util.ArrayList;
import java.util.List;

public class HomeDrawerFragment extends Fragment {
    public DrawerAdapter adapter;

    public interface Callbacks {
        void onDrawerItemSelected(final MenuItem item);
        void attachRefreshIndicator(final RefreshIndicator indicator);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.home_drawer,
                container, false);
        FontHelper.applyFontRecursively(view, view.getContext());

        final RecyclerView recyclerView = view.findViewById(R.id.drawer_items_list);

        // The lambda routes adapter clicks through onItemSelected to the activity.
        adapter = new DrawerAdapter(
                loadMenuItems(R.menu.home_drawer),
                (item) -> onItemSelected(item));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Turning nested scrolling off stops the list from taking scroll gestures from an
        // enclosing scrolling layout.
        recyclerView.setNestedScrollingEnabled(false);

        // Handed to the activity during view creation, so the activity can drive it; a host
        // without Callbacks fails with a ClassCastException here.
        final RefreshIndicator indicator =
                view.findViewById(R.id.action_refresh_messages);

        ((Callbacks) getActivity()).attachRefreshIndicator(indicator);

        return view;
    }

    /**
     * Depth first: each item comes before the items of its submenu, and items at this depth are
     * added whether visible or not. A null menu adds nothing and ends the recursion.
     */
    public final void addMenuItemsRecursive(
            final List<MenuItem> list,
            final Menu menu) {
        if (menu != null) {
            for (int i = 0; i < menu.size(); ++i) {
                final MenuItem item = menu.getItem(i);
                list.add(item);
                addMenuItemsRecursive(list, item.getSubMenu());
            }
        }
    }

    /**
     * For example, top-level A with submenu B and C, then hidden D, gives [A, B, C]. The
     * biometrics entry is made visible only when fingerprint login is enabled, so it is kept or
     * dropped by the same check.
     */
    public final ArrayList<MenuItem> loadMenuItems(final int resId) {
        final ArrayList<MenuItem> items = new ArrayList<>();

        // A MenuBuilder is used as a standalone Menu that the activity's inflater fills.
        final Menu menu =
                new MenuBuilder(getActivity());
        getActivity().getMenuInflater().inflate(resId, menu);

        for (int i = 0; i < menu.size(); ++i) {
            final MenuItem item = menu.getItem(i);

            if (item.getItemId() == R.id.biometrics) {
                item.setVisible(BiometricHelper2.from(getContext()).isFingerprintEnabled());
            }

            if (item.isVisible()) {
                items.add(item);
                addMenuItemsRecursive(items, item.getSubMenu());
            }
        }

        return items;
    }

    public final void onItemSelected(final MenuItem item) {
        ((Callbacks)getActivity()).onDrawerItemSelected(item);
    }
}
