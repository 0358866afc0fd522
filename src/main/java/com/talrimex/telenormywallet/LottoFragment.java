/*
 * Hosts the lottery pages in one child container and switches them by the purchase state that a
 * CurrentPurchaseLoader delivers. onActivityCreated puts the intro in an empty container and
 * starts the loader. Each load result goes either to the shared error handler or to
 * showCurrentPurchase, which picks a result, intro or loading page. Detail and rules pages go on
 * the child back stack, so back presses pop them. Bets and resets run in background tasks;
 * SendBetTask submits the bet, records history and metrics, and tells the lotto module about SMS
 * or timeout failures.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.melrebex.app.lotto.ConfirmLottoSmsFragment;
import com.melrebex.app.lotto.LottoIntroFragment;
import com.melrebex.app.lotto.data.CurrentPurchase;
import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.lotto.data.Lotto;
import com.melrebex.app.lotto.data.LottoHistoryItem;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.core.common.sms.SmsException;

import java.util.Date;
import java.util.concurrent.TimeoutException;

public class LottoFragment extends BaseFragment2 implements LoaderManager.LoaderCallbacks<LoadResult<CurrentPurchase>>, LottoActions, LottoConfirmationListener, BackPressHandler {
    /**
     * Loader id taken from IdGenerator once, when the class is initialized. It is shared by both
     * initLoader calls and destroyLoader.
     */
    public final static int LOADER_ID = IdGenerator.nextId();

    public LottoFragment() {
        super();
    }

    public static LottoFragment newInstance() {
        return new LottoFragment();
    }

    /**
     * Builds a history entry stamped with the current time and saves it off the calling thread
     * through AddLottoHistoryItemTask.
     */
    public final void recordHistory(Lotto lotto) {
        LottoHistoryItem lottoHistoryItem = new LottoHistoryItem.LottoHistoryItemBuilder()
                .setGameType(lotto.mGameType)
                .setWeeks(lotto.mWeeks)
                .setSheets(lotto.mSheets)
                .setPurchaseTime(new Date())
                .build();

        new AddLottoHistoryItemTask(lottoHistoryItem).execute();

    }

    /**
     * Delegates to resolveSendBetMetricKey, which maps a game type to the string resource used as
     * its send-bet metric key.
     */
    public static int getSendBetMetricKey(GameType gameType) {
        return resolveSendBetMetricKey(gameType);
    }

    public static int resolveSendBetMetricKey(GameType gameType) {
        // Each of the four game types maps to its own resource, and any other value throws a
        // RuntimeException. A null type throws a NullPointerException at the switch.
        switch (gameType) {
            case OTOS: return R.string.metrics_key_lottery_send_bet_otos ;
            case HATOS: return R.string.metrics_key_lottery_send_bet_hatos;
            case SKANDINAV: return R.string.metrics_key_lottery_send_bet_skandinav;
            case EUROJACKPOT: return R.string.metrics_key_lottery_send_bet_jackpot;
            default: throw new RuntimeException("unexpected type");
        }
    }

    /**
     * Same mapping shape as resolveSendBetMetricKey, but for the metric tracked when a game's
     * detail page opens.
     */
    public static int getOpenMetricKey(GameType gameType) {
        switch (gameType) {
            case OTOS: return R.string.metrics_key_lottery_open_otos ;
            case HATOS: return R.string.metrics_key_lottery_open_hatos;
            case SKANDINAV: return R.string.metrics_key_lottery_open_skandinav;
            case EUROJACKPOT: return R.string.metrics_key_lottery_open_jackpot;
            default: throw new RuntimeException("unexpected type");
        }
    }

    @Override
    public void onLoadFinished(Loader<LoadResult<CurrentPurchase>> loader, LoadResult<CurrentPurchase> result) {
        // A result carries either an exception or a value. Errors go to the handler registered as
        // ErrorHandlerInstance, and the shown page stays as it is.
        if (result.getException() != null) {
            ServiceLocator.<ErrorHandler>lookup("ErrorHandlerInstance").get().handleError(result.getException());
        } else {
            showCurrentPurchase(result.getValue());
        }
    }

    public final void showCurrentPurchase(CurrentPurchase currentPurchase) {
        // A null purchase, as passed by onLoaderReset, and a fragment without a view both leave
        // the pages untouched.
        if (currentPurchase == null)
            return;

        if (getView() == null)
            return;

        Fragment replacementFragment = null;
        // A page opened just before this load ended is settled first, so it counts as shown.
        getChildFragmentManager().executePendingTransactions();
        Fragment currentChild = getChildFragmentManager().findFragmentById(R.id.current_child);

        // Only two states are handled, and any other state keeps the current page. In NULL, a
        // dirty purchase shows its result; otherwise the intro replaces the page unless a detail
        // page is open. In START_SENT, the loading page is shown unless it is already there.
        switch (currentPurchase.mState) {
            case NULL:
                if (currentPurchase.mIsDirty) {
                    replacementFragment = LottoResultFragment.newInstance(currentPurchase);
                } else if (!(currentChild instanceof LottoDetailFragment)) {
                    replacementFragment = LottoIntroFragment.newInstance();
                }
                break;

            case START_SENT:
                if (!(currentChild instanceof LottoLoadingFragment)) {
                    replacementFragment = LottoLoadingFragment.newInstance();
                }
                break;
        }

        if (replacementFragment != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            // Popping the whole child back stack first removes any detail or rules page. Running
            // pending transactions makes that pop finish before the replace is queued.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getChildFragmentManager().executePendingTransactions();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // No fade when the container was empty or held the intro; for example, intro to
            // loading switches without animation.
            if (currentChild != null && !(currentChild instanceof LottoIntroFragment))
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.replace(R.id.current_child, replacementFragment)
                    .commit();
            ((HostActivity) getActivity()).updateNavigation();
        }
    }


    public void sendBet(Lotto lotto) {

        // The task is built with the fragment manager and a working message, and the submission
        // itself happens in its runInBackground.
        new SendBetTask(lotto).execute();

    }


    @Override
    public boolean onBackPressed() {
        // Only pages added with addToBackStack, such as details or rules, are popped here. With an
        // empty child stack, the press is left to the caller.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
            return true;
        }
        return false;
    }

    @Override
    public void openDetails(GameType gameType) {
        Fragment currentPage = getChildFragmentManager().findFragmentById(R.id.current_child);

        // Slides the detail page in under the back stack name LOTTO_DETAILS. Both a back press and
        // the pop in showCurrentPurchase remove it.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.current_child, LottoDetailFragment.newInstance(gameType))
                .addToBackStack("LOTTO_DETAILS")
                .commit();
        ((HostActivity) getActivity()).updateNavigation();
        Metrics.getInstance().trackEvent(getOpenMetricKey(gameType));
    }

    @Override
    public void onLottoConfirmed(Lotto lotto) {
        // A confirmation from the SMS dialog goes straight to sending the bet.
        sendBet(lotto);
    }

    @Override
    public void showRules() {
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.current_child, LottoRulesFragment.newInstance())
                .addToBackStack("LOTTO_GAME_RULES")
                .commit();
        ((HostActivity) getActivity()).updateNavigation();
    }

    @Override
    public void confirmSms(Lotto lotto) {
        // Shown through the fragment's own manager, not the child manager, with this fragment as
        // the listener that receives the confirmation.
        ConfirmLottoSmsFragment.newInstance(lotto, this)
                .show(getFragmentManager(), null);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only an empty container gets the intro, so a page that is already present is kept.
        if (getChildFragmentManager().findFragmentById(R.id.current_child) == null) {
            LottoIntroFragment fragment = LottoIntroFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.current_child, fragment)
                    .commit();
        }
        // The same initLoader call with the same id and callbacks is repeated in onResume.
        LoaderHelper.initLoader(getLoaderManager(), LOADER_ID, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the menu with the reset item does
        // not appear.
        this.setHasOptionsMenu(true);
        setTitleResource(R.string.lotto_activity_title_lotto);
    }

    @Override
    public Loader<LoadResult<CurrentPurchase>> onCreateLoader(int id, Bundle args) {
        // Passes the application context, so the loader holds no reference to the activity.
        return new CurrentPurchaseLoader(getActivity().getApplicationContext());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.lotto, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lotto, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the loader that both initLoader calls used.
        getLoaderManager().destroyLoader(LOADER_ID);
    }

    @Override
    public void onLoaderReset(Loader<LoadResult<CurrentPurchase>> loader) {
        // Passing null makes showCurrentPurchase return at once, so a reset keeps the current
        // page.
        showCurrentPurchase(null);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.lotto_reset_purchase) {
            // The reset runs off the calling thread through ResetPurchaseTask, and the item counts
            // as handled.
            new ResetPurchaseTask().execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LoaderHelper.initLoader(getLoaderManager(), LOADER_ID, null, this);
    }


    /**
     * Static, so it holds no reference to the fragment; it only resets the module registered as
     * LottoModule.
     */
    public static final class ResetPurchaseTask extends ErrorReportingTask<Void, Void> {
        @Override
        public Void runInBackground(Void... voids) throws Exception {
            ServiceLocator.<LottoModule>lookup("LottoModule").reset();
            return null;
        }
    }

    /**
     * Inner class because it uses the fragment's getFragmentManager, getString and recordHistory.
     */
    public final class SendBetTask extends ProgressAsyncTask<Void, Void> {
        public final Lotto lotto;

        public SendBetTask(Lotto lotto) {
            // getFragmentManager and getString run when the task is built, so the fragment must be
            // attached at that moment.
            super(getFragmentManager(), null, getString(R.string.msg_working));
            this.lotto = lotto;
        }

        @Override
        public Void runInBackground(Void... integers) throws Exception {
            // Steps run in order: submit, count the payment, mark the purchase complete, save
            // history, then send two metrics. If submitBet throws, none of the later steps run.
            try {
                ServiceLocator.<LottoModule>lookup("LottoModule").submitBet(lotto);
                PersistentStorage.incrementPaymentCounter(PersistentStorage.PaymentType.LOTTERY);
                ServiceLocator.<LottoModule>lookup("LottoModule").onPurchaseComplete();
                recordHistory(lotto);
                // The general send-bet event carries the game type and the weeks as text, while
                // the per-game event below carries only the weeks.
                Metrics.getInstance().trackWithParams(R.string.metrics_key_lottery_send_bet,
                        Metrics.currentEvent()
                                .putString(R.string.metrics_segmentation_key_lottery_type, lotto.mGameType.toString())
                                .putString(R.string.metrics_segmentation_key_lottery_expiration, lotto.mWeeks + "")
                                .build());
                Metrics.getInstance().trackWithParams(getSendBetMetricKey(lotto.mGameType),
                        Metrics.currentEvent()
                                .putString(R.string.metrics_segmentation_key_lottery_expiration, lotto.mWeeks + "")
                                .build());
            } catch (SmsException | TimeoutException ex) {
                // Only SMS and timeout failures mark the purchase as failed. Any other exception
                // leaves runInBackground.
                ServiceLocator.<LottoModule>lookup("LottoModule").onPurchaseFailed();
            }
            return null;
        }

        @Override
        public void onPostExecute(LoadResult<Void> aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
