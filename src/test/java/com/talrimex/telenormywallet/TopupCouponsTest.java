package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.melrebex.sdk.plugin.telenor.payments.TelenorRemoteException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Top-up coupons: fetched from the operator's API on first use, stored, and listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TopupCouponsTest {

    /** The tables TopupHandler reads, with the single coupon cache row. */
    static class TopupSchema extends CoreModuleImpl.TransactionSchema {
        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource source) throws SQLException {
            super.onCreate(database, source);
            TableUtils.createTable(source, TopupRecord.class);
            TableUtils.createTable(source, CouponCache.class);
            CouponCache row = new CouponCache();
            row.id = 1;
            com.j256.ormlite.dao.DaoManager.createDao(source, CouponCache.class).create(row);
        }
    }

    /** The operator's API answering from what the server sends: a coupon list or an error. */
    static class OperatorApi implements TelenorClientApi {
        JSONObject coupons;
        int fetches;

        static JSONObject page(JSONObject app) throws Exception {
            return new JSONObject().put("page", new JSONObject().put("app", new JSONObject().put("app", app)));
        }

        @Override
        public String getBaseUri() {
            return "https://operator.example/app/coupons";
        }

        @Override
        public JSONObject fetchCoupons() {
            fetches++;
            return coupons;
        }

        @Override
        public JSONObject requestTopup(String planId, BigDecimal quantity, String couponId) {
            throw new UnsupportedOperationException();
        }
    }

    DatabaseHelper database;
    ExecutorService executor = Executors.newSingleThreadExecutor();
    final OperatorApi api = new OperatorApi();
    final List<LoaderEvent> events = Collections.synchronizedList(new ArrayList<LoaderEvent>());
    TopupHandler handler;

    @Before
    public void open() throws Exception {
        database = new DatabaseHelper(RuntimeEnvironment.getApplication(), "topup.db", 1,
                Arrays.<SchemaListener>asList(new TopupSchema()));
        handler = new TopupHandler(database, new ReentrantLock(), () -> 3600, api, events::add, null, executor);
    }

    @After
    public void close() {
        executor.shutdownNow();
        database.close();
        RuntimeEnvironment.getApplication().deleteDatabase("topup.db");
    }

    @Test
    public void theCouponsAreFetchedOnceStoredAndListed() throws Exception {
        api.coupons = OperatorApi.page(new JSONObject("{\"@id\":\"couponcodes\",\"header\":\"Top up\",\"footer\":\"VAT incl.\","
                + "\"coupontype\":[{\"Amount\":5,\"ValidityPeriod\":30,\"image\":{\"@src\":\"img/5.png\"},"
                + "\"additionalinfo\":[{\"name\":\"Data\",\"value\":\"1 GB\"}]},"
                + "{\"Amount\":10,\"image\":{\"@src\":\"img/10.png\"},\"additionalinfo\":[]}]}"));

        CouponCard card = handler.loadCoupons();

        assertEquals("Top up", card.header);
        assertEquals(2, card.coupons.size());
        assertEquals(new BigDecimal(5), card.coupons.get(0).amount);
        assertEquals(30, card.coupons.get(0).validityPeriod);
        assertEquals("https://operator.example/app/img/5.png", card.coupons.get(0).imageUrl);
        assertEquals("1 GB", card.coupons.get(0).additionalInfo.get(0).value);
        assertTrue(events.get(0) instanceof CouponsUpdatedEvent);

        assertEquals(2, handler.loadCoupons().coupons.size());
        assertEquals(1, api.fetches);
    }

    @Test
    public void anErrorFromTheOperatorReachesTheCaller() throws Exception {
        api.coupons = OperatorApi.page(new JSONObject("{\"@id\":\"error\",\"operation\":\"coupons\",\"todo\":\"retry\",\"errormessage\":\"Service unavailable\"}"));
        try {
            handler.loadCoupons();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof TelenorRemoteException);
            assertEquals("Service unavailable", e.getCause().getMessage());
        }
        assertTrue(events.isEmpty());
    }

    @Test
    public void aTopupTransactionCarriesItsTopupData() throws Exception {
        TransactionEntity row = new TransactionEntity();
        row.type = WalletTransaction.TOPUP_TYPE;
        row.status = "Completed";
        row.timestamp = new java.util.Date();
        database.getDao(TransactionEntity.class).create(row);
        TopupRecord topup = new TopupRecord();
        topup.transaction = row;
        topup.date = row.timestamp;
        topup.productName = "Top-up 5";
        topup.amount = new BigDecimal("5.00");
        handler.lock.lock();
        try {
            handler.saveTopupAndNotify(topup);
        } finally {
            handler.lock.unlock();
        }
        assertEquals(row.id, ((TopupUpdatedEvent) events.get(events.size() - 1)).transactionId);

        Map<String, Object> data = new HashMap<>();
        handler.putTopupData(row.id, WalletTransaction.TOPUP_TYPE, data);
        WalletTransaction shown = (WalletTransaction) data.get(WalletTransaction.DATA_TYPE);
        assertEquals("Top-up 5", shown.productName);
        assertEquals(new BigDecimal("5.00"), shown.amount);
    }
}
