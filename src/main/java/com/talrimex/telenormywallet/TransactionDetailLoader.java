/*
 * Builds a TransactionWithCards for one transaction id. load fetches the transaction from the core
 * module. For a payment or checkout that carries BasicPayment data, it also gathers the matching
 * bank cards, and for MasterPassCheckout it adds the personal data. Any part that is not loaded
 * stays null in the result. onEvent reloads the data when this transaction changes.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.core.engine.core.TransactionNotFoundException;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.MpiFilter;
import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;
import com.melrebex.sdk.core.engine.payment.payment.Payment;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailLoader extends AsyncLoader<TransactionWithCards> {

    public final int transactionId;

    public TransactionDetailLoader(Context context, int transId) {
        super(context, PaymentEvent.class, ProcessUpdateEvent.class, AddressChangedEvent.class,
                TransactionChangedEvent.class);
        transactionId = transId;
    }

    @Override
    public TransactionWithCards load() throws Exception {
        CoreModule core = (CoreModule) ServiceLocator.get("CoreModule");
        PaymentTransaction transaction = core.getTransaction(transactionId);
        if (null == transaction) {
            // A missing transaction fails the whole load rather than returning an empty result.
            throw new TransactionNotFoundException(transactionId);
        }

        PersonalData personalData = null;
        List<Mpi> mpis = null;
        if (TransactionFormatter.isPayment(transaction) || TransactionFormatter.isCheckout(transaction)) {
            Payment payment = (Payment) transaction.data.get("PaymentData");
            if (null != payment) {
                // Only BasicPayment has the itemIds that loadBankCards reads, so any other payment
                // type fails the load with IllegalArgumentException.
                if (!(payment instanceof BasicPayment)) {
                    throw new IllegalArgumentException("Unsupported payment type");
                }
                BasicPayment basicPayment = (BasicPayment) payment;
                mpis = loadBankCards(basicPayment);

                if (transaction.type.equals("MasterPassCheckout")) {
                    personalData = loadPersonalData();
                }
            }
        }

        return new TransactionWithCards(transaction, mpis, personalData);
    }

    public final List<Mpi> loadBankCards(BasicPayment payment) throws Exception {
        PaymentModule paymentModule = (PaymentModule) ServiceLocator.get("PaymentModule");
        List<Integer> mpiIds = payment.itemIds;
        // Only activated bank cards are accepted
        MpiFilter filter =
                new MpiFilter.MpiFilterBuilder().setTypes(Mpi.Type.BANK_CARD)
                        .setPiNames("STATE_ACTIVATED").build();
        // With no item ids, every card that passes the filter is listed. Otherwise each id is
        // fetched in turn and kept only if it passes, so the order follows itemIds and a repeated
        // id is repeated in the result.
        if (mpiIds.isEmpty()) {
            return paymentModule.listMpis(filter);
        } else {
            List<Mpi> mpis = new ArrayList<>();

            for (Integer mpiId : mpiIds) {
                Mpi mpi = paymentModule.getMpi(mpiId);
                if (filter.matches(mpi)) {
                    mpis.add(mpi);
                }
            }
            return mpis;
        }
    }

    public final PersonalData loadPersonalData() throws Exception {
        boolean isFeatureEnabled =
                getContext().getResources().getBoolean(R.bool.feature_personaldata);
        // The feature_personaldata boolean resource decides whether addresses are loaded; when it
        // is off, the result holds null personal data.
        if (isFeatureEnabled) {
            PersonalDataStore personalDataStore = (PersonalDataStore) ServiceLocator.get("PersonalDataStore");
            return new PersonalData(personalDataStore.getAddresses());
        }
        return null;
    }

    @Override
    public void onEvent(LoaderEvent event) {
        if (event instanceof TransactionChangedEvent) {
            int transactionId = ((TransactionChangedEvent) event).transactionId;
            // 0 stands for any transaction
            if (transactionId == this.transactionId || transactionId == 0) {
                reload();
            }
        } else {
            // Every other event goes to AsyncLoader's own handling.
            super.onEvent(event);
        }
    }
}
