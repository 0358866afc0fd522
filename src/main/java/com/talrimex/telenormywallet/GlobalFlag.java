/*
 * Holds one process-wide boolean in a static field, starting false. INSTANCE's accessors read and
 * write that shared field.
 */
package com.talrimex.telenormywallet;

import org.jetbrains.annotations.NotNull;

public final class GlobalFlag {

    @NotNull
    public static final GlobalFlag INSTANCE = new GlobalFlag();
    public static boolean flag = false;

    public final boolean isFlag() {
        return flag;
    }

    public final void setFlag(boolean flag) {
        GlobalFlag.flag = flag;
    }
}
