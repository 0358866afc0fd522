/*
 * Reads and updates stored payment transactions through an ORMLite DAO while holding a shared
 * ReentrantLock, converts rows into PaymentTransaction models, and announces changes on an event
 * bus. Each public method takes the lock with lockInterruptibly and releases it in finally, and
 * toModel requires the caller to hold the lock while it runs the enrichers. Deletion happens in
 * two steps: markAsDeleted sets a flag, and purgeDeleted later removes flagged rows older than a
 * cutoff. Changes post a TransactionChangedEvent carrying the affected id, or 0 after a bulk
 * purge.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.core.TransactionNotFoundException;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class TransactionRepository {
    public static final Logger log = Logger.getLogger("CoreHandler");
    public final ReentrantLock lock;
    public final EventBus eventBus;
    public final Dao<TransactionEntity, Integer> dao;
    /**
     * Every enricher runs for every converted transaction, in list order, writing into one
     * attribute map per transaction.
     */
    public final List<TransactionEnricher> listeners;

    public TransactionRepository(DatabaseHelper helper, ReentrantLock lock, List<TransactionEnricher> listeners, EventBus eventBus) throws SQLException {
        this.lock = lock;
        this.listeners = listeners;
        this.eventBus = eventBus;
        // Building the DAO can fail with SQLException, which the constructor passes on.
        this.dao = DaoManager.createDao(helper.getConnectionSource(), TransactionEntity.class);
    }

    public PaymentTransaction getTransaction(int transactionId) throws Exception {
        // The lock is taken before the try, so an interrupt while waiting throws without reaching
        // the finally and never calls unlock on a lock that is not held.
        this.lock.lockInterruptibly();

        try {
            TransactionEntity entity = this.dao.queryForId(transactionId);
            // An unknown id yields null rather than an exception, unlike markAsDeleted and
            // unmarkPending.
            return entity == null ? null : this.toModel(entity);
        } finally {
            this.lock.unlock();
        }
    }

    public PaymentTransaction getTransactionByBankId(String bankId) throws Exception {
        this.lock.lockInterruptibly();

        try {
            // Matches the bankTrxId column; when several rows match, only the first one is
            // converted.
            PreparedQuery<TransactionEntity> query = this.dao.queryBuilder().where().eq("bankTrxId", bankId).prepare();
            TransactionEntity transaction = this.dao.queryForFirst(query);
            return transaction == null ? null : this.toModel(transaction);
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Every row is converted while the lock is held, and an empty table gives an empty list.
     */
    public List<PaymentTransaction> getAllTransactions() throws Exception {
        this.lock.lockInterruptibly();

        List<PaymentTransaction> list;
        try {
            list = new ArrayList<>();
            for (TransactionEntity entity : this.dao.queryForAll()) {
                list.add(this.toModel(entity));
            }
        } finally {
            this.lock.unlock();
        }

        return list;
    }

    public final PaymentTransaction toModel(TransactionEntity transaction) throws Exception {
        // Enrichers may rely on the shared lock, so callers must already hold it; the public
        // readers above do.
        Preconditions3.checkHeldByCurrentThread(this.lock);
        HashMap<String, Object> map = new HashMap<>();

        for (TransactionEnricher listener : this.listeners) {
            // Each enricher receives the row's id and timestamp and adds attributes to the shared
            // map.
            listener.enrich(transaction.id, transaction.timestamp, map);
        }

        // The stored status name is mapped back to a ProcessStatus through
        // ProcessStatusMapper2.fromName.
        return (new PaymentTransaction.Builder()).id(transaction.id).type(transaction.type).status(ProcessStatusMapper2.fromName(transaction.status)).deleted(transaction.deleted).pending(transaction.pending).timestamp(transaction.timestamp).attributes(map).build();
    }

    public void purgeDeleted(Date border) throws Exception {
        this.lock.lockInterruptibly();

        try {
            DeleteBuilder<TransactionEntity, Integer> deleteBuilder = this.dao.deleteBuilder();
            // Only rows flagged isDeleted whose timestamp is strictly before border are removed;
            // unflagged rows stay regardless of age.
            deleteBuilder.where().eq("isDeleted", Boolean.TRUE).and().lt("timestamp", border);
            int count = deleteBuilder.delete();
            log.info(String.format("Purged %d transactions (before %s)", count, border));
            // An event is posted only when at least one row was removed, using 0 as the id because
            // no single transaction applies.
            if (count > 0) {
                this.postChange(0);
            }
        } finally {
            this.lock.unlock();
        }

    }

    public void markAsDeleted(int transactionNo) throws Exception {
        this.lock.lockInterruptibly();

        try {
            TransactionEntity transaction = this.dao.queryForId(transactionNo);
            if (transaction == null) {
                // A missing id throws TransactionNotFoundException, and the finally still releases
                // the lock.
                throw new TransactionNotFoundException(transactionNo);
            }

            // An already deleted row is left alone, so a repeated call writes nothing and posts no
            // second event.
            if (!transaction.deleted) {
                transaction.deleted = true;
                this.dao.update(transaction);
                this.postChange(transactionNo);
            }
        } finally {
            this.lock.unlock();
        }

    }

    public void unmarkPending(int transactionId) throws Exception {
        this.lock.lockInterruptibly();

        try {
            TransactionEntity transaction = this.dao.queryForId(transactionId);
            if (transaction == null) {
                throw new TransactionNotFoundException(transactionId);
            }

            // A row that is not pending is left unchanged and triggers no event.
            if (transaction.pending) {
                transaction.pending = false;
                // The DAO's returned row count is handed to Preconditions3.checkUpdated before the
                // event is posted.
                Preconditions3.checkUpdated(this.dao.update(transaction));
                this.postChange(transactionId);
            }
        } finally {
            this.lock.unlock();
        }

    }

    /**
     * Callers post this while still holding the lock, so the event goes out before the lock is
     * released.
     */
    public final void postChange(int id) {
        this.eventBus.post(new TransactionChangedEvent(id));
    }
}
