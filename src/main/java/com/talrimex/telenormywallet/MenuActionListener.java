/*
 * Callback contract that receives the owning menu builder and the item when a menu item is hovered
 * or selected; limited to library-group use.
 */
package com.talrimex.telenormywallet;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface MenuActionListener {
    void onMenuItemHovered(@NonNull androidx.appcompat.view.menu.MenuBuilder menu, @NonNull MenuItem menuItem);

    void onMenuItemSelected(@NonNull androidx.appcompat.view.menu.MenuBuilder menu, @NonNull MenuItem menuItem);
}
