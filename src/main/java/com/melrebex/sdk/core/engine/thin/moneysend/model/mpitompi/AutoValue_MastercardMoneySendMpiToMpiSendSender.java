/*
 * Immutable value holding fifteen properties of a MastercardMoneySendMpiToMpiSendSender. Callers
 * fill the nested Builder through chained setters, then call build(), which checks that the five
 * required properties (id, initDate, status, sequenceNumber, amount) are present and passes every
 * value to the private constructor. The finished object returns each property through a getter,
 * and it compares, hashes and prints itself field by field, so two instances built from the same
 * values are equal and share a hash code. Required properties are guarded against null twice: in
 * their setters and again in build() if they were never set.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model.mpitompi;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendReceiverInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendSenderInfo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

/**
 * Final subclass that build() returns. Every field is final and assigned only in the constructor,
 * which stores the passed references directly.
 */
final class AutoValue_MastercardMoneySendMpiToMpiSendSender extends MastercardMoneySendMpiToMpiSendSender {
  /**
   * id, initDate, status, sequenceNumber and amount are non-null in every instance, because
   * build() is the only caller of the constructor and it rejects nulls for them. The remaining ten
   * fields may be null.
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
   * Private, so build() is the only way to create an instance. The constructor does no checks of
   * its own and relies on build() having already rejected null required values.
   */
  private AutoValue_MastercardMoneySendMpiToMpiSendSender(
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
      @Nullable MastercardMoneySendSenderInfo senderInfo,
      @Nullable MastercardMoneySendReceiverInfo receiverInfo) {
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

  @NonNull
  @Override
  public CmnId getId() {
    return id;
  }

  @Nullable
  @Override
  public Long getServerProcessId() {
    return serverProcessId;
  }

  @NonNull
  @Override
  public Date getInitDate() {
    return initDate;
  }

  @NonNull
  @Override
  public ProcessStatus getStatus() {
    return status;
  }

  @NonNull
  @Override
  public Long getSequenceNumber() {
    return sequenceNumber;
  }

  @Nullable
  @Override
  public Integer getResult() {
    return result;
  }

  @NonNull
  @Override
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
  public MastercardMoneySendSenderInfo getSenderInfo() {
    return senderInfo;
  }

  @Nullable
  @Override
  public MastercardMoneySendReceiverInfo getReceiverInfo() {
    return receiverInfo;
  }

  @Override
  public String toString() {
    // Lists every property as name=value in declaration order. A null property prints as the text
    // null, because string concatenation turns a null reference into that word.
    return "MastercardMoneySendMpiToMpiSendSender{"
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
        + "senderInfo=" + senderInfo + ", "
        + "receiverInfo=" + receiverInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any instance of the abstract type, not only this class, and reads the other side
    // through its getters. Another implementation with the same property values therefore also
    // compares equal.
    if (o instanceof MastercardMoneySendMpiToMpiSendSender) {
      MastercardMoneySendMpiToMpiSendSender that = (MastercardMoneySendMpiToMpiSendSender) o;
      // Required fields are compared with equals directly, since they are never null here. Each
      // nullable field matches when both sides are null or equals holds. For example, a
      // description of null on one side and "x" on the other makes the two unequal.
      return (this.id.equals(that.getId()))
           && (this.serverProcessId == null ? that.getServerProcessId() == null : this.serverProcessId.equals(that.getServerProcessId()))
           && (this.initDate.equals(that.getInitDate()))
           && (this.status.equals(that.getStatus()))
           && (this.sequenceNumber.equals(that.getSequenceNumber()))
           && (this.result == null ? that.getResult() == null : this.result.equals(that.getResult()))
           && (this.amount.equals(that.getAmount()))
           && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
           && (this.transferDate == null ? that.getTransferDate() == null : this.transferDate.equals(that.getTransferDate()))
           && (this.timeoutDate == null ? that.getTimeoutDate() == null : this.timeoutDate.equals(that.getTimeoutDate()))
           && (this.deductedAmount == null ? that.getDeductedAmount() == null : this.deductedAmount.equals(that.getDeductedAmount()))
           && (this.commissionFee == null ? that.getCommissionFee() == null : this.commissionFee.equals(that.getCommissionFee()))
           && (this.payerAuthentication == null ? that.getPayerAuthentication() == null : this.payerAuthentication.equals(that.getPayerAuthentication()))
           && (this.senderInfo == null ? that.getSenderInfo() == null : this.senderInfo.equals(that.getSenderInfo()))
           && (this.receiverInfo == null ? that.getReceiverInfo() == null : this.receiverInfo.equals(that.getReceiverInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and then
    // XORs in the field's hash, using 0 for null. Int overflow simply wraps. For one field with
    // hash 5: (1 * 1000003) ^ 5 = 1000006. Objects that are equal under equals get equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= (serverProcessId == null) ? 0 : serverProcessId.hashCode();
    h$ *= 1000003;
    h$ ^= initDate.hashCode();
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= sequenceNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (result == null) ? 0 : result.hashCode();
    h$ *= 1000003;
    h$ ^= amount.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (transferDate == null) ? 0 : transferDate.hashCode();
    h$ *= 1000003;
    h$ ^= (timeoutDate == null) ? 0 : timeoutDate.hashCode();
    h$ *= 1000003;
    h$ ^= (deductedAmount == null) ? 0 : deductedAmount.hashCode();
    h$ *= 1000003;
    h$ ^= (commissionFee == null) ? 0 : commissionFee.hashCode();
    h$ *= 1000003;
    h$ ^= (payerAuthentication == null) ? 0 : payerAuthentication.hashCode();
    h$ *= 1000003;
    h$ ^= (senderInfo == null) ? 0 : senderInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (receiverInfo == null) ? 0 : receiverInfo.hashCode();
    return h$;
  }

  /**
   * Mutable collector of property values. Its public fields start out null, and every setter
   * returns this same builder so calls can be chained before build().
   */
  public static final class Builder extends MastercardMoneySendMpiToMpiSendSender.Builder {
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
     * Package-private; callers get a builder from MastercardMoneySendMpiToMpiSendSender.builder().
     */
    Builder() {
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setId(CmnId id) {
      // A required property fails fast with a NullPointerException naming it, so a null is caught
      // at the call that passed it rather than later in build().
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setServerProcessId(Long serverProcessId) {
      // Optional setters accept null and overwrite any earlier value, so passing null clears a
      // previous setting.
      this.serverProcessId = serverProcessId;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setInitDate(Date initDate) {
      if (initDate == null) {
        throw new NullPointerException("Null initDate");
      }
      this.initDate = initDate;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setStatus(ProcessStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setSequenceNumber(Long sequenceNumber) {
      if (sequenceNumber == null) {
        throw new NullPointerException("Null sequenceNumber");
      }
      this.sequenceNumber = sequenceNumber;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setResult(@Nullable Integer result) {
      this.result = result;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setAmount(Amount amount) {
      if (amount == null) {
        throw new NullPointerException("Null amount");
      }
      this.amount = amount;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setTransferDate(@Nullable Date transferDate) {
      this.transferDate = transferDate;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setTimeoutDate(@Nullable Date timeoutDate) {
      this.timeoutDate = timeoutDate;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setDeductedAmount(@Nullable Amount deductedAmount) {
      this.deductedAmount = deductedAmount;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setCommissionFee(@Nullable Amount commissionFee) {
      this.commissionFee = commissionFee;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setPayerAuthentication(@Nullable PayerAuthenticationRequest payerAuthentication) {
      this.payerAuthentication = payerAuthentication;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setSenderInfo(@Nullable MastercardMoneySendSenderInfo senderInfo) {
      this.senderInfo = senderInfo;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender.Builder setReceiverInfo(@Nullable MastercardMoneySendReceiverInfo receiverInfo) {
      this.receiverInfo = receiverInfo;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiSendSender build() {
      // Collects the name of every required property still unset, each with a leading space, so
      // one exception reports all gaps at once. For example, with only id set the message reads
      // "Missing required properties: initDate status sequenceNumber amount".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (initDate == null) {
        missing += " initDate";
      }
      if (status == null) {
        missing += " status";
      }
      if (sequenceNumber == null) {
        missing += " sequenceNumber";
      }
      if (amount == null) {
        missing += " amount";
      }
      // This check is needed because callers can skip a required setter entirely, leaving its
      // field null without ever reaching the setter's own null check.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments follow the constructor's parameter order exactly. The builder stays usable
      // afterwards, so calling build() again yields a new, equal instance.
      return new AutoValue_MastercardMoneySendMpiToMpiSendSender(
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
  }

}
