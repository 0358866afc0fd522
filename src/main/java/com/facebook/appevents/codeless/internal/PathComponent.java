package com.facebook.appevents.codeless.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One step of a view path, read from its JSON form. (The Facebook SDK this package names is not
 * on the build's classpath.)
 */
public final class PathComponent {
    public final String className;
    public final int index;

    public PathComponent(JSONObject component) throws JSONException {
        className = component.getString("class_name");
        index = component.optInt("index", -1);
    }
}
