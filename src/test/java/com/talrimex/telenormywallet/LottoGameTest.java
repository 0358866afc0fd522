package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.app.lotto.ConfirmLottoSmsFragment;
import com.melrebex.app.lotto.data.CurrentPurchase;
import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.lotto.data.Lotto;
import com.melrebex.app.lotto.data.LottoSheet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

/**
 * Lotto game page: numbers are marked on the game's sheets, the bet goes out as the SMS after the
 * confirmation dialog, and the result page shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LottoGameTest {

    private Application app;
    private LottoModule module;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperator(OperatorUtils.OPERATOR_21601);
        OperatorUtils.simOperator = null;
        Properties settings = new Properties();
        settings.setProperty("SmsAddressLottoOutStart", "1756");
        ServiceLocator.register("AppSettings", new PropertiesSettings(settings));
        List<EventListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
        ServiceLocator.register("EngineEventDispatcher", new EventDispatcher() {
            @Override public void addListener(EventListener listener) { listeners.add(listener); }
            @Override public void removeListener(EventListener listener) { listeners.remove(listener); }
        });
        module = new LottoModule(app, event -> {
            for (EventListener listener : listeners) {
                main.post(() -> listener.onEvent(event));
            }
        });
        ServiceLocator.register("LottoModule", module);
        ServiceLocator.register(LottoHistoryStore.storeName, module);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    private LottoBaseFragment showGrid(LottoBaseFragment grid, int[] changes) {
        grid.setPendingAction(() -> grid.addListener(() -> changes[0]++));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    private static void mark(LottoSheetView sheet, int... numbers) {
        for (int number : numbers) {
            sheet.performItemClick(null, number - 1, number);
        }
    }

    @Test
    public void playEurojackpotOnItsTwoSheetsAndSendTheBet() throws Exception {
        int[] changes = {0};
        LottoBaseFragment grid = showGrid(EurojackpotFragmentFactory.create(GameType.EUROJACKPOT), changes);
        List<LottoSheetListener> sheets = grid.getListeners();
        assertEquals(2, sheets.size());
        assertEquals(50, sheets.get(0).sheetView.getAdapter().getCount());
        assertEquals(10, sheets.get(1).sheetView.getAdapter().getCount());

        mark(sheets.get(0).sheetView, 44, 3, 17, 28, 50);
        assertFalse("the extra numbers are still missing", grid.isReady());
        mark(sheets.get(1).sheetView, 9, 2);
        assertTrue(grid.isReady());
        assertEquals(7, changes[0]);

        Lotto lotto = new Lotto.LottoBuilder().setGameType(grid.getGameType()).setWeeks(1).setSheets(grid.getSheets()).build();
        module.submitBet(lotto);

        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals("smsto:1756", sms.getDataString());
        assertEquals("EJ,3,17,28,44,50,B,2,9", sms.getStringExtra("sms_body"));
    }

    @Test
    public void aSheetTakesNoMoreThanItsNumbersAndAShakePicksAFullValidSet() {
        LottoBaseFragment grid = showGrid(LottoFragmentFactory.create(GameType.HATOS), new int[]{0});
        LottoSheetView sheet = grid.getListeners().get(0).sheetView;

        mark(sheet, 1, 2, 3, 4, 5, 6, 7);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), sheet.getSelectedNumbers());
        mark(sheet, 6);
        assertFalse(grid.isReady());

        grid.reload();
        List<Integer> picked = sheet.getSelectedNumbers();
        assertEquals(6, picked.size());
        assertEquals(6, new HashSet<>(picked).size());
        for (int number : picked) {
            assertTrue(number + " is not on a 6/45 sheet", number >= 1 && number <= 45);
        }
        assertTrue(grid.isReady());

        grid.load();
        assertTrue(sheet.getSelectedNumbers().isEmpty());
        assertEquals(Arrays.asList(com.melrebex.app.lotto.game.LotteryPeriodType.ONE_TIME,
                        com.melrebex.app.lotto.game.LotteryPeriodType.TWO_TIME,
                        com.melrebex.app.lotto.game.LotteryPeriodType.FIVE_TIME,
                        com.melrebex.app.lotto.game.LotteryPeriodType.TEN_TIME),
                grid.getPresenter().getPeriodTypes());
    }

    public static class ConfirmHost extends Fragment implements LottoConfirmationListener {
        public final List<Lotto> confirmed = new ArrayList<>();

        @Override
        public void onLottoConfirmed(Lotto lotto) {
            confirmed.add(lotto);
        }
    }

    @Test
    public void theSmsConfirmationShowsTheBetAndOnlyOkSendsIt() {
        ConfirmHost host = new ConfirmHost();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        Lotto lotto = new Lotto.LottoBuilder().setGameType(GameType.SKANDINAV).setWeeks(5)
                .setSheets(Arrays.asList(LottoSheet.create(Arrays.asList(1, 5, 9, 12, 20, 33, 35)))).build();

        ConfirmLottoSmsFragment dialog = ConfirmLottoSmsFragment.newInstance(lotto, host);
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        View view = ((MaterialDialog) dialog.getDialog()).getCustomView();
        assertEquals(app.getString(R.string.lotto_game_type_7_35), ((TextView) view.findViewById(R.id.lotto_type)).getText().toString());
        assertEquals(app.getString(R.string.lotto_weeks_5), ((TextView) view.findViewById(R.id.lotto_weeks)).getText().toString());
        assertEquals("1, 5, 9, 12, 20, 33, 35", ((TextView) view.findViewById(R.id.lotto_numbers)).getText().toString());

        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.confirmed.isEmpty());

        dialog = ConfirmLottoSmsFragment.newInstance(lotto, host);
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1, host.confirmed.size());
        assertEquals(GameType.SKANDINAV, host.confirmed.get(0).mGameType);
    }

    @Test
    public void theResultPageShowsTheBetAndOkEndsIt() throws Exception {
        Lotto lotto = new Lotto.LottoBuilder().setGameType(GameType.OTOS).setWeeks(1)
                .setSheets(Arrays.asList(LottoSheet.create(Arrays.asList(7, 8, 30, 61, 89)))).build();
        module.submitBet(lotto);
        module.onPurchaseComplete();
        CurrentPurchase purchase = module.getCurrentPurchase();
        assertTrue(purchase.mIsDirty);

        LottoResultFragment page = LottoResultFragment.newInstance(purchase);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View view = page.getView();
        assertEquals("7, 8, 30, 61, 89", ((TextView) view.findViewById(R.id.purchase_numbers)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.warning_text).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.error_detail).getVisibility());

        view.findViewById(R.id.button_ok).performClick();
        for (int i = 0; i < 100 && module.getCurrentPurchase().mIsDirty; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse("OK left the finished purchase to be shown again", module.getCurrentPurchase().mIsDirty);
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theHistoryListsTheGamesPlaysATapReplaysOneAndTheMenuClearsIt() throws Exception {
        for (List<Integer> numbers : Arrays.asList(Arrays.asList(1, 2, 3, 4, 5), Arrays.asList(10, 20, 30, 40, 50))) {
            new AddLottoHistoryItemTask(new com.melrebex.app.lotto.data.LottoHistoryItem.LottoHistoryItemBuilder()
                    .setGameType(GameType.OTOS).setWeeks(1).setSheets(Arrays.asList(LottoSheet.create(numbers)))
                    .setPurchaseTime(new java.util.Date()).build()).doInBackground();
        }
        new AddLottoHistoryItemTask(new com.melrebex.app.lotto.data.LottoHistoryItem.LottoHistoryItemBuilder()
                .setGameType(GameType.HATOS).setWeeks(2).setSheets(Arrays.asList(LottoSheet.create(Arrays.asList(1, 2, 3, 4, 5, 6))))
                .setPurchaseTime(new java.util.Date()).build()).doInBackground();

        LottoHistoryFragment page = LottoHistoryFragment.newInstance(GameType.OTOS);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        android.widget.ListView list = (android.widget.ListView) page.getView();
        idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());

        List<com.melrebex.app.lotto.data.LottoHistoryItem> selected = new ArrayList<>();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                selected.add((com.melrebex.app.lotto.data.LottoHistoryItem) intent.getSerializableExtra("Item"));
            }
        }, new android.content.IntentFilter("LottoHistoryItemSelected"));
        int row = page.items.get(0).mSheets.get(0).getNumbers().get(0) == 10 ? 0 : 1;
        list.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, selected.size());
        assertEquals(Arrays.asList(10, 20, 30, 40, 50), selected.get(0).mSheets.get(0).getNumbers());

        page.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.lotto_clear_history));
        shadowOf(Looper.getMainLooper()).idle();
        LottoHistoryClearDialog dialog = (LottoHistoryClearDialog) activity.getSupportFragmentManager().getFragments().get(1);
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(module.getAll().isEmpty());
    }
}
