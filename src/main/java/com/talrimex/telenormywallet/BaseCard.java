package com.talrimex.telenormywallet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import javax.inject.Inject;

/**
 * A card of the landing list: shows its landing item in a view holder it creates.
 */
public abstract class BaseCard<VH extends RecyclerView.ViewHolder> {

    /**
     * Set by field injection, so it is still null in the constructor and until the card is
     * injected.
     */
    @Inject
    public Schedulers schedulers;

    public LandingItem item;

    public abstract void bindViewHolder(@NonNull VH holder);

    @NonNull
    public abstract VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);
}
