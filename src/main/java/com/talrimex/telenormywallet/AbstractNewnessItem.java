package com.talrimex.telenormywallet;

import java.util.List;

/**
 * Base of the news items: visible, asking for the permissions it is given when needed.
 */
public abstract class AbstractNewnessItem implements NewnessItem {

    public final List<String> permissions;
    public Builder permissionRequester;

    public AbstractNewnessItem(List<String> permissions) {
        this.permissions = permissions;
    }

    @Override
    public boolean isVisible() {
        // Every item is visible unless a subclass overrides this.
        return true;
    }

    @Override
    public void setPermissionRequester(Builder permissionRequester) {
        this.permissionRequester = permissionRequester;
    }

    @Override
    public boolean handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // This reports every permission result as not handled by this item.
        return false;
    }
}
