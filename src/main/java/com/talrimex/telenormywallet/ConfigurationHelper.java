/*
 * Writes the given mode straight into a Configuration's colorMode field.
 */
package com.talrimex.telenormywallet;

import android.content.res.Configuration;

public final class ConfigurationHelper
{
    public static void setColorMode (Configuration configuration, int mode)
    {
        configuration.colorMode = mode;
    }
}
