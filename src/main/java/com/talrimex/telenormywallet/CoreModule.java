package com.talrimex.telenormywallet;

/**
 * The core module (registered as "CoreModule"): takes the id of the user who registers or signs in.
 */
public interface CoreModule {
    void setUserId(String userId);
}
