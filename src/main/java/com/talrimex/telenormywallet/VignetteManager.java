/*
 * Stores the current vignette purchase and the vignette history in one VignetteDb, delegating
 * every operation to one of two repositories held by a DbSession. The session comes from dbHolder,
 * which builds it through createValue, closes its database in releaseValue and deletes the
 * database on reset. One ReentrantLock is shared by the holder and both repositories, and engine
 * events are forwarded to an EventHub tied to the same holder.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.vignette.data.CurrentPurchase;
import com.melrebex.app.vignette.data.CurrentPurchaseRepository;
import com.melrebex.app.vignette.data.Vignette;
import com.melrebex.app.vignette.data.VignetteHistoryItem;
import com.melrebex.app.vignette.data.VignetteHistoryRepository;
import com.melrebex.app.vignette.data.db.VignetteDb;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class VignetteManager implements VignetteOperations, VignetteHistoryStore, EventListener{

    /**
     * Initialised with the object, before the constructor body runs, and handed to every purchase
     * repository as its validator.
     */
    public final PurchaseValidator fallbackSender = new DefaultVignetteSender();
    public final Context context;
    public final DatabaseHolder dbHolder;
    public final ReentrantLock lock;
    public final EventBus eventSender;
    public final EventHub eventHub;

    public VignetteManager(Context context) {
        this.context = context;
        // The lock is created before dbHolder, whose constructor takes it.
        this.lock = new ReentrantLock();
        this.dbHolder = new DatabaseHolder(this.lock);
        this.eventHub = new EventHub(this.dbHolder);
        // Both services are looked up by fixed keys; the listener is registered last, after
        // eventHub is set, because onEvent forwards to it.
        this.eventSender = (EventBus)ServiceLocator.get("EngineEventSender");
        ((EventDispatcher)ServiceLocator.get("EngineEventDispatcher")).addListener(this);
    }

    public class DatabaseHolder extends LazySessionHolder<DbSession> {
        public DatabaseHolder(ReentrantLock lock) {
            // Uses the outer lock rather than its parameter; VignetteManager's constructor passes
            // that same object, so the two agree.
            super(VignetteManager.this.lock);
        }

        @Override
        public DbSession createValue() throws Exception {
            return new DbSession();
        }

        @Override
        public void releaseValue(DbSession session) {
            session.closeDatabase();
        }

        @Override
        public void onReset() {
            // Purchase and history live in this one database, so a reset removes both.
            VignetteDb.deleteDatabase(context);
        }
    }

    public class DbSession {

        /**
         * Fields initialise in textual order, so the database exists before both repositories
         * receive it; a failure in any of them fails the constructor and no session is built.
         */
        public final VignetteDb database = new VignetteDb(VignetteManager.this.context);
        public final CurrentPurchaseRepository purchaseDao = new CurrentPurchaseRepository(this.database, VignetteManager.this.lock, VignetteManager.this.eventSender, VignetteManager.this.fallbackSender);
        public final VignetteHistoryRepository historyDao = new VignetteHistoryRepository(this.database, VignetteManager.this.lock, VignetteManager.this.eventSender);

        public DbSession() throws SQLException {
        }

        public void closeDatabase() {
            this.database.close();
        }

        public CurrentPurchaseRepository getPurchaseDao() {
            return this.purchaseDao;
        }

        public VignetteHistoryRepository getHistoryDao() {
            return this.historyDao;
        }
    }

    public class DefaultVignetteSender implements PurchaseValidator {
        public DefaultVignetteSender() {
        }

        @Override
        public void validate(Vignette vignette) throws Exception {
            // Passes the context and vignette to VignetteSmsSender.sendStartMessage; any exception
            // propagates to the purchase repository that called validate.
            VignetteSmsSender.sendStartMessage(VignetteManager.this.context, vignette);
        }
    }

    @Override
    public CurrentPurchase getCurrentPurchase() throws Exception {
        // Each operation fetches the session from dbHolder and calls one repository method;
        // exceptions from either reach the caller.
        return this.dbHolder.awaitValue().getPurchaseDao().getPurchase();
    }

    @Override
    public void storeVignette(Vignette vignette) throws Exception {
        this.dbHolder.awaitValue().getPurchaseDao().startPurchase(vignette);
    }

    @Override
    public void clearPurchase() throws Exception {
        this.dbHolder.awaitValue().getPurchaseDao().clearPurchase();
    }

    @Override
    public List<VignetteHistoryItem> loadHistory() throws Exception {
        return this.dbHolder.awaitValue().getHistoryDao().getAll();
    }

    @Override
    public int insertItem(VignetteHistoryItem item) throws Exception {
        return this.dbHolder.awaitValue().getHistoryDao().saveItem(item);
    }

    @Override
    public void activateVignette(Vignette vignette) throws Exception {
        this.dbHolder.awaitValue().getPurchaseDao().markFailed();
    }

    @Override
    public void deactivateVignette(Vignette vignette) throws Exception {
        this.dbHolder.awaitValue().getPurchaseDao().markSucceeded();
    }

    @Override
    public void removeCurrentPurchase() throws Exception {
        // Calls resetPurchase, a different repository method from the one clearPurchase uses.
        this.dbHolder.awaitValue().getPurchaseDao().resetPurchase();
    }

    @Override
    public void clear() throws Exception {
        // Clears only the history; the current purchase is kept.
        this.dbHolder.awaitValue().getHistoryDao().clearAll();
    }

    @Override
    public void onEvent(LoaderEvent listener) {
        this.eventHub.onEvent(listener);
    }
}
