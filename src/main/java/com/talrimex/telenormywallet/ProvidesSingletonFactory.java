package com.talrimex.telenormywallet;

@ScopeInfo("javax.inject.Singleton")
@QualifierInfo
@GeneratedCode
public final class ProvidesSingletonFactory implements ProviderOf<DeliveryStatus> {
  public final ApiModule module;

  public ProvidesSingletonFactory(ApiModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again, because this factory keeps no instance of its own.
   */
  @Override
  public DeliveryStatus get() {
    return provideValue(module);
  }

  public static ProvidesSingletonFactory create(ApiModule module) {
    return new ProvidesSingletonFactory(module);
  }

  public static DeliveryStatus provideValue(ApiModule instance) {
    return ProvisionChecks.requireProvided(instance.provideDeliveryStatus());
  }
}
