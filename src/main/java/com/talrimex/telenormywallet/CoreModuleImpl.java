/*
 * Holds one list of schema listeners and one of transaction enrichers, both filled before a
 * session starts: the constructor adds the transaction table and setPaymentModule adds the payment
 * module's listener. onSessionOpened builds the database helper and repository under the shared
 * lock, then tells each listener of the session and of the open. onSessionClosed tells the
 * listeners of the close, then close() drops both. The query methods read the repository field
 * without the lock: getTransactions answers an empty list when no session is open, while the
 * others throw NoSessionException.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import com.melrebex.sdk.core.engine.login.NoSessionException;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The core module (registered as "CoreModule" by CorePackage): the user's transaction store. The
 * store opens with the session and closes with it or on disconnect.
 */
public class CoreModuleImpl implements CoreModule, SessionCallback, ConnectionListener {

    /**
     * Raising DATABASE_VERSION makes DatabaseHelper run each listener's onUpgrade with the old and
     * new numbers.
     */
    public static final String DATABASE_NAME = "core.db";
    public static final int DATABASE_VERSION = 1;

    public final Context context;
    public final ReentrantLock lock;
    public final EventBus eventBus;
    /**
     * Listeners are called in list order, so the transaction schema added in the constructor
     * always comes first.
     */
    public final List<SchemaListener> schemaListeners = new ArrayList<>();
    /**
     * Handed to each new repository; each enricher gets a transaction's id, timestamp and data.
     */
    public final List<TransactionEnricher> enrichers = new ArrayList<>();
    public String userId;
    public DatabaseHelper database;
    public TransactionRepository repository;

    public CoreModuleImpl(Context context, ReentrantLock lock, EventBus eventBus) {
        this.context = context;
        this.lock = lock;
        this.eventBus = eventBus;
        schemaListeners.add(new TransactionSchema());
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The payment module keeps its tables in this database and adds each transaction's payment
     * ("PaymentData") through its listener (CorePackage calls this once).
     */
    public void setPaymentModule(PaymentModule paymentModule) {
        // The same listener goes into both lists; its enricher forwards each transaction to
        // onEvent with a null name and drops the timestamp.
        final SchemaListener listener = paymentModule.getListener();
        schemaListeners.add(listener);
        enrichers.add((id, timestamp, data) -> listener.onEvent(id, null, data));
    }

    @Override
    public void onSessionOpened(SessionView session) throws Exception {
        // Only building the helper and repository is locked; the listener callbacks below run
        // after the unlock.
        lock.lock();
        try {
            database = new DatabaseHelper(context, DATABASE_NAME, DATABASE_VERSION, schemaListeners);
            repository = new TransactionRepository(database, lock, enrichers, eventBus);
        } finally {
            lock.unlock();
        }
        // Every listener gets onSessionOpen before any gets onOpen, so each has the database
        // before the open notice.
        for (SchemaListener listener : schemaListeners) {
            listener.onSessionOpen(session, database);
        }
        for (SchemaListener listener : schemaListeners) {
            listener.onOpen();
        }
    }

    @Override
    public void onSessionClosed(SessionView session) {
        // Listeners hear of the close while the database is still open; close() runs only after
        // all of them.
        for (SchemaListener listener : schemaListeners) {
            listener.onClose(session);
        }
        close();
    }

    @Override
    public void onDisconnect() {
        close();
    }

    /**
     * A second call finds database null and only clears the repository again.
     */
    public final void close() {
        lock.lock();
        try {
            // Once this is null, requireRepository throws NoSessionException and getTransactions
            // answers an empty list.
            repository = null;
            if (database != null) {
                database.close();
                database = null;
            }
        } finally {
            lock.unlock();
        }
    }

    public final TransactionRepository requireRepository() throws NoSessionException {
        // The field is read once into a local, so a close() on another thread between the check
        // and the return cannot make this return null.
        TransactionRepository current = repository;
        if (current == null) {
            throw new NoSessionException();
        }
        return current;
    }

    @Override
    public List<PaymentTransaction> getTransactions() throws Exception {
        // No open session gives an empty list instead of an exception.
        TransactionRepository current = repository;
        return current == null ? Collections.<PaymentTransaction>emptyList() : current.getAllTransactions();
    }

    @Override
    public PaymentTransaction getTransaction(int transactionId) throws Exception {
        return requireRepository().getTransaction(transactionId);
    }

    @Override
    public void deleteTransaction(int transactionId) throws Exception {
        requireRepository().markAsDeleted(transactionId);
    }

    @Override
    public void purgeDeleted(Date border) throws Exception {
        requireRepository().purgeDeleted(border);
    }

    /** Creates the transaction table. */
    public static class TransactionSchema implements SchemaListener {
        @Override
        public void onOpen() {
        }

        @Override
        public void onEvent(int id, String name, Map<String, Object> values) {
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource source) throws SQLException {
            // DatabaseHelper calls this only when the database file is created; the other
            // callbacks do nothing for this table.
            TableUtils.createTable(source, TransactionEntity.class);
        }

        /**
         * With DATABASE_VERSION at 1 there is no older version to migrate from.
         */
        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
        }
    }
}
