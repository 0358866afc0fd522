/*
 * Immutable card metadata that implements MpiCardMetadata by storing twelve fields under its own
 * names and serving each interface getter from a differently named field. The nested builder
 * rejects nulls for six required values as they are set and reports every still-missing one
 * together in build(). equals accepts any MpiCardMetadata and compares through its getters, while
 * hashCode folds the same twelve fields in the same order, so the two stay consistent.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.mpimetadata.model.MpiState;
import com.melrebex.sdk.core.engine.thin.mpimetadata.model.NfcBankCardLifecycleState;

import java.math.BigInteger;
import java.util.Date;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Represents retrieved Card information.
 */
public final class MpiMetaData extends MpiCardMetadata {
  /**
   * The builder requires mpiId, mpiName, ownerName, mpiState, usageFlags and serverPiId, and
   * equals and hashCode dereference these without null checks. The other six fields may be null.
   */
  public final Integer mpiId;
  public final String mpiName;
  public final String ownerName;
  public final MpiState mpiState;
  public final UsageFlags usageFlags;
  public final BigInteger senderGroupId;
  public final BigInteger acceptedSenderGroupId;
  public final Date expiryDate;
  public final String lastFourDigits;
  public final Date createdDate;
  public final BigInteger serverPiId;
  public final NfcBankCardLifecycleState nfcBankCardLifecycleState;

  /**
   * Stores the arguments as given, without checks; only build() enforces required values. A direct
   * caller passing null for a required field gets a NullPointerException later, from equals or
   * hashCode.
   */
  public MpiMetaData(Integer mpiId, String mpiName, String ownerName,
      MpiState mpiState, UsageFlags usageFlags, @Nullable BigInteger senderGroupId,
      @Nullable BigInteger acceptedSenderGroupId, @Nullable Date expiryDate,
      @Nullable String lastFourDigits, @Nullable Date createdDate, BigInteger serverPiId,
      @Nullable NfcBankCardLifecycleState nfcBankCardLifecycleState) {
    this.mpiId = mpiId;
    this.mpiName = mpiName;
    this.ownerName = ownerName;
    this.mpiState = mpiState;
    this.usageFlags = usageFlags;
    this.senderGroupId = senderGroupId;
    this.acceptedSenderGroupId = acceptedSenderGroupId;
    this.expiryDate = expiryDate;
    this.lastFourDigits = lastFourDigits;
    this.createdDate = createdDate;
    this.serverPiId = serverPiId;
    this.nfcBankCardLifecycleState = nfcBankCardLifecycleState;
  }

  /**
   * getSequenceNumber returns acceptedSenderGroupId, getReferenceId returns lastFourDigits,
   * getRetryCount returns mpiId, getDescription returns mpiName, getLabel returns ownerName,
   * getBalance returns senderGroupId, getLimit returns serverPiId and getDetails returns
   * usageFlags. equals and the builder setters rely on the same pairing, so changing one side
   * means changing all of them.
   */
  @Nullable
  @Override
  public BigInteger getSequenceNumber() {
    return acceptedSenderGroupId;
  }

  @Nullable
  @Override
  public Date getCreationDate() {
    return createdDate;
  }

  @Nullable
  @Override
  public Date getExpiryDate() {
    return expiryDate;
  }

  @Nullable
  @Override
  public String getReferenceId() {
    return lastFourDigits;
  }

  @NonNull
  @Override
  public Integer getRetryCount() {
    return mpiId;
  }

  @NonNull
  @Override
  public String getDescription() {
    return mpiName;
  }

  @NonNull
  @Override
  public MpiState getMpiState() {
    return mpiState;
  }

  @Nullable
  @Override
  public NfcBankCardLifecycleState getLifecycleState() {
    return nfcBankCardLifecycleState;
  }

  @NonNull
  @Override
  public String getLabel() {
    return ownerName;
  }

  @Nullable
  @Override
  public BigInteger getBalance() {
    return senderGroupId;
  }

  @NonNull
  @Override
  public BigInteger getLimit() {
    return serverPiId;
  }

  @NonNull
  @Override
  public UsageFlags getDetails() {
    return usageFlags;
  }

  /**
   * Another MpiCardMetadata implementation whose getters return equal values counts as equal to
   * this one; nullable fields match when both sides are null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof and falls through to false.
    if (o instanceof MpiCardMetadata) {
      MpiCardMetadata that = (MpiCardMetadata) o;
      return (this.mpiId.equals(that.getRetryCount()))
          && (this.mpiName.equals(that.getDescription()))
          && (this.ownerName.equals(that.getLabel()))
          && (this.mpiState.equals(that.getMpiState()))
          && (this.usageFlags.equals(that.getDetails()))
          && ((this.senderGroupId == null) ?
              (that.getBalance() == null) : this.senderGroupId.equals(that.getBalance()))
          && ((this.acceptedSenderGroupId == null) ?
              (that.getSequenceNumber() == null) :
              this.acceptedSenderGroupId.equals(that.getSequenceNumber()))
          && ((this.expiryDate == null) ? (that.getExpiryDate() == null) :
              this.expiryDate.equals(that.getExpiryDate()))
          && ((this.lastFourDigits == null) ? (that.getReferenceId() == null) :
              this.lastFourDigits.equals(that.getReferenceId()))
          && ((this.createdDate == null) ? (that.getCreationDate() == null) :
              this.createdDate.equals(that.getCreationDate()))
          && (this.serverPiId.equals(that.getLimit()))
          && ((this.nfcBankCardLifecycleState == null) ? (that.getLifecycleState() == null) :
              this.nfcBankCardLifecycleState.equals(that.getLifecycleState()));
    }
    return false;
  }

  /**
   * Starts at 1, then for each field in equals order multiplies by 1000003 and XORs in that
   * field's hash; a null field adds 0, and int overflow simply wraps. For example, mpiId 5 gives 1
   * * 1000003 ^ 5 = 1000006 after the first step.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= mpiId.hashCode();
    h$ *= 1000003;
    h$ ^= mpiName.hashCode();
    h$ *= 1000003;
    h$ ^= ownerName.hashCode();
    h$ *= 1000003;
    h$ ^= mpiState.hashCode();
    h$ *= 1000003;
    h$ ^= usageFlags.hashCode();
    h$ *= 1000003;
    h$ ^= (senderGroupId == null) ? 0 : senderGroupId.hashCode();
    h$ *= 1000003;
    h$ ^= (acceptedSenderGroupId == null) ? 0 : acceptedSenderGroupId.hashCode();
    h$ *= 1000003;
    h$ ^= (expiryDate == null) ? 0 : expiryDate.hashCode();
    h$ *= 1000003;
    h$ ^= (lastFourDigits == null) ? 0 : lastFourDigits.hashCode();
    h$ *= 1000003;
    h$ ^= (createdDate == null) ? 0 : createdDate.hashCode();
    h$ *= 1000003;
    h$ ^= serverPiId.hashCode();
    h$ *= 1000003;
    h$ ^= (nfcBankCardLifecycleState == null) ? 0 : nfcBankCardLifecycleState.hashCode();
    return h$;
  }

  /**
   * Labels use the storage field names, so the value returned by getRetryCount appears as mpiId.
   */
  @Override
  public String toString() {
    return "MpiMetaData{"
        + "mpiId=" + mpiId + ", "
        + "mpiName=" + mpiName + ", "
        + "ownerName=" + ownerName + ", "
        + "mpiState=" + mpiState + ", "
        + "usageFlags=" + usageFlags + ", "
        + "senderGroupId=" + senderGroupId + ", "
        + "acceptedSenderGroupId=" + acceptedSenderGroupId + ", "
        + "expiryDate=" + expiryDate + ", "
        + "lastFourDigits=" + lastFourDigits + ", "
        + "createdDate=" + createdDate + ", "
        + "serverPiId=" + serverPiId + ", "
        + "nfcBankCardLifecycleState=" + nfcBankCardLifecycleState + "}";
  }

  /**
   * Builder whose setters take the interface names but fill the storage fields. Each setter
   * returns the parent builder type, so a chain of calls can only reach methods declared there.
   */
  public static final class MpiMetaDataBuilder extends MpiCardMetadata.MpiCardMetadataBuilder {
    /**
     * The fields are public, so direct assignment skips the setter null checks; build() still
     * fails if a required one ends up null.
     */
    public Integer mpiId;
    public String mpiName;
    public String ownerName;
    public MpiState mpiState;
    public UsageFlags usageFlags;
    public BigInteger senderGroupId;
    public BigInteger acceptedSenderGroupId;
    public Date expiryDate;
    public String lastFourDigits;
    public Date createdDate;
    public BigInteger serverPiId;
    public NfcBankCardLifecycleState nfcBankCardLifecycleState;

    /**
     * Required setters throw NullPointerException naming the storage field and keep the previous
     * value; for example, setRetryCount(null) throws "Null mpiId".
     */
    @Override
    public MpiCardMetadataBuilder setRetryCount(Integer retryCount) {
      if (retryCount == null) {
        throw new NullPointerException("Null mpiId");
      }
      this.mpiId = retryCount;
      return this;
    }

    @Override
    public MpiCardMetadataBuilder setDescription(String description) {
      if (description == null) {
        throw new NullPointerException("Null mpiName");
      }
      this.mpiName = description;
      return this;
    }

    @Override
    public MpiCardMetadataBuilder setLabel(String label) {
      if (label == null) {
        throw new NullPointerException("Null ownerName");
      }
      this.ownerName = label;
      return this;
    }

    @Override
    public MpiCardMetadataBuilder setMpiState(MpiState mpiState) {
      if (mpiState == null) {
        throw new NullPointerException("Null mpiState");
      }
      this.mpiState = mpiState;
      return this;
    }

    @Override
    public MpiCardMetadataBuilder setDetails(UsageFlags details) {
      if (details == null) {
        throw new NullPointerException("Null usageFlags");
      }
      this.usageFlags = details;
      return this;
    }

    /**
     * Optional setters accept null, which clears any value set earlier.
     */
    @Override
    public MpiCardMetadataBuilder setBalance(@Nullable BigInteger balance) {
      this.senderGroupId = balance;
      return this;
    }

    @Override
    public MpiCardMetadataBuilder setSequenceNumber(@Nullable BigInteger sequenceNumber) {
      this.acceptedSenderGroupId = sequenceNumber;
      return this;
    }

    @Override
    public MpiCardMetadataBuilder setLimit(BigInteger limit) {
      if (limit == null) {
        throw new NullPointerException("Null serverPiId");
      }
      this.serverPiId = limit;
      return this;
    }

    @Override
    public MpiCardMetadataBuilder setExpiryDate(@Nullable Date expiryDate) {
      this.expiryDate = expiryDate;
      return this;
    }

    @Override
    public MpiCardMetadataBuilder setLifecycleState(@Nullable NfcBankCardLifecycleState lifecycleState) {
      this.nfcBankCardLifecycleState = lifecycleState;
      return this;
    }

    @Override
    public MpiCardMetadataBuilder setReferenceId(@Nullable String referenceId) {
      this.lastFourDigits = referenceId;
      return this;
    }

    @Override
    public MpiCardMetadataBuilder setCreationDate(@Nullable Date creationDate) {
      this.createdDate = creationDate;
      return this;
    }

    /**
     * Appends a space and the name of each unset required field, then fails once listing all of
     * them. With only mpiName and serverPiId unset, the message is "Missing required properties:
     * mpiName serverPiId".
     */
    @Override
    public MpiCardMetadata build() {
      String missing = "";
      if (this.mpiId == null) {
        missing += " mpiId";
      }
      if (this.mpiName == null) {
        missing += " mpiName";
      }
      if (this.ownerName == null) {
        missing += " ownerName";
      }
      if (this.mpiState == null) {
        missing += " mpiState";
      }
      if (this.usageFlags == null) {
        missing += " usageFlags";
      }
      if (this.serverPiId == null) {
        missing += " serverPiId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each call builds a new instance from the current fields, so the builder can be reused
      // after some setters are changed.
      return new MpiMetaData(
          this.mpiId,
          this.mpiName,
          this.ownerName,
          this.mpiState,
          this.usageFlags,
          this.senderGroupId,
          this.acceptedSenderGroupId,
          this.expiryDate,
          this.lastFourDigits,
          this.createdDate,
          this.serverPiId,
          this.nfcBankCardLifecycleState);
    }
  }
}
