/*
 * Holds state kept across a configuration change: retained fragments, a nested state for each
 * child keyed by string, and ViewModelStores keyed by string, so childNonConfigs forms a tree. Any
 * of the three parts may be null, and the class only stores and returns them.
 */
package com.talrimex.telenormywallet;

import androidx.lifecycle.ViewModelStore;
import androidx.fragment.app.Fragment;

import java.util.Collection;
import java.util.Map;
import androidx.annotation.Nullable;

@Deprecated
public class FragmentNonConfigState {

    @Nullable
    public final Collection<Fragment> fragments;
    @Nullable
    public final Map<String, FragmentNonConfigState> childNonConfigs;
    @Nullable
    public final Map<String, ViewModelStore> viewModelStores;

    public FragmentNonConfigState(@Nullable Collection<Fragment> fragments, @Nullable Map<String, FragmentNonConfigState> childNonConfigs, @Nullable Map<String, ViewModelStore> viewModelStores) {
        this.fragments = fragments;
        this.childNonConfigs = childNonConfigs;
        this.viewModelStores = viewModelStores;
    }

    @Nullable
    public Map<String, FragmentNonConfigState> getChildNonConfigs() {
        return this.childNonConfigs;
    }

    @Nullable
    public Collection<Fragment> getFragments() {
        return this.fragments;
    }

    @Nullable
    public Map<String, ViewModelStore> getViewModelStores() {
        return this.viewModelStores;
    }

    /**
     * Returns false when no fragment collection was stored; otherwise the answer is the
     * collection's own contains.
     */
    public boolean containsFragment(Fragment fragment) {
        Collection<Fragment> fragments = this.fragments;
        return fragments == null ? false : fragments.contains(fragment);
    }
}
