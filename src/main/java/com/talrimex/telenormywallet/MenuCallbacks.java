/*
 * Declares the hooks for creating, preparing and destroying an options menu and for handling a
 * selected item, which returns a boolean.
 */
package com.talrimex.telenormywallet;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import androidx.annotation.NonNull;

/**
 * Callbacks for contributing items to an options menu.
 */
public interface MenuCallbacks {
    void onPrepareMenu(@NonNull Menu menu);

    void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater);

    void onDestroyMenu(@NonNull Menu menu);

    boolean onMenuItemSelected(@NonNull MenuItem item);
}
