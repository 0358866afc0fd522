package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.NearestMetroStationListFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects NearestMetroStationListFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 * Returns the fragment it was given, as the graph's injecting method does.
 */
@OriginatingElement(topLevelClass = NearestMetroStationListFragment.class)
@InstallIn(WalletComponent.class)
public interface NearestMetroStationListInjector {

    /**
     * Returns a value, unlike MetroLineStationListInjector's injecting method; callers may ignore
     * it and keep using their own reference.
     */
    NearestMetroStationListFragment injectNearestMetroStationListFragment(NearestMetroStationListFragment fragment);
}
