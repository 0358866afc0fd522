package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.lotto.data.CurrentPurchase;

/**
 * Loads the current lotto purchase (LottoModule) and loads it again on each
 * CurrentPurchaseChangedEvent, for LottoFragment.
 */
public class CurrentPurchaseLoader extends AsyncLoader<CurrentPurchase> {

    public CurrentPurchaseLoader(Context context) {
        // The event class makes AsyncLoader load again whenever a CurrentPurchaseChangedEvent is
        // posted.
        super(context, CurrentPurchaseChangedEvent.class);
    }

    @Override
    public CurrentPurchase load() throws Exception {
        // The module is looked up by name on every load.
        return ServiceLocator.<LottoModule>lookup("LottoModule").getCurrentPurchase();
    }
}
