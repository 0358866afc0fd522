/*
 * Implements the abstract parent type as an immutable value holding fifteen fields. Instances are
 * created only through the nested Builder. Callers fill the Builder through its setters or its
 * public fields, then call build. build checks that the five required values (id, initDate,
 * status, sequenceNumber, amount) are present and passes every field to the private constructor.
 * equals, hashCode and toString all cover the same fifteen fields in the same order, so instances
 * with equal values compare equal and hash alike.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model.mpitompi;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendReceiverInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendSenderInfo;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.util.Date;

final class AutoValue_MastercardMoneySendMpiToMpiSendReceiver extends MastercardMoneySendMpiToMpiSendReceiver {

  /**
   * id, initDate, status, sequenceNumber and amount are never null in a built instance, because
   * build refuses to proceed when any of them is missing; the remaining ten fields may hold null.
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
  private final MastercardMoneySendSenderInfo senderInfo;
  private final MastercardMoneySendReceiverInfo receiverInfo;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * values; the constructor itself stores each argument as given, without any checks of its own.
   */
  private AutoValue_MastercardMoneySendMpiToMpiSendReceiver(
      final CmnId id,
      @Nullable final Long serverProcessId,
      final Date initDate,
      final ProcessStatus status,
      final Long sequenceNumber,
      @Nullable final Integer result,
      final Amount amount,
      @Nullable final String description,
      @Nullable final Date transferDate,
      @Nullable final Date timeoutDate,
      @Nullable final Amount deductedAmount,
      @Nullable final Amount commissionFee,
      @Nullable final PayerAuthenticationRequest payerAuthentication,
      @Nullable final MastercardMoneySendSenderInfo senderInfo,
      @Nullable final MastercardMoneySendReceiverInfo receiverInfo) {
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
    this.senderInfo = senderInfo;
    this.receiverInfo = receiverInfo;
  }

  /**
   * Accepts any object of the parent type, not just this class, and reads the other side only
   * through its getters, so it can match a different implementation of the same type. Each
   * nullable field counts as equal when both sides are null or when equals holds. For example, two
   * records that differ only in description being null versus "x" are unequal.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MastercardMoneySendMpiToMpiSendReceiver) {
      MastercardMoneySendMpiToMpiSendReceiver that = (MastercardMoneySendMpiToMpiSendReceiver) o;
      // Calling equals directly on id, initDate, status, sequenceNumber and amount cannot throw,
      // since build guarantees these five are non-null; the chain stops at the first field that
      // differs.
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
          && (this.senderInfo == null ? that.getSenderInfo() == null : this.senderInfo.equals(that.getSenderInfo()))
          && (this.receiverInfo == null ? that.getReceiverInfo() == null : this.receiverInfo.equals(that.getReceiverInfo()));
    }
    // Anything that is not of the parent type, null included, is unequal.
    return false;
  }

  @Override
  @NonNull
  public Amount getAmount() {
    return amount;
  }

  @Override
  @Nullable
  public Amount getCommissionFee() {
    return commissionFee;
  }

  @Override
  @Nullable
  public Amount getDeductedAmount() {
    return deductedAmount;
  }

  @Override
  @Nullable
  public String getDescription() {
    return description;
  }

  @Override
  @NonNull
  public CmnId getId() {
    return id;
  }

  @Override
  @NonNull
  public Date getInitDate() {
    return initDate;
  }

  @Override
  @Nullable
  public PayerAuthenticationRequest getPayerAuthentication() {
    return payerAuthentication;
  }

  @Override
  @Nullable
  public MastercardMoneySendReceiverInfo getReceiverInfo() {
    return receiverInfo;
  }

  @Override
  @Nullable
  public Integer getResult() {
    return result;
  }

  @Override
  @Nullable
  public MastercardMoneySendSenderInfo getSenderInfo() {
    return senderInfo;
  }

  @Override
  @NonNull
  public Long getSequenceNumber() {
    return sequenceNumber;
  }

  @Override
  @Nullable
  public Long getServerProcessId() {
    return serverProcessId;
  }

  @Override
  @NonNull
  public ProcessStatus getStatus() {
    return status;
  }

  @Override
  @Nullable
  public Date getTimeoutDate() {
    return timeoutDate;
  }

  @Override
  @Nullable
  public Date getTransferDate() {
    return transferDate;
  }

  /**
   * Folds the fields in declaration order: for each one it multiplies the running value by
   * 1000003, then XORs in that field's hash, using 0 for a null field. Int overflow during the
   * multiply simply wraps around. Because the fold depends on order, swapping two fields' values
   * generally changes the result. Since the same fields as equals are used, equal instances always
   * get equal hashes.
   */
  @Override
  public int hashCode() {
    // Starting from 1, the first step gives 1000003 XOR id.hashCode(); for example, an id hashing
    // to 5 yields 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (serverProcessId == null) ? 0 : serverProcessId.hashCode();
    h *= 1000003;
    h ^= initDate.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= sequenceNumber.hashCode();
    h *= 1000003;
    h ^= (result == null) ? 0 : result.hashCode();
    h *= 1000003;
    h ^= amount.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (transferDate == null) ? 0 : transferDate.hashCode();
    h *= 1000003;
    h ^= (timeoutDate == null) ? 0 : timeoutDate.hashCode();
    h *= 1000003;
    h ^= (deductedAmount == null) ? 0 : deductedAmount.hashCode();
    h *= 1000003;
    h ^= (commissionFee == null) ? 0 : commissionFee.hashCode();
    h *= 1000003;
    h ^= (payerAuthentication == null) ? 0 : payerAuthentication.hashCode();
    h *= 1000003;
    h ^= (senderInfo == null) ? 0 : senderInfo.hashCode();
    h *= 1000003;
    h ^= (receiverInfo == null) ? 0 : receiverInfo.hashCode();
    return h;
  }

  /**
   * String concatenation prints a null field as the word null, so unset optional values still
   * appear by name in the output.
   */
  @Override
  public String toString() {
    return "MastercardMoneySendMpiToMpiSendReceiver{id=" + id + ", serverProcessId=" + serverProcessId
        + ", initDate=" + initDate + ", status=" + status + ", sequenceNumber=" + sequenceNumber + ", result="
        + result + ", amount=" + amount + ", description=" + description + ", transferDate=" + transferDate
        + ", timeoutDate=" + timeoutDate + ", deductedAmount=" + deductedAmount + ", commissionFee="
        + commissionFee + ", payerAuthentication=" + payerAuthentication + ", senderInfo=" + senderInfo
        + ", receiverInfo=" + receiverInfo + "}";
  }

  /**
   * Its fields are public and start as null, so a caller can assign them directly and bypass the
   * setters' null checks; build is where the required values are finally enforced.
   */
  public static final class Builder extends MastercardMoneySendMpiToMpiSendReceiver.Builder {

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
    public MastercardMoneySendSenderInfo senderInfo;
    public MastercardMoneySendReceiverInfo receiverInfo;

    /**
     * Accepts null, since serverProcessId is optional and build never checks it; like every setter
     * here, it returns this so calls can be chained.
     */
    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setServerProcessId(final Long serverProcessId) {
      this.serverProcessId = serverProcessId;

      return this;
    }

    /**
     * Rejects null immediately with a NullPointerException that names the field, rather than
     * waiting for build to report it as missing.
     */
    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setStatus(final ProcessStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }

      this.status = status;

      return this;
    }

    /**
     * Optional; null is stored as is and later compares equal only to another null timeoutDate.
     */
    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setTimeoutDate(@Nullable final Date timeoutDate) {
      this.timeoutDate = timeoutDate;

      return this;
    }

    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setTransferDate(@Nullable final Date transferDate) {
      this.transferDate = transferDate;

      return this;
    }

    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setReceiverInfo(@Nullable final MastercardMoneySendReceiverInfo receiverInfo) {
      this.receiverInfo = receiverInfo;

      return this;
    }

    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setSenderInfo(@Nullable final MastercardMoneySendSenderInfo senderInfo) {
      this.senderInfo = senderInfo;

      return this;
    }

    /**
     * Gathers the name of every missing required value before failing, so a single exception lists
     * them all. For example, with id and amount unset the message is "Missing required properties:
     * id amount". Each name is appended with a leading space, which is why the prefix ends at the
     * colon without one.
     */
    @Override
    public MastercardMoneySendMpiToMpiSendReceiver build() {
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
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Builder keeps its values after this call, so calling build again returns another
      // instance equal to the first.
      return new AutoValue_MastercardMoneySendMpiToMpiSendReceiver(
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
          this.senderInfo,
          this.receiverInfo);
    }

    /**
     * Null is refused here as well as in build, so a missing amount is caught whichever path set
     * the field.
     */
    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setAmount(final Amount amount) {
      if (amount == null) {
        throw new NullPointerException("Null amount");
      }

      this.amount = amount;

      return this;
    }

    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setCommissionFee(@Nullable final Amount commissionFee) {
      this.commissionFee = commissionFee;

      return this;
    }

    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setDeductedAmount(@Nullable final Amount deductedAmount) {
      this.deductedAmount = deductedAmount;

      return this;
    }

    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setDescription(@Nullable final String description) {
      this.description = description;

      return this;
    }

    /**
     * Throws a NullPointerException on null; the check matters because equals and hashCode call
     * id's methods without any null guard.
     */
    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setId(final CmnId id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }

      this.id = id;

      return this;
    }

    /**
     * initDate is required, so null is rejected here instead of being stored.
     */
    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setInitDate(final Date initDate) {
      if (initDate == null) {
        throw new NullPointerException("Null initDate");
      }

      this.initDate = initDate;

      return this;
    }

    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setPayerAuthentication(@Nullable final PayerAuthenticationRequest payerAuthentication) {
      this.payerAuthentication = payerAuthentication;

      return this;
    }

    /**
     * result is optional and boxed, so null means unset and is kept distinct from 0 in equals and
     * toString.
     */
    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setResult(@Nullable final Integer result) {
      this.result = result;

      return this;
    }

    /**
     * sequenceNumber is required; rejecting null here keeps the unguarded sequenceNumber.equals
     * and hashCode calls in the built instance from throwing.
     */
    @Override
    public MastercardMoneySendMpiToMpiSendReceiver.Builder setSequenceNumber(final Long sequenceNumber) {
      if (sequenceNumber == null) {
        throw new NullPointerException("Null sequenceNumber");
      }

      this.sequenceNumber = sequenceNumber;

      return this;
    }
  }

}
