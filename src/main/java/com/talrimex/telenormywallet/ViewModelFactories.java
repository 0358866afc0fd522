package com.talrimex.telenormywallet;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

/**
 * The view-model factories of activities and fragments. The graph binds no view model (its
 * view-model maps are empty), so the default factory serves every view model.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
        // The activity is not used. The delegate is returned unchanged because no view model has
        // its own binding.
        return delegateFactory;
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment,
            ViewModelProvider.Factory delegateFactory) {
        // The fragment is not used either, so fragments get the delegate factory as is.
        return delegateFactory;
    }

    /**
     * The view models an activity or fragment component can build, by class, with the builder of
     * their component.
     */
    public static final class ViewModelFactoryMap {
        public final Map<Class<?>, Boolean> keys;
        public final ViewModelComponentBuilder viewModelComponentBuilder;

        /**
         * Both arguments are stored as given. The map is not copied, so later changes to it show
         * through.
         */
        public ViewModelFactoryMap(Map<Class<?>, Boolean> keys,
                ViewModelComponentBuilder viewModelComponentBuilder) {
            this.keys = keys;
            this.viewModelComponentBuilder = viewModelComponentBuilder;
        }
    }
}
