package com.talrimex.telenormywallet;

import java.util.List;

/**
 * The stored order of the landing entries.
 */
public interface PositionStore {
    List<Position> loadAll() throws Exception;

    /**
     * The id is the landing entry id, as in Position.getId.
     */
    int getPosition(long id) throws Exception;

    void saveAll(List<Position> positions) throws Exception;
}
