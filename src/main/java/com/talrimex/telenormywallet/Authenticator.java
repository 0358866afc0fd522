package com.talrimex.telenormywallet;

import android.content.Context;
import android.os.Bundle;

/**
 * Runs a card's 3-D Secure challenge with the given data; true when the cardholder passed it.
 * Blocks the calling thread until the challenge ends.
 */
public interface Authenticator {

    /**
     * Blocks until the challenge ends, so it must be called off the main thread.
     */
    boolean authenticate(Context context, Bundle bundle) throws Exception;
}
