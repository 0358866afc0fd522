package com.talrimex.telenormywallet;

import android.app.Activity;

/**
 * Creates, at most once, the component of one activity: from the application's graph, through a
 * retained component that holds the activity's saved-state holder.
 */
public final class ActivityComponentManager {
    public final Activity activity;
    public final Object componentLock = new Object();
    public volatile Object component;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public SavedStateHandleHolder getSavedStateHandleHolder() {
        if (savedStateHandleHolder == null) {
            savedStateHandleHolder = new SavedStateHandleHolder(null);
        }
        return savedStateHandleHolder;
    }

    public Object createComponent() {
        return ((BaseApplication) activity.getApplication()).generatedComponent()
                .retainedComponentBuilder()
                .setSavedStateHandleHolder(getSavedStateHandleHolder())
                .build()
                .activityComponentBuilder()
                .setActivity(activity)
                .build();
    }
}
