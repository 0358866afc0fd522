package com.talrimex.telenormywallet;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Creates, at most once, the component of one activity: from the application's graph, through a
 * retained component that holds the activity's saved-state holder.
 */
public final class ActivityComponentManager {
    public final Activity activity;
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked first read in generatedComponent sees a fully built component.
     */
    public volatile Object component;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Double-checked locking: only the first caller builds the component. Later calls return it
     * without taking the lock.
     */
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
        // Not synchronized. Within this class it is reached only through createComponent, under
        // componentLock.
        if (savedStateHandleHolder == null) {
            savedStateHandleHolder = new SavedStateHandleHolder(null);
        }
        return savedStateHandleHolder;
    }

    /**
     * The chain runs application component, then retained component with the saved-state holder,
     * then activity component, following each builder's parent.
     */
    public Object createComponent() {
        return ((BaseApplication) activity.getApplication()).generatedComponent()
                .retainedComponentBuilder()
                .setSavedStateHandleHolder(getSavedStateHandleHolder())
                .build()
                .activityComponentBuilder()
                .setActivity(activity)
                .build();
    }

    /**
     * The fragment component for a fragment of an injected activity: built from the host activity's
     * component (the activity holds it as an ApplicationComponentManager), as Hilt's
     * FragmentComponentManager does.
     */
    public static ApplicationHiltComponents.FragmentComponent fragmentComponent(Fragment fragment) {
        // Throws ClassCastException when the host activity is not an ApplicationComponentManager.
        Object activityComponent = ((ApplicationComponentManager) fragment.requireActivity()).generatedComponent();
        return ((ApplicationHiltComponents.ActivityComponent) activityComponent).fragmentAccess()
                .fragment(fragment)
                .build();
    }
}
