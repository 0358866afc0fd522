package com.talrimex.telenormywallet;

/**
 * The landing screen's data provider the graph injects into LandingFragment (its dataProvider; AppModule
 * builds a DefaultRequestRepository). Nothing in the first commit calls a member of it.
 */
public interface LandingDataProvider {
}
