/*
 * Lets callers register and unregister Consumer callbacks that receive Intent objects delivered as
 * new intents.
 */
package com.talrimex.telenormywallet;

import androidx.core.util.Consumer;

import android.content.Intent;
import androidx.annotation.NonNull;

public interface IntentListenerRegistry {
	void addOnNewIntentListener(@NonNull Consumer<Intent> newIntentListener);

	void removeOnNewIntentListener(@NonNull Consumer<Intent> listener);
}
