package com.talrimex.telenormywallet;

/**
 * Whether biometric PIN entry is switched off for this app: the app setting "BiometricsDisabled"
 * (false when the settings or the key are absent).
 */
public class BiometricConfig {
    public boolean isDisabled() {
        SettingsStore settings = ServiceLocator.get("AppSettings");
        // If the settings are missing or hold no key, the result is false, so biometrics stay
        // enabled by default.
        return settings != null && settings.getBoolean("BiometricsDisabled", false);
    }
}
