package com.talrimex.telenormywallet;

public final class ResultHelper {
    /**
     * Resolves with a null value and passes result through as the options.
     */
    public static final void resolveVoid(@NotNull Launcher<Void> bridgePromise, @Exported LaunchOptions result){
        bridgePromise.launch(null, result);
    }

    // Default-argument variant: bit 0 of n drops the passed options.
    public static void resolveVoidWithDefault(Launcher bridgePromise, LaunchOptions result, int n, Object o){
        // For example, n = 3 launches with null options, while n = 2 keeps the passed ones.
        if ((n & 1) != 0){
            result = null;
        }
        resolveVoid(bridgePromise, result);
    }

    @JvmName(name = "launchUnit")
    public static final void resolveUnit(@NotNull Launcher<KotlinUnit> bridgePromise, @Exported LaunchOptions result){
        // The value is KotlinUnit.INSTANCE rather than null.
        bridgePromise.launch(KotlinUnit.INSTANCE, result);
    }

    // Default-argument variant: bit 0 of n drops the passed options.
    public static void resolveUnitWithDefault(Launcher bridgePromise, LaunchOptions result, int n, Object o){
        if ((n & 1) != 0){
            result = null;
        }

        resolveUnit(bridgePromise, result);
    }
}
