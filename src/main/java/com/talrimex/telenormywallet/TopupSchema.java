/*
 * Creates the top-up tables when the core database is made and ties a TopupHandler to each
 * session. onCreate makes both tables and seeds the coupon cache row with id 1. onSessionOpen
 * starts a new single-thread executor and registers a handler built from the shared lock, time
 * source, client and event bus. onClose replaces that registration and stops the executor.
 */
package com.talrimex.telenormywallet;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The top-up tables in the core database (CoreModuleImpl): the top-ups and the single coupon cache
 * row. While a session's database is open, its TopupHandler is registered as "TopupHandler".
 */
public class TopupSchema implements SchemaListener {
    public static final String SERVICE_NAME = "TopupHandler";

    public final ReentrantLock lock;
    public final TimeSource maxAge;
    public final TelenorClientApi client;
    public final EventBus eventBus;
    /**
     * Set in onSessionOpen and shut down only in onClose, so it is null before the first session.
     */
    public ExecutorService executor;

    public TopupSchema(ReentrantLock lock, TimeSource maxAge, TelenorClientApi client, EventBus eventBus) {
        this.lock = lock;
        this.maxAge = maxAge;
        this.client = client;
        this.eventBus = eventBus;
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onEvent(int id, String name, Map<String, Object> values) {
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource source) throws SQLException {
        TableUtils.createTable(source, TopupRecord.class);
        TableUtils.createTable(source, CouponCache.class);
        CouponCache row = new CouponCache();
        // The id is set by hand rather than generated, giving the one coupon cache row the known
        // id 1.
        row.id = 1;
        DaoManager.createDao(source, CouponCache.class).create(row);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
    }

    @Override
    public void onSessionOpen(SessionView view, DatabaseHelper database) throws Exception {
        executor = Executors.newSingleThreadExecutor();
        ServiceLocator.register(SERVICE_NAME, new TopupHandler(database, lock, maxAge, client, eventBus, view, executor));
    }

    @Override
    public void onClose(SessionView view) {
        // The handler under the name is replaced with null before its executor is stopped.
        ServiceLocator.register(SERVICE_NAME, null);
        if (executor != null) {
            // shutdownNow interrupts the running task and drops queued ones, so work the session
            // has not yet run is lost.
            executor.shutdownNow();
        }
    }
}
