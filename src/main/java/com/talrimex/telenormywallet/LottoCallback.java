/*
 * Callback that receives a Lotto result; implementations may throw any exception.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.lotto.data.Lotto;

public interface LottoCallback {

    void onLottoReceived(Lotto lotto) throws Exception;
}
