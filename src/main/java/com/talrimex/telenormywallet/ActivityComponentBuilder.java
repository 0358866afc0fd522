package com.talrimex.telenormywallet;

import android.app.Activity;

/**
 * Builds the component of one activity.
 */
public interface ActivityComponentBuilder {
    /**
     * build() makes the ActivityComponent for the activity set here.
     */
    ActivityComponentBuilder setActivity(Activity activity);

    ApplicationHiltComponents.ActivityComponent build();
}
