/*
 * Dagger factory that supplies a DeliveryStatus by calling provideDeliveryStatus on the held
 * LocalServicesModule each time get runs. It fails with NullPointerException if the module returns
 * null.
 */
package com.talrimex.telenormywallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The scope annotation carries singleton metadata, but this factory itself caches nothing.
 */
@ScopeInfo("javax.inject.Singleton")
@QualifierInfo
@GeneratedCode
public final class ProvidesSingletonFactory implements Factory<DeliveryStatus> {
  public final LocalServicesModule module;

  public ProvidesSingletonFactory(LocalServicesModule module) {
    this.module = module;
  }

  @Override
  public DeliveryStatus get() {
    return provideValue(module);
  }

  public static ProvidesSingletonFactory create(LocalServicesModule module) {
    return new ProvidesSingletonFactory(module);
  }

  public static DeliveryStatus provideValue(LocalServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryStatus());
  }
}
