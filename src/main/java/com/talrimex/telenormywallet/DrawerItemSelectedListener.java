package com.talrimex.telenormywallet;

import android.view.MenuItem;

/**
 * Hears the item chosen in the navigation drawer.
 */
public interface DrawerItemSelectedListener {
    /**
     * Called with the menu item the user picked in the drawer.
     */
    void onDrawerItemSelected(MenuItem item);
}
