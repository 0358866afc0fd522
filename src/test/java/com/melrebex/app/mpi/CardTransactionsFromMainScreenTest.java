package com.melrebex.app.mpi;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.sendmoney.ui.SendMoneyDetailsFragment;
import com.melrebex.app.transaction.ui.TransactionListFragment;
import com.melrebex.app.widget.bankcard.BankCardHeaderView;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendOwnMpiToOwnMpiTransaction;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendTransaction;
import com.talrimex.telenormywallet.Formatter;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendMpiToBankCardReceiverInfo;
import com.talrimex.telenormywallet.MoneySendFormatter;
import com.talrimex.telenormywallet.MoneySendService;
import com.talrimex.telenormywallet.MpiDetailFragment;
import com.talrimex.telenormywallet.MpinDeleteDialog;
import com.talrimex.telenormywallet.PaymentModule;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.math.BigDecimal;

/**
 * A card's transactions from the main screen: the history button of the card's page in the
 * landing's header opens the transaction list for that card (Filters.MpiTransactionFilter), which
 * lists the MoneySend the card paid (sent through the server stand-in) and not that of another card;
 * a card deleted from its page leaves the header; a send between the user's own cards (the SDK's
 * call, no form of the first commit starts one) is listed by the paying card and opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class CardTransactionsFromMainScreenTest {
    /**
     * Replaced before every test; tearDown stops its worker thread and server.
     */
    AppUser user;

    @Before
    public void setUp() throws Exception {
        // The constructor registers and logs in; if it throws, user stays null and tearDown skips
        // it.
        user = new AppUser();
    }

    @After
    public void tearDown() {
        // A null user means setUp failed after the constructor had already stopped what it
        // started.
        if (user != null) {
            user.stop();
        }
    }

    void sendFrom(int card, String amount) throws Exception {
        MoneySendService moneySend = ServiceLocator.get(MoneySendService.moduleName);
        // The string becomes a BigDecimal amount in HUF, so sendFrom(first, "12000") pays 12000
        // HUF from the first card.
        Amount sum = new Amount.AmountBuilder().setAmount(new BigDecimal(amount)).setCurrency("HUF").build();
        // initiate is called through offMain because it blocks on HTTP; the receiver card and name
        // are the same for every send.
        user.offMain(() -> moneySend.initiate(sum, "rent", null,
                new MoneySendMpiToBankCardReceiverInfo("5555555555554444", "ANNA KOVACS"), card, new MPinPlain(AppUser.MPIN)));
        // The sync handles the server's messages about the send, so the card's history holds it
        // before the screen opens.
        user.sync();
    }

    @Test
    public void theCardsHistoryButtonListsWhatTheCardPaid() throws Exception {
        int first = user.addActivatedCard("378282246310005");
        int second = user.addActivatedCard("371449635398431");
        // The two cards pay different sums, so the single row checked below can only be the first
        // card's.
        sendFrom(first, "12000");
        sendFrom(second, "3000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUser.waitFor(() -> main.findViewById(R.id.bank_card_header) != null);
        BankCardHeaderView header = main.findViewById(R.id.bank_card_header);
        ViewPager pager = header.pager.getViewPager();
        // Three pages are the two cards plus the add-card page that ends the header.
        AppUser.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals(first, header.getCurrentlySelected().mpiNumber);

        // Child 0 is the first card's page, which the previous line shows is the selected one.
        pager.getChildAt(0).findViewById(R.id.card_details_history_button).performClick();

        // The list fragment's tag carries the card id; a card with id 5 would get
        // "TransactionList-5".
        AppUser.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TransactionList-" + first) != null);
        TransactionListFragment list = (TransactionListFragment) main.getSupportFragmentManager().findFragmentByTag("TransactionList-" + first);
        AppUser.waitFor(() -> list.adapter.getItemCount() > 0);
        // After waiting for any row, exactly one row proves the second card's send is filtered
        // out.
        assertEquals(1, list.adapter.getItemCount());
        assertEquals(first, (int) MoneySendFormatter.getMpiId(
                (MastercardMoneySendTransaction) list.adapter.getItem(0)));
        // The adapter's count can be ahead of the laid-out rows, so the row view is awaited
        // separately before its text is read.
        AppUser.waitFor(() -> ((RecyclerView) list.getView()).getChildCount() == 1);
        TextView amount = ((RecyclerView) list.getView()).getChildAt(0).findViewById(R.id.amount);
        // The expected text uses the same formatter and the app's currency code, so the check does
        // not depend on the locale's format.
        assertEquals(Formatter.formatCurrency(new BigDecimal("12000"), Formatter.getCurrencyCode(main)), amount.getText().toString());
    }

    @Test
    public void aDeletedCardLeavesTheHeader() throws Exception {
        int deleted = user.addActivatedCard("378282246310005");
        // A second card keeps the header at two pages after the delete, so it does not fall back
        // to only the add-card page.
        user.addActivatedCard("371449635398431");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUser.waitFor(() -> main.findViewById(R.id.bank_card_header) != null);
        ViewPager pager = ((BankCardHeaderView) main.findViewById(R.id.bank_card_header)).pager.getViewPager();
        AppUser.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);

        // The page's modify button opens MpiDetailFragment, whose mpi is loaded later; the delete
        // action needs that mpi.
        pager.getChildAt(0).findViewById(R.id.card_details_modify).performClick();
        AppUser.waitFor(() -> AppUser.fragment(main, MpiDetailFragment.class) != null
                && AppUser.fragment(main, MpiDetailFragment.class).mpi != null);
        // The delete menu item shows MpinDeleteDialog; the MPIN typed into it is what lets the
        // delete go ahead.
        AppUser.fragment(main, MpiDetailFragment.class).onOptionsItemSelected(new RoboMenuItem(R.id.delete_mpi));
        MaterialDialog shown = (MaterialDialog) AppUser.fragment(main, MpinDeleteDialog.class).getDialog();
        ((EditText) shown.findViewById(R.id.editor_mpin)).setText(AppUser.MPIN);
        shown.getActionButton(DialogAction.POSITIVE).performClick();
        PaymentModule payments = ServiceLocator.get("PaymentModule");
        // Polling stops once the card's state has left STATE_ACTIVATED, which shows the delete
        // request was made.
        AppUser.waitFor(() -> !BankCard.STATE_ACTIVATED.equals(state(payments, deleted)));
        user.sync(); // the bank asks, the app confirms
        user.sync(); // deleted

        // Popping the detail page brings the landing back; its header is looked up again because
        // the old view reference may no longer be the one shown.
        main.getSupportFragmentManager().popBackStack();
        AppUser.waitFor(() -> main.findViewById(R.id.bank_card_header) != null);
        ViewPager shownCards = ((BankCardHeaderView) main.findViewById(R.id.bank_card_header)).pager.getViewPager();
        // Two pages left means the deleted card is gone and the other card and the add-card page
        // remain.
        AppUser.waitFor(() -> shownCards.getAdapter() != null && shownCards.getAdapter().getCount() == 2);
    }

    @Test
    public void aSendBetweenOwnCardsIsListedByThePayingCardAndOpensItsPage() throws Exception {
        int first = user.addActivatedCard("378282246310005");
        int second = user.addActivatedCard("371449635398431");
        MoneySendService moneySend = ServiceLocator.get(MoneySendService.moduleName);
        Amount sum = new Amount.AmountBuilder().setAmount(new BigDecimal("5000")).setCurrency("HUF").build();
        // transfer moves 5000 HUF from the first card to the second through the SDK, off the main
        // thread.
        user.offMain(() -> moneySend.transfer(sum, "savings", null, first, second, new MPinPlain(AppUser.MPIN)));
        user.sync();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUser.waitFor(() -> main.findViewById(R.id.bank_card_header) != null);
        ViewPager pager = ((BankCardHeaderView) main.findViewById(R.id.bank_card_header)).pager.getViewPager();
        AppUser.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);

        // The paying card's page is child 0; the test expects its history to list the transfer.
        pager.getChildAt(0).findViewById(R.id.card_details_history_button).performClick();
        AppUser.waitFor(() -> AppUser.fragment(main, TransactionListFragment.class) != null);
        RecyclerView rows = (RecyclerView) AppUser.fragment(main, TransactionListFragment.class).getView();
        // Exactly one row must appear, the own-card transfer.
        AppUser.waitFor(() -> rows.getChildCount() == 1);
        MastercardMoneySendOwnMpiToOwnMpiTransaction sent = (MastercardMoneySendOwnMpiToOwnMpiTransaction)
                AppUser.fragment(main, TransactionListFragment.class).adapter.getItem(0);
        // The item's receiver is the second card, so the row belongs to this transfer.
        assertEquals(second, (int) sent.getReceiverMpiId());
        // Clicking the row opens SendMoneyDetailsFragment; the wait also needs the amount text to
        // be filled, because it is set after the fragment is added.
        rows.getChildAt(0).performClick();

        AppUser.waitFor(() -> AppUser.fragment(main, SendMoneyDetailsFragment.class) != null
                && ((TextView) main.findViewById(R.id.send_money_transaction_data_amount)).length() > 0);
        // formatAmount on the sent Amount gives the text the details page must show.
        assertEquals(Formatter.formatAmount(sum), ((TextView) main.findViewById(R.id.send_money_transaction_data_amount)).getText().toString());
    }

    /** The card's state as the payment module holds it (Mpi.piName). */
    String state(PaymentModule payments, int id) {
        // offMain throws checked exceptions, which a BooleanSupplier in waitFor cannot; they are
        // rethrown as AssertionError so a failure ends the test.
        try {
            return user.offMain(() -> payments.getMpi(id)).piName;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
