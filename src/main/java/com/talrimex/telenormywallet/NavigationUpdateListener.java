package com.talrimex.telenormywallet;

/**
 * Told when the back stack was popped, so the host refreshes its title and navigation.
 */
public interface NavigationUpdateListener {
    /**
     * Called after the pop, once the back stack has already changed.
     */
    void onBackStackPopped();
}
