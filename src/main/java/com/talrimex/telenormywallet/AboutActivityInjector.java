package com.talrimex.telenormywallet;

import com.melrebex.app.about.AboutActivity;

/**
 * Injects AboutActivity; the activity component implements it.
 */
public interface AboutActivityInjector {
    /**
     * Nothing is returned, so injection works on the given activity in place.
     */
    void injectAboutActivity(AboutActivity activity);
}
