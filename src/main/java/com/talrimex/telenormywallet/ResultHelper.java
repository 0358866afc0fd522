package com.talrimex.telenormywallet;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;
import org.jetbrains.annotations.NotNull;

public final class ResultHelper {
    /**
     * Resolves with a null value and passes result through as the options.
     */
    public static final void resolveVoid(@NotNull ActivityResultLauncher<Void> bridgePromise, @Exported ActivityOptionsCompat result){
        bridgePromise.launch(null, result);
    }

    // Default-argument variant: bit 0 of n drops the passed options.
    public static void resolveVoidWithDefault(ActivityResultLauncher bridgePromise, ActivityOptionsCompat result, int n, Object o){
        // For example, n = 3 launches with null options, while n = 2 keeps the passed ones.
        if ((n & 1) != 0){
            result = null;
        }
        resolveVoid(bridgePromise, result);
    }

    @kotlin.jvm.JvmName(name = "launchUnit")
    public static final void resolveUnit(@NotNull ActivityResultLauncher<kotlin.Unit> bridgePromise, @Exported ActivityOptionsCompat result){
        // The value is kotlin.Unit.INSTANCE rather than null.
        bridgePromise.launch(kotlin.Unit.INSTANCE, result);
    }

    // Default-argument variant: bit 0 of n drops the passed options.
    public static void resolveUnitWithDefault(ActivityResultLauncher bridgePromise, ActivityOptionsCompat result, int n, Object o){
        if ((n & 1) != 0){
            result = null;
        }

        resolveUnit(bridgePromise, result);
    }
}
