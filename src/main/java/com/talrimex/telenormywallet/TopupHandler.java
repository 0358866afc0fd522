/*
 * Stores Telenor topup coupon JSON in a single database row with id 1, and topup records joined
 * with their transactions, guarding database access with a shared ReentrantLock. loadCoupons calls
 * ensureFreshCoupons first. If the row has never been updated, it submits RefreshCouponsTask and
 * waits for it. If the row is stale, it submits the task without waiting. The task fetches
 * coupons, checks them by parsing, stores them in a transaction under the lock and posts
 * CouponsUpdatedEvent. Methods that call Preconditions3.assertLocked need the caller to hold the
 * lock.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.telenor.payments.TelenorRemoteException;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;
import androidx.annotation.Nullable;

/**
 * Keeps the topup coupon data and topup records in the local database and refreshes the
 * coupons through {@link TelenorClientApi} when they are missing or stale.
 * <p/>
 * Posts these events on the event bus:
 * <ul>
 * <li>{@link CouponsUpdatedEvent} - new set of coupon cards stored</li>
 * <li>{@link TopupUpdatedEvent} - topup record updated</li>
 * </ul>
 */
public class TopupHandler {
    public static final Logger LOG = Logger.forTag("TopupHandler");

    public final DatabaseHelper databaseHelper;
    /**
     * Shared lock. It is taken with lockInterruptibly, so a thread blocked waiting for it can be
     * interrupted.
     */
    public final ReentrantLock lock;
    /**
     * config.now() is read as the maximum coupon age in seconds and multiplied by 1000 to compare
     * with milliseconds.
     */
    public final TimeSource config;
    public final TelenorClientApi client;
    public final EventBus eventBus;
    public final SessionView session;
    public final ExecutorService executor;

    public final Dao<CouponCache, Integer> couponDao;
    public final Dao<TransactionEntity, Integer> transactionDao;
    public final Dao<TopupRecord, Integer> topupDao;

    /**
     * The latest submitted refresh. It is read and written only in startRefresh under the lock, so
     * no second refresh is submitted while one is still running.
     */
    public Future<?> refreshFuture;

    public TopupHandler(DatabaseHelper databaseHelper,
                        ReentrantLock lock,
                        TimeSource config,
                        TelenorClientApi client,
                        EventBus eventBus,
                        SessionView session,
                        ExecutorService executor) throws SQLException {
        this.databaseHelper = databaseHelper;
        this.lock = lock;
        this.config = config;
        this.client = client;
        this.eventBus = eventBus;
        this.session = session;
        this.executor = executor;
        // The DAOs are created once here, and any SQLException propagates out of the constructor.
        couponDao = DaoManager.createDao(databaseHelper.getConnectionSource(), CouponCache.class);
        transactionDao = DaoManager.createDao(databaseHelper.getConnectionSource(), TransactionEntity.class);
        topupDao = DaoManager.createDao(databaseHelper.getConnectionSource(), TopupRecord.class);
    }

    public final TopupRecord findTopupById(int id) throws SQLException {
        // The caller must hold the lock.
        Preconditions3.assertLocked(lock);
        QueryBuilder<TransactionEntity, Integer> txQb = transactionDao.queryBuilder();
        // The filter applies to the joined transaction, so id is the transaction's id. This is the
        // same id that postTopupUpdated sends.
        txQb.where().idEq(id);
        QueryBuilder<TopupRecord, Integer> qb = topupDao.queryBuilder();
        qb.join(txQb);
        // Returns null when no topup joins that transaction.
        return firstOrNull(qb.query());
    }

    public final <T> /* @Nullable */ T firstOrNull(List<T> items) {
        // Returns null for an empty list.
        return items.isEmpty() ? null : items.get(0);
    }


    public CouponCard loadCoupons() throws Exception {
        // Called before this method takes the lock, because ensureFreshCoupons may wait on a
        // refresh whose storeCoupons needs the same lock.
        ensureFreshCoupons();

        lock.lockInterruptibly();
        try {
            // May still hold stale data if the refresh was only started in the background.
            CouponCache photoCoupons = couponDao.queryForId(1);
            return parseCouponRecord(photoCoupons);
        } finally {
            lock.unlock();
        }
    }

    public final void postTopupUpdated(int id) {
        eventBus.post(new TopupUpdatedEvent(id));
    }

    public void putTopupData(int id, String dataType, Map<String, Object> destination) throws Exception {
        lock.lockInterruptibly();
        try {
            // Only "TelenorTopup" adds an entry. Any other type leaves destination unchanged.
            if (dataType.equals("TelenorTopup")) {
                TopupRecord topup = findTopupById(id);
                destination.put("TelenorData", buildTopup(topup));
            }
        } finally {
            lock.unlock();
        }
    }

    public void noop() throws Exception {
    }

    public final CouponCard parseCouponRecord(CouponCache local) throws Exception {
        String baseUri = local.baseUri;
        String lastJson = local.json;
        // A JSONException propagates if the stored text is not a JSON object.
        return new JsonResponseParser(baseUri).parseCouponCard(new JSONObject(lastJson));
    }

    public final WalletTransaction buildTopup(TopupRecord topup) throws Exception {
        return new WalletTransaction.Builder()
                .setDate(topup.date)
                .setProductName(topup.productName)
                .setAmount(topup.amount)
                .build();
    }

    public final void ensureFreshCoupons() throws Exception {
        Future<?> future = null;
        lock.lockInterruptibly();
        try {
            CouponCache local = couponDao.queryForId(1);
            // A null updatedAt means coupons were never stored.
            Date updated = local.updatedAt;
            if (updated == null) {
                LOG.debug("refreshCoupons: no data, trigger refresh");
                // The future is kept only in this case, so the caller waits only when there is no
                // data at all.
                future = startRefresh();
            } else {
                // Example: if config.now() is 3600, the limit is 3,600,000 ms, so data updated two
                // hours ago (7,200,000 ms) is stale. A negative age, with updatedAt later than
                // now, also counts as stale.
                long timeSinceUpdate = new Date().getTime() - updated.getTime();
                if (timeSinceUpdate > config.now() * 1000L || timeSinceUpdate < 0) {
                    LOG.debug("refreshCoupons: stale data, trigger refresh");
                    // Stale data is still returned; the refresh runs in the background.
                    startRefresh();
                }
            }
        } finally {
            lock.unlock();
        }

        if (future != null) {
            // Waits only after unlocking, because the refresh task must take the same lock to
            // store results. Task failures come back wrapped in ExecutionException.
            future.get();
        }
    }


    public final Future<?> startRefresh() {
        // refreshFuture is guarded by the lock.
        Preconditions3.assertLocked(lock);
        Future<?> current = refreshFuture;
        // A refresh still in progress is reused. One that has finished, whether it succeeded or
        // failed, is replaced by a new submission.
        if ((current == null || current.isDone())) {
            refreshFuture = executor.submit(new RefreshCouponsTask());
        }
        return refreshFuture;
    }


    public String requestTopup(String planId, BigDecimal quantity) throws Exception {
        // Runs synchronously on the calling thread, not on the executor.
        return new TopupRequest(planId, quantity).call();
    }


    public class TopupRequest implements Callable<String> {
        public final String vendorId;
        public final BigDecimal amount;

        public TopupRequest(String vendorId, BigDecimal quantity) {
            this.vendorId = vendorId;
            this.amount = quantity;
        }

        @Override
        public String call() throws Exception {
            // A fresh id is created per request and returned to the caller on success.
            String couponId = MelrebexUtils.randomUuid(false);
            JSONObject json = JsonResponseParser.getAppJson(client.requestTopup(vendorId, amount, couponId));
            // An "@id" of "topuptransaction" means success. Anything else goes to
            // throwRemoteError, which always throws, so the null return is never reached.
            if (json.getString("@id").equals("topuptransaction")) {
                return couponId;
            } else {
                throwRemoteError(json);
                return null;
            }
        }
    }


    public final void throwRemoteError(JSONObject json) throws Exception {
        String id = json.getString("@id");
        if (id.equals("error")) {
            ApiConfig operation = JsonResponseParser.parseOperation(json);
            throw new TelenorRemoteException(operation.apiKey);
        } else {
            throw new Exception("Unexpected response " + id);
        }
    }

    public final void saveTopupAndNotify(final TopupRecord coupon) throws SQLException {
        // The caller must hold the lock.
        Preconditions3.assertLocked(lock);

        // Both rows are written in one database transaction, so a failure in either leaves neither
        // saved. The event is posted only after the transaction returns.
        TransactionManager.callInTransaction(databaseHelper.getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The transaction row is written before the topup row that refers to it through
                // coupon.transaction.
                Preconditions3.checkUpdated(transactionDao.createOrUpdate(coupon.transaction).getNumLinesChanged());
                Preconditions3.checkUpdated(topupDao.createOrUpdate(coupon).getNumLinesChanged());
                saveTopupLocal(coupon);
                return null;
            }
        });

        LOG.debug("Updated " + coupon);
        // Sends the transaction id, which findTopupById looks up.
        postTopupUpdated(coupon.transaction.id);
    }

    public final void saveTopupLocal(TopupRecord coupon) throws Exception {
        WalletTransaction trx = buildTopup(coupon);
    }

    public class RefreshCouponsTask implements Callable<Void> {
        @Override
        public Void call() throws Exception {
            // Runs on the executor. Errors are logged and rethrown, so a caller waiting on the
            // future still sees them.
            try {
                LOG.debug("RefreshTopupCoupons load coupons");
                // Read before fetching, so the parser and the stored row use the same base URI.
                String baseUri = client.getBaseUri();
                JSONObject json = JsonResponseParser.getAppJson(client.fetchCoupons());
                if (json.getString("@id").equals("couponcodes")) {
                    JsonResponseParser parser = new JsonResponseParser(baseUri);
                    // The result is discarded. Parsing here makes a malformed response throw
                    // before anything is stored, leaving the cache unchanged.
                    parser.parseCouponCard(json);
                    LOG.debug("RefreshTopupCoupons save");
                    storeCoupons(baseUri, json);
                    LOG.debug("RefreshTopupCoupons done");
                } else {
                    throwRemoteError(json);
                }
                return null;
            } catch (Exception e) {
                // Logged here because a stale-data refresh has no caller waiting on its future.
                LOG.error("RefreshTopupCoupons failed ", e);
                throw e;
            }
        }

        public final void storeCoupons(final String baseUri, final JSONObject json) throws Exception {
            // The lock is held only for the store and not during the network fetch, so readers are
            // not blocked by the request.
            lock.lockInterruptibly();
            try {
                TransactionManager.callInTransaction(databaseHelper.getConnectionSource(), new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        // Overwrites the existing row 1. Setting updatedAt to now resets its age
                        // for ensureFreshCoupons.
                        CouponCache local = couponDao.queryForId(1);
                        local.baseUri = baseUri;
                        local.json = json.toString();
                        local.updatedAt = new Date();
                        couponDao.update(local);
                        // A parse failure here throws out of the transaction callback before the
                        // event is posted.
                        parseCouponRecord(local);
                        // Posted while still holding the lock and inside the transaction callback.
                        eventBus.post(new CouponsUpdatedEvent());
                        return null;
                    }
                });
            } finally {
                lock.unlock();
            }

        }
    }


}
