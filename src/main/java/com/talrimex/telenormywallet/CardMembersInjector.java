/*
 * Dagger members injector that sets the schedulers field on any BaseCard. The instance method
 * takes a value from the provider on each injectMembers call, while the static injectSchedulers
 * lets generated code assign a Schedulers it already holds.
 */
package com.talrimex.telenormywallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import androidx.recyclerview.widget.RecyclerView;

@QualifierMetadataMarker
@GeneratedCode
public final class CardMembersInjector<VH extends RecyclerView.ViewHolder> implements MembersInjector<BaseCard<VH>> {
    public final Provider<Schedulers> schedulersProvider;

    public CardMembersInjector(Provider<Schedulers> schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    public static <VH extends RecyclerView.ViewHolder> MembersInjector<BaseCard<VH>> create(Provider<Schedulers> schedulersProvider) {
        return new CardMembersInjector<VH>(schedulersProvider);
    }

    @Override
    public void injectMembers(BaseCard<VH> instance) {
        // The provider is queried on every injection, so whether cards share one Schedulers
        // depends on how the provider is bound.
        injectSchedulers(instance, schedulersProvider.get());
    }

    @FieldSignature("com.melrebex.app.telenor.landing.ui.cards.BaseCard.schedulers")
    public static <VH extends RecyclerView.ViewHolder> void injectSchedulers(BaseCard<VH> instance, Schedulers schedulers) {
        instance.schedulers = schedulers;
    }
}
