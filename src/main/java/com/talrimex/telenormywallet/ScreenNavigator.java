package com.talrimex.telenormywallet;

/**
 * Goes back one screen.
 */
public interface ScreenNavigator {
    /**
     * What happens when there is no earlier screen is up to the implementation.
     */
    void goBack();
}
