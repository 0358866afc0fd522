package com.talrimex.telenormywallet;

import android.content.Context;

/**
 * The landing screen's model that the graph builds per activity (RepositoryModule) and hands to the
 * card pager adapter. Nothing in the first commit reads a member of it.
 */
public class LandingModel {

    public final Context context;

    /**
     * Keeps whatever Context it is given, for as long as this model lives.
     */
    public LandingModel(Context context) {
        this.context = context;
    }
}
