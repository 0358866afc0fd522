/*
 * Persistence contract for lotto history items, with insert returning an int, getAll listing the
 * stored items and clear emptying the store; every method may throw a checked Exception.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.lotto.data.LottoHistoryItem;

import java.util.List;

public interface LottoHistoryStore {
    String storeName = "LottoHistoryStore";

    int insert(LottoHistoryItem lottoHistoryItem) throws Exception;

    List<LottoHistoryItem> getAll() throws Exception;

    void clear() throws Exception;
}
