package com.talrimex.telenormywallet;

/**
 * Engine event: the app needs a runtime permission (the notification permission) from the user.
 */
public class PermissionRequiredEvent implements LoaderEvent {
}
