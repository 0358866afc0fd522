/*
 * Keeps a string map by reference; getValues returns that same map object.
 */
package com.talrimex.telenormywallet;

import java.util.Map;

public class ParamsHolder {

    public final Map<String, String> values;

    public ParamsHolder(Map<String, String> values)
    {
        this.values = values;
    }

    public Map<String, String> getValues()
    {
        return values;
    }

}
