/*
 * Keeps the purchase-history table through ORMLite, with one row per distinct pair of game type
 * and number set. saveItem looks up a matching row, overwrites its fields, bumps its play count
 * and writes it with createOrUpdate inside a transaction, then posts a LottoHistoryChangedEvent
 * carrying the row id. clearAll empties the table and posts id 0. Every public method runs under
 * the supplied ReentrantLock, acquired interruptibly.
 */
package com.melrebex.app.lotto.data;

import com.melrebex.app.lotto.data.db.LottoDb;
import com.melrebex.app.lotto.data.db.LottoHistoryItemDto;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.table.TableUtils;
import com.talrimex.telenormywallet.EventBus;
import com.talrimex.telenormywallet.LottoHistoryChangedEvent;
import com.talrimex.telenormywallet.LottoSheetConverter;
import com.talrimex.telenormywallet.Preconditions3;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

public class LottoHistoryRepository {

    private final LottoDb database;
    private final ReentrantLock lock;
    private final EventBus eventBus;
    private final Dao<LottoHistoryItemDto, String> dao;

    public LottoHistoryRepository(LottoDb database, ReentrantLock lock, EventBus eventBus) throws SQLException {
        this.database = database;
        this.lock = lock;
        this.eventBus = eventBus;
        this.dao = DaoManager.createDao(database.getConnectionSource(), LottoHistoryItemDto.class);
    }

    /**
     * The item's own id and numPlayed are ignored; the count comes from the stored row.
     */
    public int saveItem(LottoHistoryItem item) throws Exception {
        lock.lockInterruptibly();
        try {
            // Weeks is not part of the match. Saving OTOS for 2 weeks with the same numbers as an
            // earlier 1-week save updates that one row, sets weeks to 2 and raises numPlayed by
            // one.
            LottoHistoryItemDto dto = findExisting(item);
            if (dto == null) {
                dto = new LottoHistoryItemDto();
            }
            dto.gameType = item.mGameType;
            dto.weeks = item.mWeeks;
            dto.numbers = LottoSheetConverter.toNumbers(item.mSheets);
            dto.purchaseTime = item.mPurchaseTime;
            dto.numPlayed++;
            saveDto(dto);
            // Read after createOrUpdate, so a newly created row reports the id the DTO holds after
            // insertion.
            return dto.id;
        } finally {
            lock.unlock();
        }
    }

    public void clearAll() throws Exception {
        lock.lockInterruptibly();
        try {
            // Not wrapped in a transaction; the event fires after the table is cleared, while the
            // lock is still held.
            TableUtils.clearTable(database.getConnectionSource(), LottoHistoryItemDto.class);
            notifyChanged(0);
        } finally {
            lock.unlock();
        }
    }

    /**
     * The column names must match the DTO's columns. queryForFirst returns null when no row
     * matches, and saveItem treats that as a new entry.
     */
    private LottoHistoryItemDto findExisting(LottoHistoryItem item) throws SQLException {
        Preconditions3.checkLockHeld(lock);
        PreparedQuery<LottoHistoryItemDto> query = dao.queryBuilder().where()
                .eq("gameType", item.mGameType)
                .and()
                .eq("numbers", LottoSheetConverter.toNumbers(item.mSheets))
                .prepare();
        return dao.queryForFirst(query);
    }

    /**
     * An empty table gives an empty list; the order is whatever queryForAll returns.
     */
    public List<LottoHistoryItem> getAllItems() throws Exception {
        lock.lockInterruptibly();
        try {
            List<LottoHistoryItem> items = new ArrayList<>();
            List<LottoHistoryItemDto> results = dao.queryForAll();
            for (LottoHistoryItemDto dto : results) {
                items.add(toItem(dto));
            }
            return items;
        } finally {
            lock.unlock();
        }
    }

    private void notifyChanged(int idSaved) {
        eventBus.post(new LottoHistoryChangedEvent(idSaved));
    }

    private LottoHistoryItem toItem(LottoHistoryItemDto dto) {
        return new LottoHistoryItem.LottoHistoryItemBuilder()
                .setId(dto.id)
                .setGameType(dto.gameType)
                .setWeeks(dto.weeks)
                .setSheets(LottoSheetConverter.fromNumbers(dto.numbers))
                .setPurchaseTime(dto.purchaseTime)
                .setNumPlayed(dto.numPlayed)
                .build();
    }

    private void saveDto(final LottoHistoryItemDto dto) throws SQLException {
        Preconditions3.checkLockHeld(lock);

        TransactionManager.callInTransaction(database.getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // createOrUpdate inserts when the row is new and updates it otherwise; the
                // changed-line count goes to checkUpdated.
                Preconditions3.checkUpdated(dao.createOrUpdate(dto).getNumLinesChanged());
                loadItem(dto);
                return null;
            }
        });

        // Posted only after the transaction completes without throwing.
        notifyChanged(dto.id);
    }

    private void loadItem(LottoHistoryItemDto dto) throws Exception {
        toItem(dto);
    }

}
