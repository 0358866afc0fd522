package com.talrimex.telenormywallet;

import android.content.Context;

/**
 * The landing card pager's adapter that the graph builds per activity (RepositoryModule) and hands
 * to the landing data provider. Nothing in the first commit reads a member of it.
 */
public class CardPagerAdapter {

    public final Context context;
    public final LandingModel model;

    /**
     * Keeps the context and landing model it is given; neither field is checked for null.
     */
    public CardPagerAdapter(Context context, LandingModel model) {
        this.context = context;
        this.model = model;
    }
}
