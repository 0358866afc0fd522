package com.talrimex.telenormywallet;

@AndroidEntryPoint2
@ComponentAnnotation(
	topLevelClass = AppBaseFragment.class
)
@TargetComponent(WalletComponent.class)
public interface Injector {

    /**
     * Injection entry point for AppBaseFragment within WalletComponent.
     */
    void inject(AppBaseFragment target);
}
