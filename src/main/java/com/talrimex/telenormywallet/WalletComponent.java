package com.talrimex.telenormywallet;

import dagger.hilt.android.scopes.FragmentScoped;

/**
 * Component bridge.
 */
@FragmentScoped
@DefineComponent(parent = ComponentModule.class)
public interface WalletComponent
{
}
