/*
 * Reads every parking history row from the parking database and turns each into a
 * ParkingHistoryItem. The DAO is created once in the constructor. loadAll holds the shared parking
 * data lock for the whole query and conversion, so it does not overlap other code that uses the
 * same lock.
 */
package com.melrebex.app.parking.data;

import com.melrebex.app.parking.data.db.ParkingDb;
import com.melrebex.app.parking.data.db.ParkingHistoryItemDto;
import com.melrebex.app.vehicle.LicensePlate;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.talrimex.telenormywallet.EventBus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/** Loads {@link ParkingHistoryItem}s from the parking database. */
public class ParkingHistoryStore {
  public final ReentrantLock mLock;
  public final Dao<ParkingHistoryItemDto, String> mHistoryDao;

  public ParkingHistoryStore(
      ParkingDb parkingDb,
      ReentrantLock parkingDataLock,
      EventBus eventBus) throws SQLException {
    this.mLock = parkingDataLock;
    mHistoryDao = DaoManager.createDao(
        parkingDb.getConnectionSource(), ParkingHistoryItemDto.class);
  }

  public List<ParkingHistoryItem> loadAll() throws Exception {
    // lockInterruptibly lets a waiting thread be cancelled. The InterruptedException it can throw
    // is one reason loadAll declares Exception.
    mLock.lockInterruptibly();
    try {
      List<ParkingHistoryItem> res = new ArrayList<>();
      for (ParkingHistoryItemDto dto : mHistoryDao.queryForAll()) {
        res.add(toItem(dto));
      }
      return res;
    } finally {
      mLock.unlock();
    }
  }

  /**
   * The country and registration number columns are joined into one LicensePlate, and the other
   * columns map one to one onto builder setters.
   */
  public final ParkingHistoryItem toItem(ParkingHistoryItemDto dto) {
    return new ParkingHistoryItem.Builder()
        .setId(dto.id)
        .setLicensePlate(new LicensePlate(dto.country, dto.regNumber))
        .setVehicleType(dto.vehicleType)
        .setZone(dto.zone)
        .setPurchaseTime(dto.purchaseTime)
        .build();
  }
}
