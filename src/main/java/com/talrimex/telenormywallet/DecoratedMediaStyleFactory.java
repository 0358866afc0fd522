/*
 * Creates a new platform DecoratedMediaCustomViewStyle for media notifications; that class exists
 * only from API level 24.
 */
package com.talrimex.telenormywallet;

import android.app.Notification;

public final class DecoratedMediaStyleFactory {

    public static Notification.DecoratedMediaCustomViewStyle createDecoratedMediaStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }
}
