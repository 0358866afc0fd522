/*
 * Keeps a stored ordering position for Position items in an ORMLite table. loadAll() takes the
 * items from PositionLoader and overlays saved positions by matching ids. getPosition() reads a
 * single row. saveAll() writes every item in one transaction under a lock, so concurrent saves run
 * one after another.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.PreparedQuery;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import androidx.annotation.NonNull;

public class PositionRepository implements PositionStore {

    public final Context context;
    public final LandingDatabaseHelper databaseHelper;
    public final ReentrantLock lock;

    public PositionRepository(@NonNull Context context, @NonNull LandingDatabaseHelper databaseHelper) {
        this.context = context;
        this.databaseHelper = databaseHelper;
        this.lock = new ReentrantLock();
    }


    @Override
    @NonNull
    public List<Position> loadAll() throws Exception {
        Dao<PositionEntity, Long> positionDao = DaoManager.createDao(databaseHelper.getConnectionSource(), PositionEntity.class);
        // Rows come back ordered by position, but the returned list keeps PositionLoader's order;
        // only position values are copied over.
        PreparedQuery<PositionEntity> prepare = positionDao.queryBuilder().orderBy("position", true).prepare();
        List<PositionEntity> positionEntities = positionDao.query(prepare);

        List<Position> positions = PositionLoader.load(context);

        // Compares every item with every row; an item with no matching row keeps the position
        // PositionLoader gave it.
        for (Position position : positions) {
            for (PositionEntity positionEntity : positionEntities) {
                if (positionEntity.id == position.getId())
                    position.setPosition(positionEntity.position);
            }
        }
        return positions;
    }

    @Override
    public int getPosition(long id) throws  Exception {
        Dao<PositionEntity, Long> positionDao = DaoManager.createDao(databaseHelper.getConnectionSource(), PositionEntity.class);
        PreparedQuery<PositionEntity> prepare = positionDao.queryBuilder().where().eq("_id", id).prepare();

        PositionEntity positionEntity = positionDao.queryForFirst(prepare);
        if (positionEntity != null)
            return positionEntity.position;
       // A missing row yields 0, which looks the same as a stored 0.
       return 0;
    }

    @Override
    public void saveAll(@NonNull List<Position> positions) throws Exception {
        // lockInterruptibly lets a waiting thread give up with InterruptedException instead of
        // blocking.
        lock.lockInterruptibly();
        try {
            Dao<PositionEntity, Long> positionDao = DaoManager.createDao(databaseHelper.getConnectionSource(), PositionEntity.class);
            // If any write throws, callInTransaction rolls back, so either all positions are
            // stored or none.
            TransactionManager.callInTransaction(
                    positionDao.getConnectionSource(),
                    () -> persistEach(positions, positionDao));
        } finally {
            lock.unlock();
        }
    }

    public static Object persistEach(List<Position> positions, Dao<PositionEntity, Long> positionDao) throws Exception {
        for (Position position : positions) {
            final int total = positionDao.createOrUpdate(PositionMapper.toEntity(position)).getNumLinesChanged();
            // A throw from checkUpdated stops the loop and, through the transaction, undoes
            // earlier writes.
            Preconditions3.checkUpdated(total);
        }
        return null;
    }
}
