package com.talrimex.telenormywallet;

/**
 * Hands out the pieces of the injection graph that are not built by a module: the retained
 * lifecycle of each activity.
 */
public final class ComponentRegistry {
    /**
     * One shared instance; the class holds no state.
     */
    public static final ComponentRegistry INSTANCE = new ComponentRegistry();

    /** A new retained lifecycle, one for each retained activity component. */
    public ActivityRetainedService activityRetainedService() {
        // Returns a new instance on every call. The caller keeps the one that belongs to its
        // component.
        return new ActivityRetainedService();
    }

    /** Builder of the components registered here; it declares no members. */
    public interface Builder {
    }
}
