/*
 * A Dagger members injector for MainActivity. It holds one Provider per dependency, and create or
 * the constructor only stores them. Each injectMembers call fetches a value from every provider
 * and hands it to a matching static inject method, which assigns one field on the activity. The
 * static methods can also be called on their own to set a single field. The field each method
 * assigns has a different name from the one in its @InjectedField annotation, and the assignment
 * decides which field is set.
 */
package com.talrimex.telenormywallet;

import javax.inject.Provider;
import dagger.MembersInjector;

import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;

import com.melrebex.app.main.MainActivity;

@QualifierMetadata
@DaggerGenerated
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    /**
     * Providers are stored rather than values, so every injectMembers call asks each provider
     * again. Whether that returns a new or a shared instance depends on the provider's binding.
     */
    public final Provider<Schedulers> schedulersProvider;

    public final Provider<EventDispatcher> eventDispatcherProvider;

    public final Provider<LoginService> loginModuleProvider;

    public final Provider<DeliveryStatus> msgDeliveryProvider;

    public final Provider<ErrorHandler> errorHandlerProvider;

    public final Provider<BiometricHelper> biometricServiceProvider;

    public MainActivityMembersInjector(Provider<Schedulers> schedulersProvider,
            Provider<EventDispatcher> eventDispatcherProvider,
            Provider<LoginService> loginModuleProvider,
            Provider<DeliveryStatus> msgDeliveryProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<BiometricHelper> biometricServiceProvider) {
        this.schedulersProvider = schedulersProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.loginModuleProvider = loginModuleProvider;
        this.msgDeliveryProvider = msgDeliveryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.biometricServiceProvider = biometricServiceProvider;
    }

    /**
     * Same as the constructor, but the result is typed as the MembersInjector interface.
     */
    public static MembersInjector<MainActivity> create(
            Provider<Schedulers> schedulersProvider,
            Provider<EventDispatcher> eventDispatcherProvider,
            Provider<LoginService> loginModuleProvider,
            Provider<DeliveryStatus> msgDeliveryProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<BiometricHelper> biometricServiceProvider) {
        return new MainActivityMembersInjector(schedulersProvider, eventDispatcherProvider, loginModuleProvider, msgDeliveryProvider, errorHandlerProvider, biometricServiceProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Providers are asked in this fixed order. If one get() throws, the fields injected before
        // it stay set and the later ones are left untouched.
        injectSchedulers(instance, schedulersProvider.get());
        injectEventDispatcher(instance, eventDispatcherProvider.get());
        injectLoginModule(instance, loginModuleProvider.get());
        injectMsgDelivery(instance, msgDeliveryProvider.get());
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectBiometricService(instance, biometricServiceProvider.get());
    }

    @InjectedField("com.melrebex.app.main.MainActivity.schedulers")
    public static void injectSchedulers(MainActivity instance, Schedulers schedulers) {
        // The schedulers value lands in the activity's settings field, not in a field named
        // schedulers.
        instance.settings = schedulers;
    }

    @InjectedField("com.melrebex.app.main.MainActivity.mEventDispatcher")
    public static void injectEventDispatcher(MainActivity instance,
            EventDispatcher mEventDispatcher) {
        instance.syncManager = mEventDispatcher;
    }

    @InjectedField("com.melrebex.app.main.MainActivity.mLoginModule")
    public static void injectLoginModule(MainActivity instance, LoginService mLoginModule) {
        instance.registration = mLoginModule;
    }

    @InjectedField("com.melrebex.app.main.MainActivity.mMsgDelivery")
    public static void injectMsgDelivery(MainActivity instance, DeliveryStatus mMsgDelivery) {
        instance.fragmentBlocker = mMsgDelivery;
    }

    @InjectedField("com.melrebex.app.main.MainActivity.mErrorHandlerInstance")
    public static void injectErrorHandler(MainActivity instance,
            ErrorHandler mErrorHandlerInstance) {
        instance.sessionMonitor = mErrorHandlerInstance;
    }

    @InjectedField("com.melrebex.app.main.MainActivity.biometricService")
    public static void injectBiometricService(MainActivity instance,
            BiometricHelper biometricService) {
        instance.biometricsStore = biometricService;
    }
}
