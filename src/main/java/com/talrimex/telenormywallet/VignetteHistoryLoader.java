/*
 * Builds display items for the vignette history: loadHistory fetches items from the store
 * registered as VignetteHistoryStore in ServiceLocator, and toVignettes wraps each one in a
 * VignettePresenter with the given Context, keeping the order.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.vignette.data.VignetteHistoryItem;

import java.util.ArrayList;
import java.util.List;

public class VignetteHistoryLoader
{

    /**
     * Loads the vignettes history list
     */
    public List<ServiceTransaction> toVignettes(Context context) throws Exception {
        List<VignetteHistoryItem> vignettes= loadHistory();

        List<ServiceTransaction> presenter= new ArrayList<ServiceTransaction> ();
        for (VignetteHistoryItem v :vignettes){
            presenter.add(new VignettePresenter(context, v));
        }

        return presenter;
    }

    public final List<VignetteHistoryItem>  loadHistory() throws Exception
    {
        // The cast throws ClassCastException if the registered service has another type.
        VignetteHistoryStore store= (VignetteHistoryStore) ServiceLocator.getService("VignetteHistoryStore");
        List<VignetteHistoryItem> list= store.loadHistory();
        return  list;
    }
}
