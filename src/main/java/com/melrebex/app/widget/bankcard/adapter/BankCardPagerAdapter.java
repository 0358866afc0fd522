/*
 * Turns a list of bank card items into pages, one per card plus a trailing add-card page, for a
 * base adapter whose view types are holder classes. getItemViewType picks a holder class for each
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches by
 * holder type to bindBankCard or bindAddCard. Clicks are forwarded to the inherited listener only
 * when one is set. The selectedPosition field acts as a scroll progress: setting it rebinds the
 * items, and each holder then moves and fades its views in proportion to it.
 */
package com.melrebex.app.widget.bankcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrebex.app.widget.SimpleListView;
import com.melrebex.app.widget.bankcard.BankCardView;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.talrimex.telenormywallet.AdapterViewHolders;
import com.talrimex.telenormywallet.BankCardItem;
import com.talrimex.telenormywallet.BaseListAdapter;
import com.talrimex.telenormywallet.FontHelper;
import com.talrimex.telenormywallet.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.Range;
import com.talrimex.telenormywallet.TransactionHistoryAdapter;

import java.util.List;

public class BankCardPagerAdapter extends BaseListAdapter<AdapterViewHolders.ViewHolder> {
    public static final Logger logger = Logger.getLogger(BankCardPagerAdapter.class);
    /**
     * Used as a progress value rather than an index. Both holders scale their translation by it,
     * and the card holder derives alpha from it divided by 100.
     */
    public int selectedPosition;


    public BankCardPagerAdapter(@Nullable final List<BankCardItem> items) {
        super(items);
    }

    @Nullable
    @Override
    public BankCardItem getItem(@Range(from = -1L) final int position) {
        // Position -1, an empty list, and position equal to the size all return null. For 3 cards,
        // position 3 is the add-card page and yields null.
        if (items.size() == 0 || items.size() == position || position == -1) {
            return null;
        }

        return items.get(position);
    }

    @Override
    public void setSelectedPosition(@Range(from = 0L) final int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every item is what pushes the new progress into each visible holder.
        notifyItemsChanged();
    }

    public final void bindAddCard(@NonNull final AddBankCardViewHolder viewHolder) {
        viewHolder.setTranslationProgress(selectedPosition);

        viewHolder.addBankCardView.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onAddCardClicked();
            }
        });
    }

    public final void bindBankCard(@NonNull final BankCardViewHolder viewHolder, final int position) {
        final Context context = viewHolder.bankCardView.getContext();
        final BankCardItem item = getItem(position);

        // Progress is applied before the null check, so a holder without an item still moves with
        // the scroll.
        viewHolder.setScrollProgress(selectedPosition);

        if (item == null) {
            return;
        }

        final BankCard card = (BankCard) item.getCard();

        viewHolder.bankCardView.setBankCard(card);
        viewHolder.bankCardView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onBankCardClicked(item);
            }
        });

        viewHolder.cardModification.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onModifyClicked(card);
            }
        });

        // Only the five most recent transactions are shown on the card
        final List allTransactions = item.getTransactions();
        // For 8 transactions this takes subList(0, 5), for 2 it takes subList(0, 2), and an empty
        // list stays empty. The result is a view backed by the item's list, not a copy.
        final List transactions = allTransactions.subList(0, Math.min(allTransactions.size(), 5));

        viewHolder.listView.setAdapter(new TransactionHistoryAdapter(context, transactions));
        viewHolder.historyButton.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onHistoryClicked(card);
            }
        });
    }

    // One extra item for the "add bank card" entry at the end
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    @NonNull
    public Class<?> getItemViewType(final int position) {
        // The add-card page is chosen for position equal to the size, for a null item, and for any
        // exception from the lookup. Every other position gets the bank card holder.
        if (items.size() == position) {
            return AddBankCardViewHolder.class;
        } else {
            try {
                final BankCardItem item = items.get(position);

                if (item == null) {
                    return AddBankCardViewHolder.class;
                }
            } catch (final Exception exception) {
                return AddBankCardViewHolder.class;
            }

            return BankCardViewHolder.class;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterViewHolders.ViewHolder viewHolder, final int position) {
        // Dispatch goes by the holder's class, not by the position, so it relies on
        // onCreateViewHolder having built the holder that getItemViewType asked for.
        boolean isAddBankCard = viewHolder instanceof AddBankCardViewHolder;

        if (isAddBankCard) {
            bindAddCard((AddBankCardViewHolder) viewHolder);
        } else {
            bindBankCard((BankCardViewHolder) viewHolder, position);
        }
    }

    @Override
    @NonNull
    public AdapterViewHolders.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final Class<AdapterViewHolders.ViewHolder> clazz) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (AddBankCardViewHolder.class.equals(clazz)) {
            final View view = inflater.inflate(R.layout.telenor_landing_add_bank_card_list_item, parent, false);
            return new AddBankCardViewHolder(view);
        } else {
            // Any class other than the add-card holder falls through to the bank card layout.
            final View view = inflater.inflate(R.layout.telenor_landing_bank_card_list_item, parent, false);
            final BankCardViewHolder bankCardViewHolder = new BankCardViewHolder(view);

            bankCardViewHolder.listView.setDividerView(R.layout.divider_white);

            return bankCardViewHolder;
        }
    }

    /**
     * Binds the annotated fields and reads three header dimensions in pixels, which subclasses use
     * for translation. The bank card holder does not extend this class and binds itself.
     */
    public static abstract class BaseViewHolder extends AdapterViewHolders.ViewHolder {
        public final int headerMaxHeight;
        public final int detailsCardHeight;
        public final int padding;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            final Context context = view.getContext();
            headerMaxHeight = context.getResources().getDimensionPixelSize(R.dimen.landing_header_max_height);
            detailsCardHeight = context.getResources().getDimensionPixelSize(R.dimen.landing_header_details_card_height);
            padding = context.getResources().getDimensionPixelSize(R.dimen.margin_16);
        }
    }

    public static class AddBankCardViewHolder extends BaseViewHolder {
        @BindView(R.id.add_bank_card)
        View addBankCardView;

        public AddBankCardViewHolder(View view) {
            super(view);
        }

        public void setTranslationProgress(@Range(from = 0L) int progress) {
            // Example: a header of 300px, a card of 180px and padding of 16px give a distance of
            // 104. Progress 100 then moves the view down 52px, and progress 200 moves it the full
            // 104px.
            int distance = headerMaxHeight - detailsCardHeight - padding;

            addBankCardView.setTranslationY(((float) distance / 200) * progress);
        }
    }

    public static class BankCardViewHolder extends AdapterViewHolders.ViewHolder {
        @BindView(R.id.card_view_details)
        View detailsView;
        @BindView(R.id.bank_card)
        BankCardView bankCardView;
        @BindView(R.id.card_details_history)
        TextView history;
        @BindView(R.id.card_details_history_button)
        ImageView historyButton;
        @BindView(R.id.card_details_modify)
        ImageView cardModification;
        @BindView(R.id.header_container)
        View headerContainer;
        @BindView(R.id.card_details_transaction_list)
        SimpleListView listView;
        public final int cardMargin;
        public final int cardPadding;

        public BankCardViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

            final Context context = view.getContext();

            history.setTypeface(FontHelper.getRegularTypeface(context));
            // getDimensionPixelOffset truncates the scaled value, whereas getDimensionPixelSize
            // rounds it and gives at least 1 for a nonzero dimension.
            cardMargin = context.getResources().getDimensionPixelOffset(R.dimen.landing_header_details_card_margin);
            cardPadding = context.getResources().getDimensionPixelSize(R.dimen.margin_16);
        }

        public void setScrollProgress(@Range(from = 0L) final int selectedPosition) {
            // Example: with progress 50, a card margin of 24px and padding of 16px, the details
            // view and modify button get alpha 0.5. The card and modify button move down 12px, and
            // the card moves right 8px. At progress 100 the offsets equal the full margin and
            // padding.
            final float detailsCardProgress = ((float) selectedPosition / 100);
            final float detailsCardMargin = (float) cardMargin / 100;
            final float bankCardMargin = ((float) cardPadding / 100);

            detailsView.setAlpha(detailsCardProgress);
            cardModification.setAlpha(detailsCardProgress);
            final float translationY = ((detailsCardMargin) * selectedPosition);
            bankCardView.setTranslationY(translationY);
            bankCardView.setTranslationX(bankCardMargin * selectedPosition);
            cardModification.setTranslationY(translationY);
        }
    }
}
