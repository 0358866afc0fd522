package com.talrimex.telenormywallet;

import android.view.View;

/**
 * Builds the component of one view of a fragment.
 */
public interface ViewWithFragmentComponentBuilder {
    /**
     * Binds the fragment's view into the component; call it before build().
     */
    ViewWithFragmentComponentBuilder view(View view);

    ApplicationHiltComponents.ViewWithFragmentComponent build();
}
