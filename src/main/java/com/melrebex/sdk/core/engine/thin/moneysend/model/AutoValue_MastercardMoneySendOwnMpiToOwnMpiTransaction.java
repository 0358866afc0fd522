/*
 * Immutable own-MPI-to-own-MPI MoneySend transaction, filled in through its nested Builder. The
 * Builder collects values through chained setters. build() checks that the five required values
 * are present, then passes all fifteen to the private constructor, and the object exposes them
 * only through getters. The required values are id, initDate, status, sequenceNumber and amount:
 * their setters reject null, and build() rejects them when unset. That lets the @NonNull getters,
 * equals and hashCode use them without null checks. The other ten values may stay null and are
 * null-checked in equals, hashCode and toString.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

final class AutoValue_MastercardMoneySendOwnMpiToOwnMpiTransaction extends MastercardMoneySendOwnMpiToOwnMpiTransaction {

  /**
   * toString, equals and hashCode visit these fields in this same order, so a field added here
   * must be added to all three and to the Builder.
   */
  private final CmnId id;
  private final Long serverProcessId;
  private final Date initDate;
  private final ProcessStatus status;
  private final Long sequenceNumber;
  private final Integer result;
  private final Amount amount;
  private final String description;
  private final Date transferDate;
  private final Date timeoutDate;
  private final Amount deductedAmount;
  private final Amount commissionFee;
  private final PayerAuthenticationRequest payerAuthentication;
  /**
   * receiverMpiId and senderInfo back the two getters declared by the own-MPI transaction type
   * itself; the remaining fields back inherited abstract getters.
   */
  private final Integer receiverMpiId;
  private final MastercardMoneySendSenderInfo senderInfo;

  /**
   * Private, so build() is the only caller; references are stored exactly as passed, without
   * copying or checking, so the non-null guarantee for required values rests entirely on build().
   */
  private AutoValue_MastercardMoneySendOwnMpiToOwnMpiTransaction(
      CmnId id,
      @Nullable Long serverProcessId,
      Date initDate,
      ProcessStatus status,
      Long sequenceNumber,
      @Nullable Integer result,
      Amount amount,
      @Nullable String description,
      @Nullable Date transferDate,
      @Nullable Date timeoutDate,
      @Nullable Amount deductedAmount,
      @Nullable Amount commissionFee,
      @Nullable PayerAuthenticationRequest payerAuthentication,
      @Nullable Integer receiverMpiId,
      @Nullable MastercardMoneySendSenderInfo senderInfo) {
    this.id = id;
    this.serverProcessId = serverProcessId;
    this.initDate = initDate;
    this.status = status;
    this.sequenceNumber = sequenceNumber;
    this.result = result;
    this.amount = amount;
    this.description = description;
    this.transferDate = transferDate;
    this.timeoutDate = timeoutDate;
    this.deductedAmount = deductedAmount;
    this.commissionFee = commissionFee;
    this.payerAuthentication = payerAuthentication;
    this.receiverMpiId = receiverMpiId;
    this.senderInfo = senderInfo;
  }

  @Override
  @NonNull
  public CmnId getId() {
    return id;
  }

  @Override
  @Nullable
  public Long getServerProcessId() {
    return serverProcessId;
  }

  @Override
  @NonNull
  public Date getInitDate() {
    return initDate;
  }

  @Override
  @NonNull
  public ProcessStatus getStatus() {
    return status;
  }

  @Override
  @NonNull
  public Long getSequenceNumber() {
    return sequenceNumber;
  }

  @Override
  @Nullable
  public Integer getResult() {
    return result;
  }

  @Override
  @NonNull
  public Amount getAmount() {
    return amount;
  }

  @Nullable
  @Override
  public String getDescription() {
    return description;
  }

  @Nullable
  @Override
  public Date getTransferDate() {
    return transferDate;
  }

  @Nullable
  @Override
  public Date getTimeoutDate() {
    return timeoutDate;
  }

  @Nullable
  @Override
  public Amount getDeductedAmount() {
    return deductedAmount;
  }

  @Nullable
  @Override
  public Amount getCommissionFee() {
    return commissionFee;
  }

  @Nullable
  @Override
  public PayerAuthenticationRequest getPayerAuthentication() {
    return payerAuthentication;
  }

  @Nullable
  @Override
  public Integer getReceiverMpiId() {
    return receiverMpiId;
  }

  @Nullable
  @Override
  public MastercardMoneySendSenderInfo getSenderInfo() {
    return senderInfo;
  }

  /**
   * Prints every field by name in field order; a null nullable value appears as the text null
   * through string concatenation, and nested objects use their own toString.
   */
  @Override
  public String toString() {
    return "MastercardMoneySendOwnMpiToOwnMpiTransaction{"
        + "id=" + id + ", "
        + "serverProcessId=" + serverProcessId + ", "
        + "initDate=" + initDate + ", "
        + "status=" + status + ", "
        + "sequenceNumber=" + sequenceNumber + ", "
        + "result=" + result + ", "
        + "amount=" + amount + ", "
        + "description=" + description + ", "
        + "transferDate=" + transferDate + ", "
        + "timeoutDate=" + timeoutDate + ", "
        + "deductedAmount=" + deductedAmount + ", "
        + "commissionFee=" + commissionFee + ", "
        + "payerAuthentication=" + payerAuthentication + ", "
        + "receiverMpiId=" + receiverMpiId + ", "
        + "senderInfo=" + senderInfo
        + "}";
  }

  /**
   * Accepts any MastercardMoneySendOwnMpiToOwnMpiTransaction, not only this class, and reads the
   * other side through its getters, so equality depends on values rather than on the implementing
   * class.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so a null argument falls through to return false.
    if (o instanceof MastercardMoneySendOwnMpiToOwnMpiTransaction) {
      MastercardMoneySendOwnMpiToOwnMpiTransaction that = (MastercardMoneySendOwnMpiToOwnMpiTransaction) o;
      // The chain stops at the first differing field; required fields call equals directly because
      // build() never lets them be null, and each nullable field matches when both sides are null.
      // senderInfo goes through MastercardMoneySendSenderInfo.equals, which that class does not
      // override, so two separately built sender infos with the same contents make otherwise
      // identical transactions unequal.
      return this.id.equals(that.getId())
           && (this.serverProcessId == null ? that.getServerProcessId() == null : this.serverProcessId.equals(that.getServerProcessId()))
           && this.initDate.equals(that.getInitDate())
           && this.status.equals(that.getStatus())
           && this.sequenceNumber.equals(that.getSequenceNumber())
           && (this.result == null ? that.getResult() == null : this.result.equals(that.getResult()))
           && this.amount.equals(that.getAmount())
           && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
           && (this.transferDate == null ? that.getTransferDate() == null : this.transferDate.equals(that.getTransferDate()))
           && (this.timeoutDate == null ? that.getTimeoutDate() == null : this.timeoutDate.equals(that.getTimeoutDate()))
           && (this.deductedAmount == null ? that.getDeductedAmount() == null : this.deductedAmount.equals(that.getDeductedAmount()))
           && (this.commissionFee == null ? that.getCommissionFee() == null : this.commissionFee.equals(that.getCommissionFee()))
           && (this.payerAuthentication == null ? that.getPayerAuthentication() == null : this.payerAuthentication.equals(that.getPayerAuthentication()))
           && (this.receiverMpiId == null ? that.getReceiverMpiId() == null : this.receiverMpiId.equals(that.getReceiverMpiId()))
           && (this.senderInfo == null ? that.getSenderInfo() == null : this.senderInfo.equals(that.getSenderInfo()));
    }
    return false;
  }

  /**
   * Folds the fields in the same order as equals: multiply the running value by 1000003, then XOR
   * in the field hash, using 0 for a null nullable field. Overflow wraps silently, which is
   * harmless for a hash. Transactions that are equal under equals therefore produce the same
   * result.
   */
  @Override
  public int hashCode() {
    // Starting at 1 makes the first multiplication yield 1000003, and the id hash is XORed into
    // that, rather than into 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (serverProcessId == null) ? 0 : this.serverProcessId.hashCode();
    h$ *= 1000003;
    h$ ^= this.initDate.hashCode();
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= this.sequenceNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (result == null) ? 0 : this.result.hashCode();
    h$ *= 1000003;
    h$ ^= this.amount.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : this.description.hashCode();
    h$ *= 1000003;
    h$ ^= (transferDate == null) ? 0 : this.transferDate.hashCode();
    h$ *= 1000003;
    h$ ^= (timeoutDate == null) ? 0 : this.timeoutDate.hashCode();
    h$ *= 1000003;
    h$ ^= (deductedAmount == null) ? 0 : this.deductedAmount.hashCode();
    h$ *= 1000003;
    h$ ^= (commissionFee == null) ? 0 : this.commissionFee.hashCode();
    h$ *= 1000003;
    h$ ^= (payerAuthentication == null) ? 0 : this.payerAuthentication.hashCode();
    h$ *= 1000003;
    h$ ^= (receiverMpiId == null) ? 0 : this.receiverMpiId.hashCode();
    h$ *= 1000003;
    h$ ^= (senderInfo == null) ? 0 : this.senderInfo.hashCode();
    return h$;
  }

  /**
   * Mutable collector for one transaction, with setters that return this for chaining. Its fields
   * are public, so code that assigns them directly skips the setters' null checks, but build()
   * still refuses a missing required value.
   */
  public static final class Builder extends MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder {
    public CmnId id;
    public Long serverProcessId;
    public Date initDate;
    public ProcessStatus status;
    public Long sequenceNumber;
    public Integer result;
    public Amount amount;
    public String description;
    public Date transferDate;
    public Date timeoutDate;
    public Amount deductedAmount;
    public Amount commissionFee;
    public PayerAuthenticationRequest payerAuthentication;
    public Integer receiverMpiId;
    public MastercardMoneySendSenderInfo senderInfo;
    public Builder() {
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setId(CmnId id) {
      // Required values fail fast here with a NullPointerException naming the property, rather
      // than waiting for build(); the same pattern guards initDate, status, sequenceNumber and
      // amount.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setServerProcessId(Long serverProcessId) {
      // Nullable values are stored as given, so passing null clears any value set earlier.
      this.serverProcessId = serverProcessId;
      return this;
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setInitDate(Date initDate) {
      if (initDate == null) {
        throw new NullPointerException("Null initDate");
      }
      this.initDate = initDate;
      return this;
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setStatus(ProcessStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setSequenceNumber(Long sequenceNumber) {
      if (sequenceNumber == null) {
        throw new NullPointerException("Null sequenceNumber");
      }
      this.sequenceNumber = sequenceNumber;
      return this;
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setResult(@Nullable Integer result) {
      this.result = result;
      return this;
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setAmount(Amount amount) {
      if (amount == null) {
        throw new NullPointerException("Null amount");
      }
      this.amount = amount;
      return this;
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setTransferDate(@Nullable Date transferDate) {
      this.transferDate = transferDate;
      return this;
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setTimeoutDate(@Nullable Date timeoutDate) {
      this.timeoutDate = timeoutDate;
      return this;
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setDeductedAmount(@Nullable Amount deductedAmount) {
      this.deductedAmount = deductedAmount;
      return this;
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setCommissionFee(@Nullable Amount commissionFee) {
      this.commissionFee = commissionFee;
      return this;
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setPayerAuthentication(@Nullable PayerAuthenticationRequest payerAuthentication) {
      this.payerAuthentication = payerAuthentication;
      return this;
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setReceiverMpiId(@Nullable Integer receiverMpiId) {
      this.receiverMpiId = receiverMpiId;
      return this;
    }
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder setSenderInfo(@Nullable MastercardMoneySendSenderInfo senderInfo) {
      this.senderInfo = senderInfo;
      return this;
    }
    /**
     * Checks the five required values and reports every missing one in a single exception instead
     * of stopping at the first.
     */
    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction build() {
      // Each absent name is appended with a leading space, so the names follow the colon already
      // separated. Example: if only id and amount were never set, missing becomes " id amount" and
      // the message reads "Missing required properties: id amount".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.initDate == null) {
        missing += " initDate";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.sequenceNumber == null) {
        missing += " sequenceNumber";
      }
      if (this.amount == null) {
        missing += " amount";
      }
      // An empty result means every required value was set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder's current references are handed over at this point, so later setter calls on
      // the same builder replace its fields without changing the object already built.
      return new AutoValue_MastercardMoneySendOwnMpiToOwnMpiTransaction(
          this.id,
          this.serverProcessId,
          this.initDate,
          this.status,
          this.sequenceNumber,
          this.result,
          this.amount,
          this.description,
          this.transferDate,
          this.timeoutDate,
          this.deductedAmount,
          this.commissionFee,
          this.payerAuthentication,
          this.receiverMpiId,
          this.senderInfo);
    }
  }

}
