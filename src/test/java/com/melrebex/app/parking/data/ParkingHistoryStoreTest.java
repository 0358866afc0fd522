/*
 * Robolectric tests against a real ParkingDb opened on the test application context. The first
 * test writes a ParkingHistoryItemDto through an ORMLite DAO and reads it back as a
 * ParkingHistoryItem through ParkingHistoryStore.loadAll. The second drops the current-parking
 * table, marks the schema as version 1 and reopens the database, so the reopened helper must bring
 * that table back with its row. Each test closes its ParkingDb at the end.
 */
package com.melrebex.app.parking.data;

import static org.junit.Assert.assertEquals;

import com.j256.ormlite.dao.DaoManager;
import com.melrebex.app.parking.data.db.CurrentParkingDto;
import com.melrebex.app.parking.data.db.ParkingDb;
import com.melrebex.app.parking.data.db.ParkingHistoryItemDto;
import com.melrebex.app.vehicle.LicensePlate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/** The parking database: a vehicle's past parkings read back from parking_history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParkingHistoryStoreTest {

    @Test
    public void aVehiclesParkingIsReadBackFromTheParkingDatabase() throws Exception {
        ParkingDb db = new ParkingDb(RuntimeEnvironment.getApplication());
        ParkingHistoryItemDto dto = new ParkingHistoryItemDto();
        dto.country = "H";
        dto.regNumber = "ABC123";
        dto.vehicleType = VehicleType.CAR;
        dto.zone = "1012";
        dto.purchaseTime = new Date(1765620000000L);
        // The row goes in directly through a DAO on the helper's connection source, not through
        // the store, so loadAll is checked against what is actually in the table.
        DaoManager.createDao(db.getConnectionSource(), ParkingHistoryItemDto.class).create(dto);

        List<ParkingHistoryItem> items = new ParkingHistoryStore(db, new ReentrantLock(), null).loadAll();

        assertEquals(1, items.size());
        assertEquals(new LicensePlate("H", "ABC123"), items.get(0).mLicensePlate);
        assertEquals("1012", items.get(0).mZone);
        assertEquals(VehicleType.CAR, items.get(0).mVehicleType);
        db.close();
    }

    @Test
    public void aVersion1DatabaseIsUpgradedWithItsCurrentParkingRow() throws Exception {
        ParkingDb db = new ParkingDb(RuntimeEnvironment.getApplication());
        // Dropping the table and setting version 1 before closing leaves the file looking like an
        // older schema for the next open.
        db.getWritableDatabase().execSQL("DROP TABLE `" + CurrentParkingDto.TABLE + "`");
        db.getWritableDatabase().setVersion(1);
        db.close();

        db = new ParkingDb(RuntimeEnvironment.getApplication());
        // One row, not zero: reopening must recreate the table and also fill in the
        // current-parking row.
        assertEquals(1, DaoManager.createDao(db.getConnectionSource(), CurrentParkingDto.class).countOf());
        db.close();
    }
}
