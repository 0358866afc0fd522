package com.talrimex.telenormywallet;

/**
 * Component bridge.
 */
@FragmentScoped
@DefineComponent(parent = ComponentModule.class)
public interface WalletComponent
{
}
