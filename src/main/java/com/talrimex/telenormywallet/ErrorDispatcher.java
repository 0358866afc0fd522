package com.talrimex.telenormywallet;

import androidx.fragment.app.Fragment;

/**
 * The ErrorCallback that the app's ErrorHandler ("ErrorHandlerInstance") dispatches to: handles
 * each error with the wrapped callback, on the main thread.
 */
public class ErrorDispatcher implements ErrorCallback, ExceptionHandler {
    public final ErrorCallback callback;

    public ErrorDispatcher(ErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleError(Exception e) {
        onError(e);
        // Returns true at once; the callback runs later, posted to the main thread.
        return true;
    }

    @Override
    public void onError(final Exception e) {
        UiUtils.runOnUiThread(() -> callback.onError(e));
    }

    @Override
    public void onFragmentError(final Fragment fragment, final Exception e) {
        UiUtils.runOnUiThread(() -> callback.onFragmentError(fragment, e));
    }
}
