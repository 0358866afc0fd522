/*
 * Adapts an androidx SupportMenu to the framework Menu interface by passing each call and its
 * arguments straight to the wrapped menu and returning its result unchanged. Items and submenus
 * come back as the wrapped menu creates them; none is wrapped or tracked here, so the wrapper
 * keeps no state beyond its two fields.
 */
package com.talrimex.telenormywallet;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.core.internal.view.SupportMenu;

/**
 * A framework Menu that forwards every call to the wrapped SupportMenu.
 */
public class BaseMenuWrapper implements Menu {
    public final Context context;
    /**
     * All behaviour comes from this menu; it is never replaced after construction, and a null
     * passed in fails on the first forwarded call.
     */
    public final SupportMenu wrappedMenu;

    public BaseMenuWrapper(Context context, SupportMenu menu) {
        this.context = context;
        this.wrappedMenu = menu;
    }

    /**
     * The framework item for an item of the wrapped menu: SupportMenuItem already is a MenuItem,
     * so the item itself.
     */
    public MenuItem getMenuItemWrapper(MenuItem item) {
        // Returns its argument, so any item passed in, including null, comes back as it is.
        return item;
    }

    @Override
    public MenuItem add(CharSequence title) {
        // SupportMenu extends Menu, so the item it returns already is a framework MenuItem and
        // needs no conversion.
        return wrappedMenu.add(title);
    }

    @Override
    public MenuItem add(int titleRes) {
        return wrappedMenu.add(titleRes);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return wrappedMenu.add(groupId, itemId, order, title);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return wrappedMenu.add(groupId, itemId, order, titleRes);
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        // Submenus likewise come from the wrapped menu; calls made on them never pass through this
        // wrapper.
        return wrappedMenu.addSubMenu(title);
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        return wrappedMenu.addSubMenu(titleRes);
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return wrappedMenu.addSubMenu(groupId, itemId, order, title);
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return wrappedMenu.addSubMenu(groupId, itemId, order, titleRes);
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller,
            Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        // The wrapped menu fills outSpecificItems, when one is given, and returns the count of
        // items it added.
        return wrappedMenu.addIntentOptions(groupId, itemId, order, caller, specifics, intent,
                flags, outSpecificItems);
    }

    @Override
    public void removeItem(int id) {
        wrappedMenu.removeItem(id);
    }

    @Override
    public void removeGroup(int groupId) {
        wrappedMenu.removeGroup(groupId);
    }

    @Override
    public void clear() {
        // Clearing, removing and group changes act on the wrapped menu itself, so they show up in
        // any other view of that menu.
        wrappedMenu.clear();
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        wrappedMenu.setGroupCheckable(group, checkable, exclusive);
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        wrappedMenu.setGroupVisible(group, visible);
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        wrappedMenu.setGroupEnabled(group, enabled);
    }

    @Override
    public boolean hasVisibleItems() {
        return wrappedMenu.hasVisibleItems();
    }

    @Override
    public MenuItem findItem(int id) {
        return wrappedMenu.findItem(id);
    }

    @Override
    public int size() {
        return wrappedMenu.size();
    }

    @Override
    public MenuItem getItem(int index) {
        return wrappedMenu.getItem(index);
    }

    @Override
    public void close() {
        wrappedMenu.close();
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        // Returns whether the wrapped menu handled the shortcut.
        return wrappedMenu.performShortcut(keyCode, event, flags);
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return wrappedMenu.isShortcutKey(keyCode, event);
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return wrappedMenu.performIdentifierAction(id, flags);
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
        // Qwerty mode decides which shortcut characters the wrapped menu matches in
        // performShortcut and isShortcutKey.
        wrappedMenu.setQwertyMode(isQwerty);
    }
}
