package com.talrimex.telenormywallet;

@AndroidEntryPoint2
@ComponentAnnotation(
	topLevelClass = InjectionTarget.class
)
@TargetComponent(WalletComponent.class)
public interface Injector {

    /**
     * Injection entry point for InjectionTarget within WalletComponent.
     */
    void inject(InjectionTarget target);
}
