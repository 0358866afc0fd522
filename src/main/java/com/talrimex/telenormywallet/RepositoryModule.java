package com.talrimex.telenormywallet;

import android.content.Context;

/**
 * Activity-level module of the graph for the landing screen: its model and card pager adapter.
 */
@ModuleComponent
public class RepositoryModule {

    public LandingModel provideActivityModel(Context context) {
        return new LandingModel(context);
    }

    /**
     * The adapter is given the LandingModel passed in, not a new one.
     */
    public CardPagerAdapter provideCardPagerAdapter(Context context, LandingModel model) {
        return new CardPagerAdapter(context, model);
    }
}
