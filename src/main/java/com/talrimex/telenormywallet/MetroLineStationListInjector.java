package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.MetroLineStationListFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects MetroLineStationListFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 */
@OriginatingElement(topLevelClass = MetroLineStationListFragment.class)
@InstallIn(WalletComponent.class)
public interface MetroLineStationListInjector {

    /**
     * Fills the fragment's injected members in place; unlike NearestMetroStationListInjector,
     * nothing is returned.
     */
    void injectMetroLineStationListFragment(MetroLineStationListFragment fragment);
}
