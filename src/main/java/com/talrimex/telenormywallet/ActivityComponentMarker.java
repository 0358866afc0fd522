/*
 * Empty marker class whose annotation names Hilt's ActivityComponent.
 */
package com.talrimex.telenormywallet;

@ComponentClasses(
        component = "dagger.hilt.android.components.ActivityComponent"
)
public class ActivityComponentMarker {
    public ActivityComponentMarker() {

    }
}
