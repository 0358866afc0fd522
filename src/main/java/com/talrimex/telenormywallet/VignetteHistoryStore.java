/*
 * A storage contract for vignette history: load all items, insert one item and get an int back, or
 * clear. Every operation may throw.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.vignette.data.VignetteHistoryItem;

import java.util.List;

public interface VignetteHistoryStore {

    String TAG = "VignetteHistoryStore";

    List<VignetteHistoryItem> loadHistory() throws Exception;

    int insertItem(VignetteHistoryItem historyItem) throws Exception;

    void clear() throws Exception;
}
