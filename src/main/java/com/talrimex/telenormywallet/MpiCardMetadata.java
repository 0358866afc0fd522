package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.mpimetadata.model.MpiState;
import com.melrebex.sdk.core.engine.thin.mpimetadata.model.NfcBankCardLifecycleState;
import com.google.auto.value.AutoValue;

import java.math.BigInteger;
import java.util.Date;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Card details object. This Class contains the card data that is used to present a card.
 * Class Contains details Like creation,expiry date, label, balance,limit,etc.
 * This Class can build the object using {@link MpiCardMetadataBuilder}
 */
@AutoValue
public abstract class MpiCardMetadata {

  /**
   * Each call returns a new builder. Sequence number, dates, reference id, lifecycle state and
   * balance may be null. Retry count, description, MPI state, label, limit and details are marked
   * NonNull, so callers should set them before build.
   */
  public static MpiCardMetadataBuilder builder() {
    return new MpiMetaData.MpiMetaDataBuilder();
  }

  /**
   * @return sequence number
   */
  @Nullable
  public abstract BigInteger getSequenceNumber();

  /**
   *
   * @return The creation date
   */
  @Nullable
  public abstract Date getCreationDate();

  /**
   * @return  the expiry date
   */
  @Nullable
  public abstract Date getExpiryDate();

  /**
   * @return the Api reference id
   */
  @Nullable
  public abstract String getReferenceId();

  /**
   * @return  retry count
   */
  @NonNull
  public abstract Integer getRetryCount();

  /**
   * @return the description
   */
  @NonNull
  public abstract String getDescription();

  /**
   * @return The wallet state
   */
  @NonNull
  public abstract MpiState getMpiState();

  /**
   * Get current lifecycle state of this card
   * @return  lifecycle state of this card
   */
  @Nullable
  public abstract NfcBankCardLifecycleState getLifecycleState();

  /**
   * @return the Tokenised card label
   */
  @NonNull
  public abstract String getLabel();

  /**
   * @return  balance as BigInteger
   */
  @Nullable
  public abstract BigInteger getBalance();

  /**
   * @return  Card Limit as BigInteger
   */
  @NonNull
  public abstract BigInteger getLimit();

  /**
   * returns the {@link UsageFlags} for the specific card.
   * @return the card details object
   */
  @NonNull
  public abstract UsageFlags getDetails();

  /**
   * Builder that builds the {@link MpiCardMetadata} object
   */
  @AutoValue.Builder
  public abstract static class MpiCardMetadataBuilder {

    /**
     * @param sequenceNumber Set Sequence number as BigInteger
     * @return {@link MpiCardMetadataBuilder}
     */
    public abstract MpiCardMetadataBuilder setSequenceNumber(@Nullable BigInteger sequenceNumber);

    /**
     * @return {@link MpiCardMetadata}
     */
    public abstract MpiCardMetadata build();

    /**
     * @param date Java date;
     * @return {@link MpiCardMetadataBuilder}
     */
    public abstract MpiCardMetadataBuilder setCreationDate(@Nullable Date date);

    /**
     * @param date Java date;
     * @return {@link MpiCardMetadataBuilder}
     */
    public abstract MpiCardMetadataBuilder setExpiryDate(@Nullable Date date);

    /**
     * @param referenceId setting reference ID
     * @return {@link MpiCardMetadataBuilder}
     */
    public abstract MpiCardMetadataBuilder setReferenceId(@Nullable String referenceId);

    /**
     * @param retryCount sets the retry count of card
     * @return {@link MpiCardMetadataBuilder}
     */
    public abstract MpiCardMetadataBuilder setRetryCount(@NonNull Integer retryCount);

    /**
     * @param description description of card
     * @return {@link MpiCardMetadataBuilder}
     */
    public abstract MpiCardMetadataBuilder setDescription(@NonNull String description);

    /**
     * @param mpiState current card state
     * @return {@link MpiCardMetadataBuilder}
     */
    public abstract MpiCardMetadataBuilder setMpiState(@NonNull MpiState mpiState);

    /**
     * @param bankCardLifeCycle NfcBankCardLifeCycle State
     * @return {@link MpiCardMetadataBuilder}
     */
    public abstract MpiCardMetadataBuilder setLifecycleState(@Nullable NfcBankCardLifecycleState bankCardLifeCycle);

    /**
     * @param label label of the card to be displayed
     * @return {@link MpiCardMetadataBuilder}
     */
    public abstract MpiCardMetadataBuilder setLabel(@NonNull String label);

    /**
     * @param balance card balance
     * @return {@link MpiCardMetadataBuilder}
     */
    public abstract MpiCardMetadataBuilder setBalance(@Nullable BigInteger balance);

    /**
     * @param limit setting card limit for card created
     * @return {@link MpiCardMetadataBuilder}
     */
    public abstract MpiCardMetadataBuilder setLimit(@NonNull BigInteger limit);

    /**
     * @param details sets the card details
     * @return {@link MpiCardMetadataBuilder}
     */
    public abstract MpiCardMetadataBuilder setDetails(@NonNull UsageFlags details);
  }
}
