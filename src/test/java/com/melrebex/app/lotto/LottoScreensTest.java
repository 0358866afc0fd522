/*
 * Drives the lotto screens end to end inside MainActivity against a stub wallet server, with a SIM
 * operator set before registration. Tests reach screens through the activity's single pane and
 * LottoFragment's child container, mark numbers by clicking sheet cells, and confirm dialogs
 * through their buttons. Outgoing bets are read as the next started-activity intent that
 * Robolectric records. Because work finishes asynchronously, each step waits with waitFor or idle
 * before looking at the next screen or the history store.
 */
package com.melrebex.app.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.melrebex.app.RegisteredUser.idle;
import static com.melrebex.app.RegisteredUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.lotto.data.Lotto;
import com.melrebex.app.lotto.data.LottoSheet;
import com.melrebex.app.RegisteredUser;
import com.melrebex.app.main.MainActivity;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.AlertDialogFragment;
import com.talrimex.telenormywallet.LottoDetailFragment;
import com.talrimex.telenormywallet.LottoFragment;
import com.talrimex.telenormywallet.LottoHistoryClearDialog;
import com.talrimex.telenormywallet.LottoHistoryFragment;
import com.talrimex.telenormywallet.LottoHistoryStore;
import com.talrimex.telenormywallet.LottoModule;
import com.talrimex.telenormywallet.LottoResultFragment;
import com.talrimex.telenormywallet.LottoRulesFragment;
import com.talrimex.telenormywallet.LottoSheetView;
import com.talrimex.telenormywallet.OperatorUtils;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.Collections;

/**
 * Lotto from the main screen (the real Application, MainActivity and its router): the intro, a
 * game's sheet, the SMS confirmation, the bet's SMS, the result page, the game's history and
 * clearing it; then the rules the screens keep.
 */
@RunWith(RobolectricTestRunner.class)
public class LottoScreensTest {

    private Application app;
    /**
     * Started fresh in setUp and stopped in tearDown, so every test registers against its own stub
     * server.
     */
    private WalletStubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = RegisteredUser.startServer();
        // The SIM operator is set before registerAndOpenMain, so it is already in place when the
        // main screen starts.
        simOperator(OperatorUtils.OPERATOR_21601);
        main = RegisteredUser.registerAndOpenMain(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void playFromTheIntroConfirmTheSmsFindTheGameInHistoryAndClearIt() {
        // Marks five numbers on that game's sheet, sends, and accepts the SMS confirmation dialog.
        LottoDetailFragment detail = openGame(R.id.otoslotto);
        mark(detail, 3, 17, 42, 58, 90);
        detail.sendButton.performClick();
        idle();
        ((MaterialDialog) dialog(main, com.melrebex.app.lotto.ConfirmLottoSmsFragment.class).getDialog())
                .getActionButton(DialogAction.POSITIVE).performClick();

        // The bet leaves as an SMS intent whose body lists the marked numbers in the order they
        // were clicked, after the game's prefix.
        Intent sms = nextSms();
        assertEquals("smsto:1756", sms.getDataString());
        assertEquals("L5,3,17,42,58,90", sms.getStringExtra("sms_body"));
        LottoHistoryStore store = ServiceLocator.get(LottoHistoryStore.storeName);
        // History is written asynchronously, so the test waits until the store holds exactly this
        // one bet before moving on.
        waitFor(() -> size(store) == 1);
        LottoFragment lotto = (LottoFragment) top();
        // After the send, the lotto container switches to the result page, and its OK button must
        // return it to the intro.
        waitFor(() -> child(lotto) instanceof LottoResultFragment);
        child(lotto).getView().findViewById(R.id.button_ok).performClick();
        waitFor(() -> child(lotto) instanceof LottoIntroFragment);

        // Reopens the game so the history button is reached from a fresh detail page.
        detail = openGame(R.id.otoslotto);
        detail.getView().findViewById(R.id.lotto_history_button).performClick();
        idle();
        LottoHistoryFragment history = (LottoHistoryFragment) top();
        ListView list = (ListView) history.getView();
        waitFor(() -> list.getAdapter().getCount() == 1);
        // items holds the history entries, and the first entry's first sheet must carry the
        // numbers in the order they were sent.
        assertEquals(Arrays.asList(3, 17, 42, 58, 90), history.items.get(0).mSheets.get(0).getNumbers());

        // the chosen bet fills the game's sheet
        list.performItemClick(null, 0, 0);
        // Waits on both the fragment swap and a non-empty selection, since the sheet may be filled
        // after the detail page appears.
        waitFor(() -> child(lotto) instanceof LottoDetailFragment && !sheet((LottoDetailFragment) child(lotto)).getSelectedNumbers().isEmpty());
        assertEquals(Arrays.asList(3, 17, 42, 58, 90), sheet((LottoDetailFragment) child(lotto)).getSelectedNumbers());
        child(lotto).getView().findViewById(R.id.lotto_history_button).performClick();
        idle();
        history = (LottoHistoryFragment) top();
        ListView shown = (ListView) history.getView();
        waitFor(() -> shown.getAdapter().getCount() == 1);

        // Clearing is asked for through the options menu and then confirmed in a dialog, after
        // which both the shown list and the store must be empty.
        history.onOptionsItemSelected(new RoboMenuItem(R.id.lotto_clear_history));
        idle();
        ((MaterialDialog) dialog(main, LottoHistoryClearDialog.class).getDialog())
                .getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> shown.getAdapter().getCount() == 0);
        assertEquals(0, size(store));
    }

    @Test
    public void theGameRulesOpenTheirPage() {
        main.showLotto();
        idle();
        LottoFragment lotto = (LottoFragment) top();
        // the page's loads end on the intro
        waitFor(() -> child(lotto) instanceof LottoIntroFragment && !LoaderManager.getInstance(lotto).hasRunningLoaders());
        // The rules button is looked up on the lotto container's own view, not on its child's.
        lotto.getView().findViewById(R.id.action_game_rules).performClick();
        waitFor(() -> child(lotto) instanceof LottoRulesFragment);
        // Only the https scheme of the loaded rules page is checked, not its full address.
        assertTrue(shadowOf((WebView) child(lotto).getView().findViewById(R.id.webview)).getLastLoadedUrl().startsWith("https://"));
    }

    @Test
    public void theSheetTakesNoMoreThanItsNumbersAndOnlyAFullSheetAndOkSendTheBet() {
        // On this game's sheet, five marks leave send disabled. Marking 6 and 7 then adds only 6,
        // because the sheet stops at six numbers.
        LottoDetailFragment detail = openGame(R.id.hatoslotto);
        mark(detail, 1, 2, 3, 4, 5);
        assertFalse(detail.sendButton.isEnabled());
        mark(detail, 6, 7);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), sheet(detail).getSelectedNumbers());
        assertTrue(detail.sendButton.isEnabled());

        // Declining the confirmation must start no activity, so no SMS intent may be queued.
        detail.sendButton.performClick();
        idle();
        ((MaterialDialog) dialog(main, com.melrebex.app.lotto.ConfirmLottoSmsFragment.class).getDialog())
                .getActionButton(DialogAction.NEGATIVE).performClick();
        idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aReloadFillsAFullValidSheetAndClearSelectionEmptiesIt() {
        LottoDetailFragment detail = openGame(R.id.hatoslotto);
        // reload fills the sheet by itself, and the checks below hold it to six distinct numbers
        // within 1..45 with send enabled.
        detail.gridFragment.reload();
        java.util.List<Integer> picked = sheet(detail).getSelectedNumbers();
        assertEquals(6, new java.util.HashSet<>(picked).size());
        for (int number : picked) {
            assertTrue(number + " is not on a 6/45 sheet", number >= 1 && number <= 45);
        }
        assertTrue(detail.sendButton.isEnabled());

        // Clearing the selection through the menu must empty the sheet and disable send again.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.clear_selection));
        assertTrue(sheet(detail).getSelectedNumbers().isEmpty());
        assertFalse(detail.sendButton.isEnabled());
    }

    @Test
    public void aEurojackpotBetNamesItsExtraNumbersAndABetNeedsItsGame() throws Exception {
        // Submitting through the module skips the screens. The second sheet's numbers follow a B
        // marker in the SMS body, as the expected text shows.
        LottoModule module = ServiceLocator.get("LottoModule");
        module.submitBet(new Lotto.LottoBuilder().setGameType(GameType.EUROJACKPOT).setWeeks(1).setSheets(Arrays.asList(
                LottoSheet.create(Arrays.asList(3, 17, 28, 44, 50)), LottoSheet.create(Arrays.asList(2, 9)))).build());
        assertEquals("EJ,3,17,28,44,50,B,2,9", nextSms().getStringExtra("sms_body"));

        // Building without setGameType must make build throw NullPointerException.
        try {
            new Lotto.LottoBuilder().setWeeks(1)
                    .setSheets(Collections.singletonList(LottoSheet.create(Arrays.asList(1, 2, 3, 4, 5)))).build();
            fail("a lotto without a game was built");
        } catch (NullPointerException expected) {
            // the game type is required
        }
    }

    @Test
    public void lottoIsOfferedOnlyOnTheHungarianNetworks() {
        // Switches to an operator code other than the one set in setUp. showLotto must then show
        // an alert instead of opening the lotto container.
        simOperator("23001");
        main.showLotto();
        idle();
        assertFalse(top() instanceof LottoFragment);
        assertNotNull(dialog(main, AlertDialogFragment.class));
    }

    /**
     * Opens the lotto container from main and waits for its intro. It then clicks the given game
     * button and returns the detail page once that page replaces the intro.
     */
    private LottoDetailFragment openGame(int button) {
        main.showLotto();
        idle();
        LottoFragment lotto = (LottoFragment) top();
        waitFor(() -> child(lotto) instanceof LottoIntroFragment);
        lotto.getView().findViewById(button).performClick();
        waitFor(() -> child(lotto) instanceof LottoDetailFragment);
        return (LottoDetailFragment) child(lotto);
    }

    /**
     * The sheet view is reached through the grid fragment's first listener.
     */
    private static LottoSheetView sheet(LottoDetailFragment detail) {
        return detail.gridFragment.getListeners().get(0).sheetView;
    }

    private static void mark(LottoDetailFragment detail, int... numbers) {
        for (int number : numbers) {
            // Cells are zero-based, so number n is clicked at position n - 1 with n as the id; for
            // example, 42 clicks position 41.
            sheet(detail).performItemClick(null, number - 1, number);
        }
    }

    private Intent nextSms() {
        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes each intent it returns, so this call consumes the SMS.
        Intent[] sms = new Intent[1];
        waitFor(() -> (sms[0] = shadowOf(app).getNextStartedActivity()) != null);
        return sms[0];
    }

    private void simOperator(String operator) {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperator(operator);
        // Resets the static operator field after the shadowed SIM operator is changed.
        OperatorUtils.simOperator = null;
    }

    /**
     * Turns the store's checked exception into an AssertionError, so the call can be used inside
     * waitFor lambdas and assertions.
     */
    private static int size(LottoHistoryStore store) {
        try {
            return store.getAll().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.singlePane);
    }

    /**
     * Lotto screens swap inside LottoFragment's own child manager, so they are looked up there and
     * not in the activity's pane.
     */
    private static Fragment child(LottoFragment lotto) {
        return lotto.getChildFragmentManager().findFragmentById(R.id.current_child);
    }

    /**
     * Searches all of the activity manager's fragments by type and returns the first match. The
     * test fails if none is shown.
     */
    static <T extends Fragment> T dialog(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
