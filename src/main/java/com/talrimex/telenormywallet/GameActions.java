/*
 * Callbacks for a game screen: refresh, choose a game type, or cancel.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.lotto.data.GameType;

public interface GameActions {

  void onRefresh();

  void onGameTypeChosen(GameType key);

  void onCancel();
}
