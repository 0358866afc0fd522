package com.talrimex.telenormywallet;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The facade elements (partner logos, product pictograms...) loaded from the facade elements url
 * and cached by CachedRemoteLoader.
 */
public class ConfigData implements Serializable {
    /**
     * Null when the JSON has no elements field, because Gson leaves absent fields unset.
     */
    public ArrayList<FacadeElement2> elements;

    public ArrayList<FacadeElement2> getElements() {
        return elements;
    }
}
