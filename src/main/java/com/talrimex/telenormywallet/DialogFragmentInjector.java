/*
 * Dagger members injector that fills the schedulers and errorHandler fields of a BaseFragment4
 * from two providers. create builds the injector from the providers. injectMembers asks each
 * provider for an instance and assigns it through the static setters, whose annotations name the
 * target fields. The setters write the fields directly, so those fields must stay visible to this
 * package.
 */
package com.talrimex.telenormywallet;

import javax.inject.Provider;
import dagger.MembersInjector;

@ScopeAnnotation
@InjectorMetadata
public final class DialogFragmentInjector implements MembersInjector<BaseFragment4> {

    public final Provider<Schedulers> schedulersProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;

    public DialogFragmentInjector(Provider<Schedulers> schedulersProvider,
                                  Provider<ErrorHandler> errorHandlerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<BaseFragment4> create(
            Provider<Schedulers> schedulersProvider,
            Provider<ErrorHandler> errorHandlerProvider) {

        return new DialogFragmentInjector(schedulersProvider, errorHandlerProvider);
    }

    @InjectedMember("com.melrebex.app.utils.BaseDaggerDialogFragment.errorHandlerInstance")
    public static void setErrorHandlerInstance(BaseFragment4 instance, ErrorHandler errorHandlerInstance) {
        instance.errorHandler = errorHandlerInstance;
    }

    @InjectedMember("com.melrebex.app.utils.BaseDaggerDialogFragment.schedulers")
    public static void setSchedulers(BaseFragment4 instance, Schedulers schedulers) {
        instance.schedulers = schedulers;
    }

    @Override
    public void injectMembers(BaseFragment4 instance) {
        // The providers are queried on every injection, so whether fragments share a Schedulers or
        // ErrorHandler instance depends on how each provider is scoped.
        setSchedulers(instance, schedulersProvider.get());
        setErrorHandlerInstance(instance, errorHandlerProvider.get());
    }
}
