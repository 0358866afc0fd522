package com.talrimex.telenormywallet;

import com.melrebex.app.sendmoney.ui.SendMoneyDetailsFragment;
import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects SendMoneyDetailsFragment from the fragment component
 * (ApplicationHiltComponents.FragmentComponent implements it).
 */
@OriginatingElement(topLevelClass = SendMoneyDetailsFragment.class)
@InstallIn(WalletComponent.class)
public interface FragmentInjector {

    void inject(SendMoneyDetailsFragment fragment);
}
