package com.talrimex.telenormywallet;

import javax.inject.Provider;

import androidx.recyclerview.widget.RecyclerView;

@QualifierMetadataMarker
@GeneratedCode
public final class CardMembersInjector<VH extends RecyclerView.ViewHolder> implements InstanceInjector<BaseCard<VH>> {
    public final Provider<SchedulerProvider> schedulersProvider;

    public CardMembersInjector(Provider<SchedulerProvider> schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    public static <VH extends RecyclerView.ViewHolder> InstanceInjector<BaseCard<VH>> create(Provider<SchedulerProvider> schedulersProvider) {
        return new CardMembersInjector<VH>(schedulersProvider);
    }

    @Override
    public void injectMembers(BaseCard<VH> instance) {
        // get() runs on every injection, so each card receives whatever the provider returns at
        // that moment.
        injectSchedulers(instance, schedulersProvider.get());
    }

    @FieldSignature("com.melrebex.app.telenor.landing.ui.cards.BaseCard.schedulers")
    public static <VH extends RecyclerView.ViewHolder> void injectSchedulers(BaseCard<VH> instance, SchedulerProvider schedulers) {
        instance.schedulers = schedulers;
    }
}
