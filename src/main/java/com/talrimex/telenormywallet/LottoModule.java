/*
 * Opens the lotto database and its two repositories lazily on the first call, then delegates
 * purchase calls to one and history calls to the other. Both repositories are given the same
 * ReentrantLock and the same event sender. The purchase repository also gets a validator that
 * sends the bet SMS for a lotto.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.lotto.data.CurrentPurchase;
import com.melrebex.app.lotto.data.CurrentPurchaseRepository;
import com.melrebex.app.lotto.data.Lotto;
import com.melrebex.app.lotto.data.LottoHistoryItem;
import com.melrebex.app.lotto.data.LottoHistoryRepository;
import com.melrebex.app.lotto.data.db.LottoDb;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The lotto purchase and history store ("LottoModule", also the "LottoHistoryStore"): the lotto
 * database with its two repositories, sharing one lock. Starting a purchase sends the bet SMS.
 */
public class LottoModule implements LottoHistoryStore {

    public final Context context;
    /**
     * One lock instance handed to both repositories.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final EventBus eventSender;
    private LottoDb database;
    private CurrentPurchaseRepository purchaseDao;
    private LottoHistoryRepository historyDao;

    public LottoModule(Context context, EventBus eventSender) {
        this.context = context;
        this.eventSender = eventSender;
    }

    /**
     * Synchronized so that concurrent first calls create a single database and a single pair of
     * repositories; a null database is the marker that nothing has been opened yet.
     */
    private synchronized void open() throws Exception {
        if (database == null) {
            database = new LottoDb(context);
            // The validator sends the SMS with the lotto's game type, weeks and sheets; when it
            // runs is decided inside CurrentPurchaseRepository.
            purchaseDao = new CurrentPurchaseRepository(database, lock, eventSender, new LottoValidator() {
                @Override
                public void validate(Lotto lotto) {
                    LottoSmsSender.sendLottoSms(context, lotto.mGameType, lotto.mWeeks, lotto.mSheets);
                }
            });
            historyDao = new LottoHistoryRepository(database, lock, eventSender);
        }
    }

    /**
     * Every accessor goes through open, so callers never have to open the module first.
     */
    private CurrentPurchaseRepository purchases() throws Exception {
        open();
        return purchaseDao;
    }

    private LottoHistoryRepository history() throws Exception {
        open();
        return historyDao;
    }

    public CurrentPurchase getCurrentPurchase() throws Exception {
        return purchases().getCurrentPurchase();
    }

    public void submitBet(Lotto lotto) throws Exception {
        purchases().startPurchase(lotto);
    }

    public void onPurchaseComplete() throws Exception {
        purchases().markSucceeded();
    }

    public void onPurchaseFailed() throws Exception {
        purchases().markFailed();
    }

    public void reset() throws Exception {
        purchases().reset();
    }

    public void clearCurrentPurchaseDirty() throws Exception {
        purchases().clearDirty();
    }

    @Override
    public int insert(LottoHistoryItem lottoHistoryItem) throws Exception {
        // Returns whatever saveItem returns for the stored item.
        return history().saveItem(lottoHistoryItem);
    }

    @Override
    public List<LottoHistoryItem> getAll() throws Exception {
        return history().getAllItems();
    }

    @Override
    public void clear() throws Exception {
        history().clearAll();
    }
}
