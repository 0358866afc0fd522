/*
 * Parses one JSON match specification into a name, a value, a list of path components and a path
 * type.
 */
package com.talrimex.telenormywallet;

import com.facebook.appevents.codeless.internal.PathComponent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ElementMatchSpec {
    public static final String KEY_NAME = "name";
    public static final String KEY_VALUE = "value";
    public static final String KEY_PATH = "path";

    public final String name;
    public final String value;
    public final List<PathComponent> path;
    public final String pathType;

    public ElementMatchSpec(JSONObject spec) throws JSONException {
        // The name is required, and getString throws JSONException when it is missing, while value
        // falls back to optString's default.
        name = spec.getString(KEY_NAME);
        value = spec.optString(KEY_VALUE);
        ArrayList<PathComponent> p = new ArrayList();
        JSONArray pathArray = spec.optJSONArray(KEY_PATH);
        // A missing path array yields an empty list rather than null. Each entry must be a JSON
        // object, or getJSONObject throws.
        if(pathArray != null) {
            for (int i = 0; i < pathArray.length(); ++i) {
                p.add(new PathComponent(pathArray.getJSONObject(i)));
            }
        }
        this.path = p;
        // Set up the default path type as absolute
        pathType = spec.optString("path_type", "absolute");
    }
}
