/*
 * Immutable money-send request. It pairs an id, which is passed to UuidHolder, with an optional
 * amount, an optional message and a participant address. The getters return the same references
 * that were stored.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendParticipantAddress;

import java.util.UUID;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MoneySendRequest3 extends UuidHolder {

  @Nullable
  public final Amount amount;

  @Nullable
  public final String message;

  @NonNull
  public final MoneySendParticipantAddress participant;

  /**
   * Arguments are stored as given; the nullability annotations are not checked here.
   */
  public MoneySendRequest3(UUID id, Amount amount, String message,
      MoneySendParticipantAddress participant) {
    super(id);
    this.amount = amount;
    this.message = message;
    this.participant = participant;
  }

  @Nullable
  public Amount getAmount() {
    return amount;
  }

  @Nullable
  public String getMessage() {
    return message;
  }

  @NonNull
  public MoneySendParticipantAddress getParticipant() {
    return participant;
  }
}
