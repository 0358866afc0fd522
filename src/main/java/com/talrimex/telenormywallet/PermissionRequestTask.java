package com.talrimex.telenormywallet;

/**
 * Asks for a permission request code off the caller's path and hands it to onResult on the main
 * thread.
 */
public abstract class PermissionRequestTask {
    public static final int REQUEST_CODE = 1001;

    public abstract void onResult(int result);

    public void execute() {
        // onResult always receives REQUEST_CODE (1001), and it runs on the UI thread instead of
        // being called directly.
        UiUtils.runOnUiThread(() -> onResult(REQUEST_CODE));
    }
}
