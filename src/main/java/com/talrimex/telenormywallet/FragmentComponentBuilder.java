package com.talrimex.telenormywallet;

import androidx.fragment.app.Fragment;

/**
 * Builds the component of one fragment.
 */
public interface FragmentComponentBuilder {
    /**
     * Hands over the fragment the new component is built for, then chains to build.
     */
    FragmentComponentBuilder fragment(Fragment fragment);

    ApplicationHiltComponents.FragmentComponent build();
}
