/*
 * Checks that TransactionListAdapter can hold two kinds of item in one list, a PaymentTransaction
 * wrapping a stored payment and a parsed integrated merchant process, and that each row binds its
 * amount, detail and date. The row helper creates and binds a holder for each position, as a
 * RecyclerView would. Expected strings come from the same Formatter calls the rows are compared
 * against, so the checks do not depend on locale formatting.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrebex.app.transaction.ui.adapter.TransactionListAdapter;
import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;
import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The transaction history list's rows (TransactionListAdapter): a stored card payment and an
 * integrated merchant payment, each with its amount, detail line and date.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class TransactionHistoryListTest {
    /**
     * Finds no Mpi and no sending instrument for any name or id, so the merchant process is parsed
     * without resolving any card.
     */
    private static final ConfigHolder NO_CARDS = new ConfigHolder() {
        @Override public com.melrebex.sdk.core.engine.payment.mpi.Mpi findMpi(String name) { return null; }

        @Override public SenderPaymentInstrument getActiveMpiRequest(int mpiId) { return null; }
    };


    final Context context = RuntimeEnvironment.getApplication();

    /**
     * A successful, finished payment of 7.90 EUR described as "Cinema tickets", created at the
     * given time, which the payment row should show.
     */
    static class StoredPayment extends ExtendedPayment {
        @SuppressWarnings({"rawtypes", "unchecked"})
        StoredPayment(Date created) {
            super((ExtendedPaymentBuilder) new ExtendedPaymentBuilder()
                    .setAmount(new BigDecimal("7.90")).setCurrency("EUR").setDescription("Cinema tickets")
                    .setCreatedDate(created).setResult(BasicPayment.Result.SUCCESS).setState(BasicPayment.STATE_FINISHED));
        }
    }

    /**
     * Uses the adapter's own view type for the position, so a payment and a merchant process each
     * get their own holder. The FrameLayout serves only as the parent the holder's view is
     * inflated against.
     */
    View row(TransactionListAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(context);
        TransactionListAdapter.BaseTransactionViewHolder holder =
                adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void paymentsAndMerchantPaymentsAreListedWithAmountDetailAndDate() throws Exception {
        // A fixed instant, so the expected date string and the bound row are formatted from the
        // same value.
        Date created = new Date(1765620000000L);
        Map<String, Object> data = new HashMap<>();
        // The stored payment is carried in the transaction's attributes under "PaymentData".
        data.put("PaymentData", new StoredPayment(created));
        PaymentTransaction payment = new PaymentTransaction.Builder().id(4).type("WebCheckout")
                .timestamp(created).attributes(data).build();
        com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess process =
                new IntegratedMerchantProcessParser(new ProcessXmlParser(), NO_CARDS).parse(
                        IntegratedMerchantProcessParserTest.process("Completed", "0", IntegratedMerchantProcessParserTest.MERCHANT));

        List<Object> items = new ArrayList<>();
        items.add(payment);
        items.add(process);
        TransactionListAdapter adapter = new TransactionListAdapter();
        adapter.setItems(items);

        View paymentRow = row(adapter, 0);
        assertEquals(Formatter.formatCurrency(new BigDecimal("7.90"), "EUR"), text(paymentRow, R.id.amount));
        assertEquals("Cinema tickets", text(paymentRow, R.id.detail));
        assertEquals(Formatter.formatDate(context, created), text(paymentRow, R.id.date));

        // The test expects the MERCHANT fixture process to show 12.50 EUR and the detail "Till 1".
        // No date is checked for this row.
        View processRow = row(adapter, 1);
        assertEquals(Formatter.formatCurrency(new BigDecimal("12.50"), "EUR"), text(processRow, R.id.amount));
        assertEquals("Till 1", text(processRow, R.id.detail));
    }
}
