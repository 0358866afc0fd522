/*
 * Mutable holder of lottery filter parameters: the fields are public, each getter reads one field,
 * and each setter writes one field and returns this. For example, new
 * GameFilter().setMinDigits(1).setMaxDigits(5) builds a filter in one expression. The int fields
 * stay 0 and the references stay null until set.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.lotto.game.LotteryPeriodType;

import java.util.List;

public final class GameFilter {
  public List<LotteryPeriodType> periodTypes;
  public List<IntTriple> entries;
  public int minDigits;
  public int maxDigits;
  public int digitCount;
  public int bonusDigits;
  public GameType gameType;

  public List<LotteryPeriodType> getPeriodTypes() {
    return periodTypes;
  }

  public int getMinDigits() {
    return minDigits;
  }

  public int getMaxDigits() {
    return maxDigits;
  }

  public int getDigitCount() {
    return digitCount;
  }

  public List<IntTriple> getEntries() {
    return entries;
  }

  public int getBonusDigits() {
    return bonusDigits;
  }

  public GameType getGameType() {
    return gameType;
  }

  /**
   * Setters store whatever they are given, including null or a shared list reference, and nothing
   * checks that minDigits stays within maxDigits or that digitCount fits that range.
   */
  public GameFilter setPeriodTypes(List<LotteryPeriodType> periodTypes) {
    this.periodTypes = periodTypes;
    return this;
  }

  public GameFilter setMinDigits(int minDigits) {
    this.minDigits = minDigits;
    return this;
  }

  public GameFilter setMaxDigits(int maxDigits) {
    this.maxDigits = maxDigits;
    return this;
  }

  public GameFilter setDigitCount(int digitCount) {
    this.digitCount = digitCount;
    return this;
  }

  public GameFilter setEntries(List<IntTriple> entries) {
    this.entries = entries;
    return this;
  }

  public GameFilter setBonusDigits(int bonusDigits) {
    this.bonusDigits = bonusDigits;
    return this;
  }

  public GameFilter setGameType(GameType gameType) {
    this.gameType = gameType;
    return this;
  }
}
