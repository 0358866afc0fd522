/*
 * Holds a process-wide engine name and reports whether it marks a Unity runtime.
 */
package com.talrimex.telenormywallet;

public class UnityRuntime {
    public static final String UNITY_PREFIX = "Unity.";
    /**
     * Volatile so a name set on one thread is seen by readers on others.
     */
    public static volatile String engineName;

    public static String getEngineName() {
        return engineName;
    }

    public static boolean isUnityRuntime() {
        // Null-safe: returns false until a name is set, then checks the prefix.
        return engineName != null && engineName.startsWith(UNITY_PREFIX);
    }

    public static void setEngineName(String engineName) {
        UnityRuntime.engineName = engineName;
    }
}
