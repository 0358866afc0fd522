package com.talrimex.telenormywallet;

import android.os.Bundle;

/**
 * Posted when push delivery of MobCom messages is switched on or off; carries the push extras.
 */
public class PushEvent implements LoaderEvent {
    /**
     * The push extras, kept as given to the constructor.
     */
    public final Bundle extras;

    public PushEvent(Bundle extras) {
        this.extras = extras;
    }
}
