package com.talrimex.telenormywallet;

/**
 * Receives the browser values gathered for a 3-D Secure challenge (ThreeDSecureBrowser).
 */
public interface ChallengeCallback {

    /**
     * params holds the collected key/value pairs of one challenge.
     */
    void onResult(ChallengeParams params);
}
