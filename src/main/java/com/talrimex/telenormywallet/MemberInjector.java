/*
 * Declares one method that injects dependencies into a BaseFragment4.
 */
package com.talrimex.telenormywallet;

@OriginatingClass(topLevelClass = BaseFragment4.class)
@InstalledIn(WalletComponent.class)
@AndroidEntryPoint2
public interface MemberInjector {
    void inject(BaseFragment4 baseFragment);
}
