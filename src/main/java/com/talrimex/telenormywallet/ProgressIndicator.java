package com.talrimex.telenormywallet;

/**
 * A progress UI that can be shown or hidden, at once or after a delay.
 */
public interface ProgressIndicator {
    void setVisible(boolean visible);

    /**
     * Same as setVisible, but applied after delayMillis milliseconds.
     */
    void setVisibleDelayed(boolean visible, long delayMillis);
}
