package com.talrimex.telenormywallet;

import java.util.Map;

/**
 * Creates the view-model factory maps of the activity and fragment components.
 */
public final class ViewModelFactoryMaps {
    private ViewModelFactoryMaps() {
    }

    public static ViewModelFactories.ViewModelFactoryMap create(Map<Class<?>, Boolean> keys,
            ViewModelComponentBuilder viewModelComponentBuilder) {
        // Only wraps the arguments. The key map is neither copied nor checked.
        return new ViewModelFactories.ViewModelFactoryMap(keys, viewModelComponentBuilder);
    }
}
