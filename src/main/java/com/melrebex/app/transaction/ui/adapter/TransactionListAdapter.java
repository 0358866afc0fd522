/*
 * Shows a mixed list of transaction records in a RecyclerView, using one row layout that is filled
 * differently for each record class. getItemViewType maps each item's runtime class to a ViewTypes
 * code, and onCreateViewHolder turns that code into the matching holder subclass. onBindViewHolder
 * then hands the item to that holder's bind, which fills the type icon, status icon, amount,
 * detail and date views. The list and the click listener are set from outside; a null list counts
 * as empty, and a row click is forwarded with the position and item the row was bound with.
 */
package com.melrebex.app.transaction.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrebex.app.transaction.TransactionStatus;
import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendTransaction;
import com.talrimex.telenormywallet.AttachStateListener;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.FontHelper;
import com.talrimex.telenormywallet.MoneySendFormatter;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.PaymentDetails3;
import com.talrimex.telenormywallet.PaymentTransaction;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceDescriptorFactory;
import com.talrimex.telenormywallet.ServiceTransaction;
import com.talrimex.telenormywallet.TransactionDescriptor;
import com.talrimex.telenormywallet.TransactionFormatter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class TransactionListAdapter
        extends RecyclerView.Adapter<TransactionListAdapter.BaseTransactionViewHolder> {

    /**
     * These are the codes returned by getItemViewType; 0 is the fallback for null or unrecognised
     * items and selects the plain base holder.
     */
    public static class ViewTypes {
        public final static int TYPE_PAYMENT = 1001;
        public final static int TYPE_SERVICE = 1003;
        public final static int TYPE_MONEY_SEND = 1004;
        public final static int TYPE_MERCHANT = 1005;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }

    /**
     * Held by reference exactly as passed to setItems; null means there are no rows.
     */
    public List<Object> items;

    public OnItemClickListener listener;

    /**
     * Returns null when no list is set or when the element itself is null; a position outside the
     * list makes List.get throw.
     */
    @Nullable
    public Object getItem(int position) {

        if (items == null) {
            return null;
        }

        return items.get(position);
    }

    /**
     * Without a listener the click is dropped, and the view argument is not passed on.
     */
    public final void dispatchItemClick(int position, Object item, View view) {

        if (this.listener != null) {
            this.listener.onItemClick(position, item);
        }
    }

    @Override
    public int getItemCount() {

        if (this.items == null) {
            return 0;
        } else {
            return this.items.size();
        }
    }

    /**
     * Checks run in this order, so an object of more than one listed type takes the first match;
     * for example, an item that is both a PaymentTransaction and a ServiceTransaction gets
     * TYPE_PAYMENT. Anything else, including null, yields 0.
     */
    @Override
    public int getItemViewType(int position) {

        int viewType = 0;

        if (this.items == null) {
            return viewType;
        }

        Object item = getItem(position);

        if (item == null) {
            return viewType;
        } else if (item instanceof PaymentTransaction) {
            return ViewTypes.TYPE_PAYMENT;
        } else if (item instanceof MastercardMoneySendTransaction) {
            return ViewTypes.TYPE_MONEY_SEND;
        } else if (item instanceof IntegratedMerchantProcess) {
            return ViewTypes.TYPE_MERCHANT;
        } else if (item instanceof ServiceTransaction) {
            return ViewTypes.TYPE_SERVICE;
        } else {
            return viewType;
        }
    }

    @Override
    public void onBindViewHolder(BaseTransactionViewHolder holder, int position) {

        Object item = getItem(position);
        // The holder's type parameter is not fixed here, so bind is called unchecked; the item
        // matches the holder only because both come from getItemViewType for this position.
        holder.bind(item);
        // The lambda captures the position and item from this bind, so a click reports the values
        // the row was last bound with.
        holder.itemView.setOnClickListener((View view) -> {
            this.dispatchItemClick(position, item, view);
        });
    }

    /**
     * Every view type inflates the same transaction_list_row layout and applies fonts before a
     * holder binds its views; only the holder class differs. Code 0, or any unknown code, gets a
     * BaseTransactionViewHolder whose bind does nothing.
     */
    @Override
    public BaseTransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final BaseTransactionViewHolder holder;
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.transaction_list_row, parent, false);
        FontHelper.applyFontRecursively(itemView, context);

        switch (viewType) {
            case ViewTypes.TYPE_PAYMENT:
                holder = new PaymentViewHolder(itemView);
                break;
            case ViewTypes.TYPE_SERVICE:
                holder = new ServiceViewHolder(itemView);
                break;
            case ViewTypes.TYPE_MONEY_SEND:
                holder = new MoneySendViewHolder(itemView);
                break;
            case ViewTypes.TYPE_MERCHANT:
                holder = new MerchantViewHolder(itemView);
                break;
            default:
                holder = new BaseTransactionViewHolder(itemView);
        }

        return holder;
    }

    /**
     * Replaces the whole list and refreshes every row; no per-item change notifications are sent.
     */
    public void setItems(List<Object> items) {

        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.listener = listener;
    }

    /**
     * Binds the five shared row views through ButterKnife in its constructor, and subclasses fill
     * them in bind.
     */
    public static class BaseTransactionViewHolder<T> extends RecyclerView.ViewHolder {

        public final Context context;

        @BindView(R.id.type)
        ImageView typeView;
        @BindView(R.id.status)
        ImageView statusView;
        @BindView(R.id.amount)
        TextView amountView;
        @BindView(R.id.detail)
        TextView detailView;
        @BindView(R.id.date)
        TextView dateView;

        public BaseTransactionViewHolder(View itemView) {
            super(itemView);
            // This must run before statusView is used on the next line, because the fields stay
            // null until they are bound.
            ButterKnife.bind(this, itemView);
            statusView.addOnAttachStateChangeListener(AttachStateListener.INSTANCE);
            this.context = itemView.getContext();
        }

        /**
         * Left empty, so rows for unrecognised items keep whatever the inflated layout shows.
         */
        public void bind(T item) {

        }
    }

    /*
     * Delegating View Holders.
     */

    public static class MoneySendViewHolder extends BaseTransactionViewHolder<MastercardMoneySendTransaction> {

        public MoneySendViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(MastercardMoneySendTransaction item) {

            typeView.setImageResource(R.drawable.ic_trx_type_moneysend);

            int statusResId = MoneySendFormatter.getStatusIconRes(item.getStatus());
            statusView.setVisibility(View.VISIBLE);
            statusView.setImageResource(statusResId);

            // The amount is formatted with the currency code that Formatter reads from the
            // context, not one taken from the item, and the result then passes through
            // orNotAvailable.
            BigDecimal amount = item.getAmount().mAmount;
            String localCurrency = Formatter.getCurrencyCode(context);
            String currencyAmount = Formatter.formatCurrency(amount, localCurrency);
            amountView.setText(Formatter.orNotAvailable(context, currencyAmount));

            detailView.setText(MoneySendFormatter.getTransactionTypeRes(item));

            String dateTime = Formatter.formatDateFull(context, item.getInitDate());
            dateView.setText(dateTime);
        }
    }

    public static class MerchantViewHolder extends BaseTransactionViewHolder<IntegratedMerchantProcess> {

        public MerchantViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(IntegratedMerchantProcess item) {

            // The process type string is resolved first and then mapped to an icon resource, both
            // through TransactionFormatter.
            String type = TransactionFormatter.getTransactionType(item);

            int typeResId = TransactionFormatter.getTypeIconRes(type);
            typeView.setImageResource(typeResId);

            TransactionStatus status = TransactionFormatter.getTransactionStatus(item);
            int statusResId = TransactionFormatter.getStatusIcon(this.context, status);
            statusView.setVisibility(View.VISIBLE);
            statusView.setImageResource(statusResId);

            Date transactionDate = TransactionFormatter.getProcessDate(item);
            String date = Formatter.formatDate(context, transactionDate);
            dateView.setText(date);

            // The amount text comes preformatted from TransactionFormatter and is set as it is,
            // without orNotAvailable.
            String paymentAmount = TransactionFormatter.getFormattedProcessAmount(item);
            amountView.setText(paymentAmount);

            // A missing merchant record gives a null detail, handed to orNotAvailable as is.
            String detail = (item.getMerchantData() != null) ? item.getMerchantData().getTerminalName() : null;
            detailView.setText(Formatter.orNotAvailable(context, detail));
        }
    }

    public static class PaymentViewHolder extends BaseTransactionViewHolder<PaymentTransaction> {

        public PaymentViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(PaymentTransaction item) {

            int typeResId = TransactionFormatter.getTypeIconForTransaction(item);
            typeView.setImageResource(typeResId);

            TransactionStatus status = TransactionFormatter.resolveStatus(item);
            int statusResId = TransactionFormatter.getStatusIcon(context, status);
            statusView.setVisibility(View.VISIBLE);
            statusView.setImageResource(statusResId);

            Date transactionDate = TransactionFormatter.getPaymentDate(item);
            String date = Formatter.formatDate(context, transactionDate);
            dateView.setText(date);

            String paymentAmount = TransactionFormatter.getFormattedAmount(context, item);
            amountView.setText(paymentAmount);

            // The detail comes from the PaymentData entry: a PaymentDetails3 that is also an
            // ExtendedPayment gives displayName, any other ExtendedPayment gives description, and
            // a missing entry or any other class gives null, which goes to orNotAvailable.
            Object paymentData = item.data.get("PaymentData");
            String detail = (paymentData instanceof ExtendedPayment) ?
                    (paymentData instanceof PaymentDetails3) ?
                            ((PaymentDetails3) paymentData).displayName :
                            ((ExtendedPayment) paymentData).description :
                    null;
            detailView.setText(Formatter.orNotAvailable(context, detail));
        }
    }

    public static class ServiceViewHolder extends BaseTransactionViewHolder<ServiceTransaction> {

        public ServiceViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ServiceTransaction item) {

            TransactionDescriptor transactionDescriptor =
                    new ServiceDescriptorFactory(context).create(item);

            // getSummary stands in when getAmount is null. With an amount, the amount column shows
            // it, the detail line shows the descriptor title and the date column shows the date;
            // with amount and summary both null, the amount column shows the title, the detail
            // line shows the date and the date column is blank.
            String date = item.getDateText();
            String amount = item.getAmount();
            if (amount == null) {
                amount = item.getSummary();
            }
            // Without an amount, the label takes the amount column and the date moves to the detail line.
            String detail = date;
            if (amount == null) {
                amount = transactionDescriptor.getTitle();
                date = "";
            } else {
                detail = transactionDescriptor.getTitle();
            }

            detailView.setText(detail);
            dateView.setText(date);

            // Service rows never show a status icon.
            statusView.setVisibility(View.GONE);

            int typeResId = iconResourceFor(item);
            // A zero resource id means this type has no icon, so the view is hidden rather than
            // given an empty image.
            if (typeResId == 0) {
                typeView.setVisibility(View.GONE);
            } else {
                typeView.setImageResource(typeResId);
                typeView.setVisibility(View.VISIBLE);
            }

            amountView.setText(amount);
        }

        /**
         * Maps the service type to a drawable: VIGNETTE, LOTTERY and PARKING have icons, and every
         * other type returns 0. A null type would make the switch throw NullPointerException.
         */
        public final int iconResourceFor(ServiceTransaction transaction) {

            int resourceId;

            switch (transaction.getType()) {
                case VIGNETTE:
                    resourceId = R.drawable.ic_trx_type_highway;
                    break;
                case LOTTERY:
                    resourceId = R.drawable.ic_trx_type_lotto;
                    break;
                case PARKING:
                    resourceId = R.drawable.ic_trx_type_parking;
                    break;
                default:
                    resourceId = 0;
            }

            return resourceId;
        }
    }
}
