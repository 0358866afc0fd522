/*
 * Checks that MpiDataDataDb, an ORMLite database, stores a card's cached balance by id and loses
 * it once deleteDatabase has run. The first database is closed before the delete, and a new
 * instance is opened to check that the row is gone.
 */
package com.melrebex.app.mpi.mpidatacache.impl.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.j256.ormlite.dao.Dao;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MpiDataDataDbTest {

    @Test
    public void keepsACardsCachedBalanceUntilTheDatabaseIsDeleted() throws Exception {
        MpiDataDataDb db = new MpiDataDataDb(RuntimeEnvironment.getApplication());
        try {
            Dao<MpiDataDto, Integer> dao = db.getDao(MpiDataDto.class);
            MpiDataDto dto = new MpiDataDto();
            dto.id = 7;
            dto.lastRefresh = new Date(1000L);
            dto.balanceAmount = new BigDecimal("1234.50");
            dto.balanceCurrency = "HUF";
            // createOrUpdate inserts the row because no row with id 7 exists yet in a fresh
            // database.
            dao.createOrUpdate(dto);

            MpiDataDto read = dao.queryForId(7);
            // compareTo is used because BigDecimal.equals also compares scale, so 1234.50 read
            // back as 1234.5 would fail equals but compares as 0.
            assertEquals(0, new BigDecimal("1234.50").compareTo(read.balanceAmount));
            assertEquals("HUF", read.balanceCurrency);
            assertEquals(new Date(1000L), read.lastRefresh);
        } finally {
            db.close();
        }

        // The delete runs only after close, and the new instance must start empty, so
        // queryForId(7) returns null.
        MpiDataDataDb.deleteDatabase(RuntimeEnvironment.getApplication());
        MpiDataDataDb reopened = new MpiDataDataDb(RuntimeEnvironment.getApplication());
        try {
            Dao<MpiDataDto, Integer> dao = reopened.getDao(MpiDataDto.class);
            assertNull(dao.queryForId(7));
        } finally {
            reopened.close();
        }
    }
}
