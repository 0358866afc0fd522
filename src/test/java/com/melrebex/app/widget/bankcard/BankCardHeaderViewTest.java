/*
 * Drives the main screen under Robolectric with an AppUser that supplies cards, and checks the
 * card header's pager: how many pages it has, which card is selected, the masked number on the
 * card page, and that the card page's modify button opens a fragment tagged with the card's id.
 * Each test builds MainActivity itself, then waits for the header and its adapter before reading
 * them, because the pages can arrive after setup returns. The AppUser made before each test is
 * stopped after it.
 */
package com.melrebex.app.widget.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melrebex.app.main.MainActivity;
import com.melrebex.app.mpi.AppUser;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.talrimex.telenormywallet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The landing's card header on the main screen (LandingFragment's BankCardHeaderView with its
 * BankCardPagerAdapter): a page per card of the user, then the "add bank card" page; a card page's
 * modify button opens the card's detail (its history button: CardTransactionsFromMainScreenTest);
 * a card added and activated while the main screen is open gets its page (BankCardRepository
 * reads the cards again on the engine's PaymentEvent).
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardHeaderViewTest {
    /**
     * Created fresh for each test; tests add cards through it, and the id it returns is compared
     * with the card's mpiNumber.
     */
    AppUser user;

    @Before
    public void setUp() throws Exception {
        user = new AppUser();
    }

    @After
    public void tearDown() {
        // Guarded so that a setUp that fails before the user exists does not add a
        // NullPointerException at teardown.
        if (user != null) {
            user.stop();
        }
    }

    @Test
    public void theUsersCardIsShownBeforeTheAddPageAndItsButtonsOpenItsScreens() throws Exception {
        int id = user.addActivatedCard("378282246310005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUser.waitFor(() -> main.findViewById(R.id.bank_card_header) != null);
        BankCardHeaderView header = main.findViewById(R.id.bank_card_header);
        ViewPager pager = header.pager.getViewPager();
        // Two pages: the one card added before the screen opened, plus the add-card page.
        AppUser.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        BankCard shown = header.getCurrentlySelected();
        assertNotNull(shown);
        assertEquals(id, shown.mpiNumber);
        View cardPage = pager.getChildAt(0);
        String number = ((BankCardView) cardPage.findViewById(R.id.bank_card)).cardNumberView.getText().toString();
        // The number is shown masked, so only its last four digits are compared; the shown text
        // doubles as the assertion message.
        assertTrue(number, number.endsWith("0005"));

        cardPage.findViewById(R.id.card_details_modify).performClick();
        AppUser.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MpiDetail-" + id) != null);
    }

    @Test
    public void aCardAddedAndActivatedOnTheOpenMainScreenGetsItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUser.waitFor(() -> main.findViewById(R.id.bank_card_header) != null);
        BankCardHeaderView header = main.findViewById(R.id.bank_card_header);
        ViewPager pager = header.pager.getViewPager();
        // One page, the add-card page, because no card exists yet when the screen opens.
        AppUser.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);

        int id = user.addActivatedCard("378282246310005");

        // Waits for more than the second page: the selected card must also carry STATE_ACTIVATED
        // as its piName, so the assertions below see the activated card.
        AppUser.waitFor(() -> pager.getAdapter().getCount() == 2 && header.getCurrentlySelected() != null
                && BankCard.STATE_ACTIVATED.equals(header.getCurrentlySelected().piName));
        assertEquals(id, header.getCurrentlySelected().mpiNumber);
        pager.getChildAt(0).findViewById(R.id.card_details_modify).performClick();
        AppUser.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MpiDetail-" + id) != null);
    }
}
