/*
 * Parses merchant payments from the same XML as IntegratedMerchantProcessParserTest and checks
 * what the detail screen derives from them: TransactionFormatter's status and type, and the rows
 * IntegratedProcessAdapter offers. rows() collapses those rows into a map by detail type. A
 * waiting payment shows a response validity row and no error row; a rejected one shows the error
 * message for its result code and no validity row. Further tests cover the mapping from result
 * code to status, DetailTypeFilter dropping the status row, and the card and visibility filters.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melrebex.app.transaction.Filters;
import com.melrebex.app.transaction.TransactionDetailType;
import com.melrebex.app.transaction.TransactionStatus;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * What the integrated merchant payment's detail screen shows (TransactionDetailsFactory and
 * TransactionFormatter, through IntegratedProcessAdapter as IMProcessDetailFragment uses them):
 * the status, the rows, and which of them the finished payment lists.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class MerchantPaymentDetailsTest {
    /**
     * No instrument is known, so every parsed client has mpi id -1, which the card filter test
     * relies on.
     */
    private static final ConfigHolder NO_CARDS = new ConfigHolder() {
        @Override public com.melrebex.sdk.core.engine.payment.mpi.Mpi findMpi(String name) { return null; }

        @Override public SenderPaymentInstrument getActiveMpiRequest(int mpiId) { return null; }
    };


    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt for each test instance, since JUnit 4 creates one per test.
     */
    final IntegratedMerchantProcessParser parser =
            new IntegratedMerchantProcessParser(new ProcessXmlParser(), NO_CARDS);

    IntegratedMerchantProcess process(String state, String result) throws Exception {
        // Always uses the MERCHANT block, so every process has terminal Till 1 and description
        // Order 42.
        return parser.parse(IntegratedMerchantProcessParserTest.process(state, result, IntegratedMerchantProcessParserTest.MERCHANT));
    }

    /**
     * Keyed by detail type, so if the adapter returns two rows of one type, the later value
     * replaces the earlier one.
     */
    Map<TransactionDetailType, String> rows(IntegratedMerchantProcess p) {
        Map<TransactionDetailType, String> rows = new HashMap<>();
        for (TransactionDetailsFactory.DetailRow row : new IntegratedProcessAdapter().getAvailableOptionsFor(context, p)) {
            rows.put(row.type, row.value);
        }
        return rows;
    }

    @Test
    public void aPaymentWaitingForThisWalletCanBeApprovedUntilItsTimeout() throws Exception {
        IntegratedMerchantProcess p = process("WaitingForYouToApprove", null);

        // The waiting state gives APPROVAL_USER_WAIT, and isWaitingForWallet is true for it.
        assertEquals(TransactionStatus.APPROVAL_USER_WAIT, TransactionFormatter.getTransactionStatus(p));
        assertTrue(TransactionFormatter.isWaitingForWallet(p));
        assertFalse(TransactionFormatter.isStatic3DS(p));
        Map<TransactionDetailType, String> rows = rows(p);
        assertEquals("Waiting for approval", rows.get(TransactionDetailType.STATUS));
        assertEquals("Order 42", rows.get(TransactionDetailType.DESCRIPTION));
        assertEquals("Till 1", rows.get(TransactionDetailType.MERCHANT_TERMINAL));
        // A waiting payment has a response validity row and no error row; the rejected test checks
        // the reverse.
        assertTrue(rows.containsKey(TransactionDetailType.RESPONSE_VALIDITY));
        assertFalse(rows.containsKey(TransactionDetailType.ERROR_DETAILS));
        // The process type ImCreditInitThinClient is named WebCheckout by the formatter.
        assertEquals("WebCheckout", TransactionFormatter.getTransactionType(p));
    }

    @Test
    public void aRejectedPaymentShowsWhyAndNoLongerWaits() throws Exception {
        IntegratedMerchantProcess p = process("Completed", "110");

        // Completed with result 110 maps to FAIL_REJECT, shown as Rejected in the status row.
        assertEquals(TransactionStatus.FAIL_REJECT, TransactionFormatter.getTransactionStatus(p));
        assertFalse(TransactionFormatter.isWaitingForWallet(p));
        Map<TransactionDetailType, String> rows = rows(p);
        assertEquals("Rejected", rows.get(TransactionDetailType.STATUS));
        // The error row must hold the same user message ErrorMapper gives for code 110, so
        // changing that mapping changes this row.
        assertEquals(ErrorMapper.fromResultCode(context, 110).getUserMessage(), rows.get(TransactionDetailType.ERROR_DETAILS));
        assertFalse(rows.containsKey(TransactionDetailType.RESPONSE_VALIDITY));
    }

    @Test
    public void resultCodesOfFinishedPaymentsMapToTheirStatus() throws Exception {
        assertEquals(TransactionStatus.SUCCESS, TransactionFormatter.getTransactionStatus(process("Completed", "0")));
        assertFalse(rows(process("Completed", "0")).containsKey(TransactionDetailType.ERROR_DETAILS));
        // statusFromResultCode is called directly: 116 gives FAIL_TIMEOUT, 233 gives STORNO, and
        // 500 gives plain FAIL.
        assertEquals(TransactionStatus.FAIL_TIMEOUT, TransactionFormatter.statusFromResultCode(116));
        assertEquals(TransactionStatus.STORNO, TransactionFormatter.statusFromResultCode(233));
        assertEquals(TransactionStatus.FAIL, TransactionFormatter.statusFromResultCode(500));
    }

    @Test
    public void theStatusPageListsEveryRowButTheStatusItsIconShows() throws Exception {
        // Counts the STATUS rows left after DetailTypeFilter; the count must be zero because the
        // status page shows the status by its icon.
        int status = 0;
        for (TransactionDetailsFactory.DetailRow row : Formatter.filter(
                new IntegratedProcessAdapter().getAvailableOptionsFor(context, process("Completed", "0")), DetailTypeFilter.INSTANCE)) {
            if (row.type == TransactionDetailType.STATUS) {
                status++;
            }
        }
        assertEquals(0, status);
    }

    @Test
    public void aCardsHistoryHoldsOnlyThatCardsMerchantPayments() throws Exception {
        IntegratedMerchantProcess p = process("Completed", "0");
        // The parsed client names no card (mpi id -1).
        assertFalse(new Filters.MpiTransactionFilter(new com.melrebex.sdk.core.engine.payment.mpi.Mpi.MpiBuilder().setMpiNumber(3).build()).passes(p));
        assertTrue(Filters.PASS_VISIBLE.passes(p));
        // PASS_VISIBLE accepts the completed process and rejects an object that is not a
        // transaction at all.
        assertFalse(Filters.PASS_VISIBLE.passes("not a transaction"));
    }
}
