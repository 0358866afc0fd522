package com.talrimex.telenormywallet;

import androidx.activity.result.ActivityResultRegistry;
import androidx.annotation.NonNull;

/**
 * Owner of an {@link ActivityResultRegistry}.
 */
public interface ActivityResultRegistryOwner {

    /**
     * Returns the {@link ActivityResultRegistry} of this owner.
     *
     * @return an {@link ActivityResultRegistry} that can be used to register activity result
     * callbacks or launch intents.
     */
    @NonNull
    ActivityResultRegistry getActivityResultRegistry();
}
