/*
 * Taps through the main screen's pages under Robolectric as a user would, and checks the result
 * both on screen and in the server's PaymentsArea and MoneySendArea records. Each test gets a new
 * AppUser. setUp registers an enricher on the core module, so a row written by store carries its
 * StoredPayment under "PaymentData", found by transaction id in the payments map. A test first
 * prepares server or database state, then opens MainActivity with openMain, and waits on each
 * asynchronous step with waitFor before reading the next fragment. The helpers build on each
 * other: transactions opens the list, rows waits for a row count, open taps the first row, and
 * answer fills in the MPIN and presses a button.
 */
package com.melrebex.app.transaction;

import static com.melrebex.app.mpi.AppUser.fragment;
import static com.melrebex.app.mpi.AppUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.melrebex.app.actionlist.ActionListFragment;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.mpi.AppUser;
import com.melrebex.app.sendmoney.ui.SendMoneyDetailsFragment;
import com.melrebex.app.transaction.ui.IMProcessDetailFragment;
import com.melrebex.app.widget.bankcard.BankCardHeaderView;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.app.transaction.ui.Transaction2Fragment;
import com.melrebex.app.transaction.ui.TransactionListFragment;
import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;
import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;
import com.melrebex.stubs.MoneySendArea;
import com.melrebex.stubs.PaymentsArea;
import com.talrimex.telenormywallet.CoreModuleImpl;
import com.talrimex.telenormywallet.AlertDialogFragment;
import com.talrimex.telenormywallet.DeleteOldTransactionsDialog;
import com.talrimex.telenormywallet.DeleteTransactionDialog;
import com.talrimex.telenormywallet.PaymentTransaction;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.ThreeDSecureFragment2;
import com.talrimex.telenormywallet.TransactionEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The pages of what waits for the user and of the transactions, reached by tapping from the main
 * screen: the landing's badge opens the action list of the merchant payments waiting (started at
 * the server stand-in, brought by the app's message sync), whose rows open their approval pages;
 * the drawer's Transactions list opens each row's page, a stored payment's page deletes it, and
 * the list's menu deletes the old ones; the card that paid lists the payment in its history; an
 * incoming MoneySend's page approves it on the gateway's page (the 3-D Secure page's form, posted
 * here as its browser would) into the card chosen there.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionPagesTest {
    /**
     * Created in setUp and stopped in tearDown; it holds the server that the tests drive.
     */
    AppUser user;
    /**
     * Gives the tests the transaction database and getTransactions, used to write and read rows
     * directly.
     */
    CoreModuleImpl core;
    /**
     * Transaction id to payment, filled by store and read by the enricher. The lambda reads the
     * map on each call, so payments stored after setUp are still found.
     */
    final Map<Integer, Object> payments = new HashMap<>();
    MainActivity main;
    /**
     * The activity's controller is kept so that a test can recreate the activity as after a
     * configuration change.
     */
    ActivityController<MainActivity> screen;

    @Before
    public void setUp() throws Exception {
        user = new AppUser();
        core = ServiceLocator.get("CoreModule");
        // No code of the first commit stores a payment transaction (README): the test's rows stand
        // for them, their payment handed to the store as the payment module hands it.
        core.enrichers.add((id, timestamp, data) -> {
            if (payments.containsKey(id)) {
                data.put("PaymentData", payments.get(id));
            }
        });
    }

    void openMain() {
        // setup() takes the activity through creation to resumed; the wait then covers the
        // fragment tagged "Main", which is added after that.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Main") != null);
    }

    /** The drawer's Transactions: the list, its rows shown. */
    RecyclerView transactions(int count) {
        // Acts like choosing Transactions in the drawer.
        main.onDrawerItemSelected(new RoboMenuItem(R.id.transactions));
        waitFor(() -> fragment(main, TransactionListFragment.class) != null);
        return rows(fragment(main, TransactionListFragment.class), count);
    }

    /** A stored payment of amount EUR, made daysAgo; its transaction id. */
    int store(String amount, int daysAgo) throws Exception {
        // Writes a completed WebCheckout row straight to the database. Its id is read only after
        // create, and the payment is registered under that id.
        TransactionEntity row = new TransactionEntity();
        row.type = "WebCheckout";
        row.status = "Completed";
        // For example, daysAgo 40 gives a timestamp 40 × 86,400,000 ms before now.
        row.timestamp = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo));
        core.database.getDao(TransactionEntity.class).create(row);
        payments.put(row.id, new StoredPayment(new BigDecimal(amount), row.timestamp));
        return row.id;
    }

    /**
     * A finished EUR payment with the given amount and creation date, which the enricher attaches
     * to a stored row.
     */
    static class StoredPayment extends ExtendedPayment {
        @SuppressWarnings({"rawtypes", "unchecked"})
        StoredPayment(BigDecimal amount, Date created) {
            // The setter chain is cast back to ExtendedPaymentBuilder for the super call; the raw
            // and unchecked warnings of that cast are suppressed.
            super((ExtendedPaymentBuilder) new ExtendedPaymentBuilder().setAmount(amount).setCurrency("EUR").setCreatedDate(created).setState(BasicPayment.STATE_FINISHED));
        }
    }

    /** The stored transactions not deleted. */
    List<Integer> stored() {
        // Collects the ids of rows whose deleted flag is false, so a deleted row drops out of the
        // result.
        List<Integer> ids = new ArrayList<>();
        try {
            for (PaymentTransaction t : core.getTransactions()) {
                if (!t.deleted) {
                    ids.add(t.id);
                }
            }
        } catch (Exception e) {
            // The checked exception is wrapped so that stored() declares none and can sit inside a
            // waitFor condition.
            throw new AssertionError(e);
        }
        return ids;
    }

    /**
     * Presses the dialog's positive button, as a user confirming it would.
     */
    static void confirm(DialogFragment dialog) {
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @After
    public void tearDown() {
        // user stays null if the AppUser constructor threw, and tearDown must not fail on top of
        // that.
        if (user != null) {
            user.stop();
        }
    }

    PaymentsArea.Process pay(String trxId, String order) throws Exception {
        // Starts a merchant payment on the server for the first registered app: 12.50 EUR at "Till
        // 1" with the given trxId and order text.
        return PaymentsArea.start(user.server.state(), user.server.state().apps.values().iterator().next(),
                trxId, new PaymentsArea.Merchant("Till 1", new BigDecimal("12.50"), "EUR", order));
    }

    static RecyclerView rows(androidx.fragment.app.Fragment list, int count) {
        // The list fragment's root view is the RecyclerView itself.
        RecyclerView rows = (RecyclerView) list.getView();
        // Waits for exactly count rows; a list that never reaches that number fails through
        // waitFor.
        waitFor(() -> rows.getChildCount() == count);
        return rows;
    }

    /** Taps the first row: the page it opens, its data loaded. */
    IMProcessDetailFragment open(RecyclerView rows) {
        // Taps the first row. The page counts as loaded only once detailData is set, not merely
        // once the fragment exists.
        rows.getChildAt(0).performClick();
        waitFor(() -> fragment(main, IMProcessDetailFragment.class) != null
                && fragment(main, IMProcessDetailFragment.class).detailData != null);
        return fragment(main, IMProcessDetailFragment.class);
    }

    /** Enters the MPIN (and the e-mail the receipt goes to) on the page and taps the button. */
    static void answer(IMProcessDetailFragment page, String mpin, int button) {
        EditText mpinEditor = page.getView().findViewById(R.id.editor_mpin);
        mpinEditor.setText(mpin);
        ((EditText) page.getView().findViewById(R.id.editor_customer_email)).setText("anna@example.com");
        page.getView().findViewById(button).performClick();
        // The page empties the MPIN field once it has handled the tap; the helper waits for that
        // before returning.
        waitFor(() -> mpinEditor.getText().length() == 0);
    }

    @Test
    public void theBadgeOpensTheWaitingPaymentsWhichAreApprovedAndRejectedOnTheirPages() throws Exception {
        // The user needs an active card before a merchant payment can be approved.
        user.addActivatedCard("378282246310005");
        PaymentsArea.Process first = pay("trx-1", "Order 1");
        PaymentsArea.Process second = pay("trx-2", "Order 2");
        user.sync();
        openMain();
        // The badge shows 2, one for each waiting payment, once the sync has brought them in.
        waitFor(() -> main.findViewById(R.id.notification_badge) != null
                && "2".equals(((TextView) main.findViewById(R.id.notification_badge)).getText().toString()));
        TextView badge = main.findViewById(R.id.notification_badge);
        ((View) badge.getParent()).performClick();
        waitFor(() -> fragment(main, ActionListFragment.class) != null);

        IMProcessDetailFragment page = open(rows(fragment(main, ActionListFragment.class), 2));
        // "9999" is a wrong MPIN: the page shows the "Wrong MPIN." dialog, and the server's
        // process keeps its waiting state.
        answer(page, "9999", R.id.approve_payment);
        waitFor(() -> fragment(main, AlertDialogFragment.class) != null);
        assertEquals("Wrong MPIN.", ((MaterialDialog) fragment(main, AlertDialogFragment.class).getDialog())
                .getContentView().getText().toString());
        assertEquals("WaitingForYouToApprove", first.state);
        // The same page is answered again, this time with the right MPIN.
        answer(page, AppUser.MPIN, R.id.approve_payment);
        waitFor(() -> "Completed".equals(first.state));
        assertEquals(Integer.valueOf(0), first.result);

        // Syncing first means the list shown after going back holds only the payment still
        // waiting.
        user.sync(); // the gateway's notice of the change
        main.getSupportFragmentManager().popBackStack();
        // Back on the action list, the remaining row is the second payment, which is now rejected.
        answer(open(rows(fragment(main, ActionListFragment.class), 1)), AppUser.MPIN, R.id.reject_payment);
        waitFor(() -> "Completed".equals(second.state));
        // A rejected payment still ends in the "Completed" state, with RESULT_REJECTED as its
        // result.
        assertEquals(Integer.valueOf(PaymentsArea.RESULT_REJECTED), second.result);
    }

    @Test
    public void aRowOfTheTransactionsOpensItsPage() throws Exception {
        PaymentsArea.Process waiting = pay("trx-1", "Order 1");
        user.sync();
        openMain();

        // The waiting payment is the only row in the Transactions list, and tapping it opens its
        // approval page.
        open(transactions(1));

        // The page's transaction id is the server's cmnId for the payment.
        assertEquals(waiting.cmnId, fragment(main, IMProcessDetailFragment.class).getTrxId().asString());
    }

    @Test
    public void aTransactionIsDeletedFromItsPage() throws Exception {
        int kept = store("7.00", 1);
        store("12.50", 2);
        openMain();
        RecyclerView rows = transactions(2);
        // The list's order is not relied on: the row is found by whether its amount text contains
        // "12".
        int index = ((TextView) rows.getChildAt(0).findViewById(R.id.amount)).getText().toString().contains("12") ? 0 : 1;

        rows.getChildAt(index).performClick();
        waitFor(() -> fragment(main, Transaction2Fragment.class) != null);
        Transaction2Fragment page = fragment(main, Transaction2Fragment.class);
        // The page shows the same amount text as the row that was tapped.
        assertEquals(((TextView) rows.getChildAt(index).findViewById(R.id.amount)).getText().toString(),
                ((TextView) page.getView().findViewById(R.id.amount)).getText().toString());
        // Calls the page's menu handler directly with the delete item, as if it were picked from
        // the menu.
        page.onOptionsItemSelected(new RoboMenuItem(R.id.delete_transaction));
        waitFor(() -> fragment(main, DeleteTransactionDialog.class) != null);
        confirm(fragment(main, DeleteTransactionDialog.class));

        // The deletion runs asynchronously; once one row is left, it must be the 7.00 row.
        waitFor(() -> stored().size() == 1);
        assertEquals(Collections.singletonList(kept), stored());
        main.getSupportFragmentManager().popBackStack();
        // Going back shows the list with the deleted row gone.
        rows(fragment(main, TransactionListFragment.class), 1);
    }

    @Test
    public void aTransactionsPageRecreatedWithItsScreenShowsAndDeletesIt() throws Exception {
        int kept = store("7.00", 1);
        int shown = store("12.50", 2);
        openMain();
        RecyclerView rows = transactions(2);
        int index = ((TextView) rows.getChildAt(0).findViewById(R.id.amount)).getText().toString().contains("12") ? 0 : 1;
        // The row's amount text is kept to recognise the rebuilt page after recreation.
        String amount = ((TextView) rows.getChildAt(index).findViewById(R.id.amount)).getText().toString();
        rows.getChildAt(index).performClick();
        waitFor(() -> fragment(main, Transaction2Fragment.class) != null);

        // The old fragment belonged to the destroyed activity, so every later lookup goes through
        // the new main.
        main = screen.recreate().get(); // a configuration change: the page is made again from its saved state
        waitFor(() -> fragment(main, Transaction2Fragment.class) != null
                && amount.equals(((TextView) fragment(main, Transaction2Fragment.class).getView().findViewById(R.id.amount)).getText().toString()));
        // The rebuilt page's tag carries the id of the stored row it shows.
        assertEquals("TransactionDetail-" + shown, fragment(main, Transaction2Fragment.class).getTag());
        fragment(main, Transaction2Fragment.class).onOptionsItemSelected(new RoboMenuItem(R.id.delete_transaction));
        waitFor(() -> fragment(main, DeleteTransactionDialog.class) != null);
        confirm(fragment(main, DeleteTransactionDialog.class));

        waitFor(() -> stored().size() == 1);
        assertEquals(Collections.singletonList(kept), stored());
    }

    @Test
    public void oldTransactionsAreDeletedFromTheList() throws Exception {
        // One row is 40 days old and one is 2 days old; deleting the old transactions keeps only
        // the 2-day-old row.
        store("7.00", 40);
        int recent = store("12.50", 2);
        openMain();
        transactions(2);

        fragment(main, TransactionListFragment.class).onOptionsItemSelected(new RoboMenuItem(R.id.delete_old_transactions));
        waitFor(() -> fragment(main, DeleteOldTransactionsDialog.class) != null);
        confirm(fragment(main, DeleteOldTransactionsDialog.class));

        waitFor(() -> stored().size() == 1);
        assertEquals(Collections.singletonList(recent), stored());
    }

    @Test
    public void thePayingCardsHistoryListsItsPayment() throws Exception {
        user.addActivatedCard("378282246310005");
        PaymentsArea.Process paid = pay("trx-1", "Order 1");
        user.sync();
        openMain();
        // The payment is approved from its page in the Transactions list instead of from the
        // action list.
        answer(open(transactions(1)), AppUser.MPIN, R.id.approve_payment);
        waitFor(() -> "Completed".equals(paid.state));
        user.sync(); // the gateway's notice of the change

        main.getSupportFragmentManager().popBackStack("TransactionList", 1); // 1 = POP_BACK_STACK_INCLUSIVE
        waitFor(() -> main.findViewById(R.id.bank_card_header) != null);
        ViewPager pager = ((BankCardHeaderView) main.findViewById(R.id.bank_card_header)).pager.getViewPager();
        // The card pager has to reach two pages before its first page's history button is used.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // Opens the history of the card shown on the first page.
        pager.getChildAt(0).findViewById(R.id.card_details_history_button).performClick();

        waitFor(() -> fragment(main, TransactionListFragment.class) != null);
        TransactionListFragment history = fragment(main, TransactionListFragment.class);
        rows(history, 1);
        // The history's only item is the merchant process that was just paid.
        assertEquals(paid.cmnId, ((IntegratedMerchantProcess) history.adapter.getItem(0)).getId().asString());
    }

    /** What the page's browser does with a form: posts its fields to its action; the answer. */
    String post(String url, Map<String, String> fields) throws Exception {
        // URL-encodes each field as key=value, with "&" between fields; the order follows the
        // map's iteration.
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        // The request runs off the main thread. setDoOutput makes it a POST, and the whole
        // response body is read as UTF-8.
        return user.offMain(() -> {
            HttpURLConnection request = (HttpURLConnection) new URL(url).openConnection();
            request.setDoOutput(true);
            request.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            request.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            return new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        });
    }

    /**
     * Returns the first capture group of the first match, or null if there is no match.
     */
    static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    @Test
    public void anIncomingMoneySendIsApprovedIntoAChosenCardFromItsPage() throws Exception {
        user.addActivatedCard("378282246310005");
        // The second card is the one chosen on the gateway's page; its piName is checked at the
        // end.
        int chosen = user.addActivatedCard("371449635398431");
        MoneySendArea.Transfer incoming = MoneySendArea.moneySendFrom(user.server.state(), "36309876543", 7,
                AppUser.MSISDN, new BigDecimal("3000"), "HUF", "birthday");
        user.sync();
        openMain();
        // The only row is the incoming MoneySend, and its page opens as SendMoneyDetailsFragment.
        transactions(1).getChildAt(0).performClick();
        waitFor(() -> fragment(main, SendMoneyDetailsFragment.class) != null
                && main.findViewById(R.id.action_approve_3ds).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.action_approve_3ds).performClick();
        waitFor(() -> fragment(main, ThreeDSecureFragment2.class) != null);
        WebView browser = fragment(main, ThreeDSecureFragment2.class).webView;
        // The 3-D Secure fragment puts its form into the WebView with loadDataWithBaseURL, and the
        // shadow records that last call.
        waitFor(() -> shadowOf(browser).getLastLoadDataWithBaseURL() != null);
        String form = shadowOf(browser).getLastLoadDataWithBaseURL().data;
        Map<String, String> fields = new HashMap<>();
        // Copies the form's hidden PaReq, TermUrl and MD fields, as the browser would submit them.
        for (String name : new String[]{"PaReq", "TermUrl", "MD"}) {
            fields.put(name, find(form, "name=\"" + name + "\" value=\"([^\"]*)\""));
        }
        // Posting to the form's action returns the page where a card is chosen.
        String cards = post(find(form, "action=\"([^\"]*)\""), fields);
        fields.clear();
        fields.put("MD", find(cards, "name=\"MD\" value=\"([^\"]*)\""));
        // Picks the option whose label is 8431, the last four digits of the chosen card.
        fields.put("card", find(cards, "value=\"([^\"]*)\"/>8431<"));
        // The final answer points on through "url=". That address is what the browser would load
        // next.
        String done = find(post(find(cards, "action=\"([^\"]*)\""), fields), "url=([^\"]*)\"");
        // Reports the start of that page to the WebView's client, as a real browser would on
        // navigating there. The fragment is expected to close on it.
        shadowOf(browser).getWebViewClient().onPageStarted(browser, done, null);

        waitFor(() -> fragment(main, ThreeDSecureFragment2.class) == null);
        // The fragment closes, but the activity must stay open.
        assertFalse(main.isFinishing());
        assertEquals(Integer.valueOf(0), incoming.result);
        assertEquals(user.piName(chosen), incoming.receiverPiName);
    }
}
