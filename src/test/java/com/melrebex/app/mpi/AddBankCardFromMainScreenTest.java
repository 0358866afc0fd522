package com.melrebex.app.mpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrebex.app.main.MainActivity;
import com.melrebex.app.widget.bankcard.BankCardHeaderView;
import com.melrebex.stubs.CardsArea;
import com.melrebex.stubs.WebViewRequestStandIn;
import com.talrimex.telenormywallet.PaymentModule;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Adding a bank card from the main screen: the landing's card header ends with an "add bank card"
 * page, which opens AddBankCardFragment; the form's checks keep a bad number or a past expiry from
 * the bank, and a valid card is registered at the bank and listed in the header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewRequestStandIn.class)
public class AddBankCardFromMainScreenTest {
    AppUser user;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The user must exist before the activity is built; the activity reads the session the
        // AppUser constructor opened.
        user = new AppUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // user stays null when the AppUser constructor threw; that constructor already stops its
        // own server in that case.
        if (user != null) {
            user.stop();
        }
    }

    ViewPager cardPages() {
        // The wait has two steps: the header view appears before its pager's adapter is set and
        // filled.
        AppUser.waitFor(() -> main.findViewById(R.id.bank_card_header) != null);
        ViewPager pager = ((BankCardHeaderView) main.findViewById(R.id.bank_card_header)).pager.getViewPager();
        AppUser.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return pager;
    }

    Fragment openAddCardForm() {
        ViewPager pager = cardPages();
        // The last page of the header holds the add-card button; with no cards yet it is also the
        // only page.
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.add_bank_card).performClick();
        // Finding the fragment is not enough, because its view is created after the transaction
        // runs and fill needs that view.
        AppUser.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("AddBankCard") != null
                && main.getSupportFragmentManager().findFragmentByTag("AddBankCard").getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag("AddBankCard");
    }

    static EditText fill(Fragment form, int id, String text) {
        EditText field = form.getView().findViewById(id);
        field.setText(text);
        // The field is returned so a test can read the error the form sets on it.
        return field;
    }

    @Test
    public void aCardAddedFromTheHeaderIsRegisteredAtTheBankAndListed() throws Exception {
        // A count of 1 means the header shows only the add-card page before the card is added.
        assertEquals(1, cardPages().getAdapter().getCount());
        Fragment form = openAddCardForm();
        // The number is typed with spaces; the bank receives it without them, as 378282246310005.
        fill(form, R.id.editor_card_number, "3782 822463 10005");
        fill(form, R.id.editor_card_expiry, "12/30");
        fill(form, R.id.editor_card_holder_name, "TEST HOLDER");
        fill(form, R.id.editor_card_cvc, "1234");
        fill(form, R.id.editor_customer_email, "holder@example.com");
        fill(form, R.id.editor_mpin, AppUser.MPIN);

        form.getView().findViewById(R.id.register_bank_card).performClick();
        AppUser.waitFor(() -> user.server.state().cards.size() == 1);

        CardsArea.Card card = user.server.state().cards.values().iterator().next();
        assertEquals("378282246310005", card.cardNumber);
        assertEquals("TEST HOLDER", card.holder);
        PaymentModule payments = ServiceLocator.get("PaymentModule");
        // listMpis goes through offMain, because the SDK's blocking HTTP calls are refused on the
        // main thread; one card means the new card reached the payment module as well.
        assertEquals(1, user.offMain(() -> payments.listMpis(null)).size());
    }

    @Test
    public void aBadNumberAndAPastExpiryAreRefusedOnTheForm() throws Exception {
        Fragment form = openAddCardForm();
        EditText number = fill(form, R.id.editor_card_number, "4111 1111 1111 1112");
        EditText expiry = fill(form, R.id.editor_card_expiry, "01/20");
        fill(form, R.id.editor_card_holder_name, "TEST HOLDER");
        fill(form, R.id.editor_card_cvc, "123");
        fill(form, R.id.editor_customer_email, "holder@example.com");
        fill(form, R.id.editor_mpin, AppUser.MPIN);

        form.getView().findViewById(R.id.register_bank_card).performClick();
        AppUser.waitFor(() -> true);

        // Both errors must be set at once, so one press of the register button checks every field.
        assertEquals(main.getString(R.string.error_invalid_card_number), number.getError().toString());
        assertEquals(main.getString(R.string.error_invalid_card_expiry_expired), expiry.getError().toString());
        // An empty card list shows the refused form sent nothing to the bank.
        assertTrue(user.server.state().cards.isEmpty());
    }
}
