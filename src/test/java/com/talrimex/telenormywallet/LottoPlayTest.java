package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.lotto.data.Lotto;
import com.melrebex.app.lotto.data.LottoHistoryItem;
import com.melrebex.app.lotto.data.LottoSheet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/** Lotto: a bet goes out as the SMS, its result is kept, it lands in the history, and the history can be cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LottoPlayTest {

    private Application app;
    private LottoModule module;
    private final List<LoaderEvent> events = new ArrayList<>();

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
        module = new LottoModule(app, events::add);
        ServiceLocator.register("LottoModule", module);
        ServiceLocator.register(LottoHistoryStore.storeName, module);
    }

    private static Lotto otos(Integer... numbers) {
        return new Lotto.LottoBuilder().setGameType(GameType.OTOS).setWeeks(2)
                .setSheets(Collections.singletonList(LottoSheet.create(Arrays.asList(numbers)))).build();
    }

    private static LottoHistoryItem played(Lotto lotto) {
        return new LottoHistoryItem.LottoHistoryItemBuilder().setGameType(lotto.mGameType).setWeeks(lotto.mWeeks)
                .setSheets(lotto.mSheets).setPurchaseTime(new Date()).build();
    }

    @Test
    public void playLottoFindItInHistoryAndClearIt() throws Exception {
        Lotto lotto = otos(3, 17, 42, 58, 90);
        module.submitBet(lotto);

        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals("smsto:1756", sms.getDataString());
        assertEquals("L52,3,17,42,58,90", sms.getStringExtra("sms_body"));

        module.onPurchaseComplete();
        assertTrue(module.getCurrentPurchase().mIsSuccessful);
        new AddLottoHistoryItemTask(played(lotto)).doInBackground();
        new AddLottoHistoryItemTask(played(lotto)).doInBackground();

        List<LottoHistoryItem> history = module.getAll();
        assertEquals(1, history.size());
        assertEquals(GameType.OTOS, history.get(0).mGameType);
        assertEquals(Arrays.asList(3, 17, 42, 58, 90), history.get(0).mSheets.get(0).getNumbers());
        assertEquals(2, history.get(0).mNumPlayed);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LottoHistoryClearDialog dialog = LottoHistoryClearDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        for (int i = 0; i < 100 && !module.getAll().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(module.getAll().isEmpty());
    }

    @Test
    public void aBetWithNoGameChosenIsRefused() {
        try {
            new Lotto.LottoBuilder().setWeeks(1)
                    .setSheets(Collections.singletonList(LottoSheet.create(Arrays.asList(1, 2, 3, 4, 5)))).build();
            fail("a lotto without a game type was built");
        } catch (NullPointerException expected) {
            // Lotto requires its game type
        }
    }
}
