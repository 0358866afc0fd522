package com.talrimex.telenormywallet;

import android.content.Intent;

/**
 * Both methods take the listener itself, and neither accepts null.
 */
public interface IntentListenerRegistry {
	void addOnNewIntentListener(@NeverNull ValueConsumer<Intent> newIntentListener);

	void removeOnNewIntentListener(@NeverNull ValueConsumer<Intent> listener);
}
