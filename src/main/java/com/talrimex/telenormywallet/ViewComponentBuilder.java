package com.talrimex.telenormywallet;

import android.view.View;

/**
 * Builds the component of one view of an activity.
 */
public interface ViewComponentBuilder {
    /**
     * Returns this builder, so view and build can be chained.
     */
    ViewComponentBuilder view(View view);

    ApplicationHiltComponents.ViewComponent build();
}
