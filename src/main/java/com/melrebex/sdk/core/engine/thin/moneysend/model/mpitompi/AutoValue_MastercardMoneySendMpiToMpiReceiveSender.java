/*
 * Holds one immutable record of a money-send process: its id, server process id, dates, status,
 * sequence number, result, amounts, description, payer authentication, and sender and receiver
 * details. Callers fill the nested Builder with chained setters and then call build. build checks
 * that the five required values are present and passes all fifteen values to the private
 * constructor. Instances expose the values through getters and compare by value: equals and
 * hashCode read the same fifteen values in the same order, so equal records hash alike. toString
 * lists every value, including nulls.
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

/**
 * Final concrete form of the abstract MastercardMoneySendMpiToMpiReceiveSender. It can only be
 * created through its Builder, because the constructor is private.
 */
final class AutoValue_MastercardMoneySendMpiToMpiReceiveSender extends MastercardMoneySendMpiToMpiReceiveSender {

  /**
   * id, initDate, status, sequenceNumber and amount are non-null in every instance, because build
   * is the only caller of the constructor and rejects nulls for them. The other ten fields may be
   * null.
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
   * Stores each argument as passed, without copying and without checks of its own. The null rules
   * for required values are enforced entirely in the Builder.
   */
  private AutoValue_MastercardMoneySendMpiToMpiReceiveSender(
      CmnId id, @Nullable Long serverProcessId, Date initDate, ProcessStatus status, Long sequenceNumber, @Nullable Integer result, Amount amount, @Nullable String description, @Nullable Date transferDate, @Nullable Date timeoutDate, @Nullable Amount deductedAmount, @Nullable Amount commissionFee, @Nullable PayerAuthenticationRequest payerAuthentication, @Nullable MastercardMoneySendSenderInfo senderInfo, @Nullable MastercardMoneySendReceiverInfo receiverInfo) {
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
    // Plain string concatenation prints a null field as the text null, so optional values that are
    // absent still appear in the output.
    return "MastercardMoneySendMpiToMpiReceiveSender{"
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
    // An identity match returns at once and skips the fifteen field comparisons.
    if (o == this) {
      return true;
    }
    // The test is against the abstract type, not this class, so any implementation of it can
    // compare equal. Its values are read through getters rather than fields. instanceof is false
    // for null, so equals(null) returns false.
    if (o instanceof MastercardMoneySendMpiToMpiReceiveSender) {
      MastercardMoneySendMpiToMpiReceiveSender that = (MastercardMoneySendMpiToMpiReceiveSender) o;
      // The five required fields are compared directly with equals because they cannot be null
      // here. Each optional field uses a null-aware ternary: two nulls count as equal, and one
      // null against a value does not.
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
    // Starts at 1, then for each field in equals order multiplies by 1000003 and XORs in that
    // field's hash, with null contributing 0. The int arithmetic wraps on overflow. Worked
    // example: if id hashed to 0, h$ is 1000003 after the id step. The next multiply gives
    // 1000006000009, which wraps to -721379959 before serverProcessId is mixed in.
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
   * The setters return this for chaining. Each setter for a required value throws
   * NullPointerException at once when given null. build reads the fields as they are at call time,
   * so building twice without changes yields two equal, separate instances.
   */
  public static final class Builder extends MastercardMoneySendMpiToMpiReceiveSender.Builder {
    /**
     * These fields are public, so code can assign them directly and bypass the setter null checks.
     * The missing check in build still catches a null required value.
     */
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
    public Builder() {
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setId(CmnId id) {
      // Fails at the set call with a message naming the field, instead of waiting until build.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setServerProcessId(Long serverProcessId) {
      // Optional: null is accepted and clears any value set earlier.
      this.serverProcessId = serverProcessId;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setInitDate(Date initDate) {
      if (initDate == null) {
        throw new NullPointerException("Null initDate");
      }
      this.initDate = initDate;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setStatus(ProcessStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setSequenceNumber(Long sequenceNumber) {
      if (sequenceNumber == null) {
        throw new NullPointerException("Null sequenceNumber");
      }
      this.sequenceNumber = sequenceNumber;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setResult(@Nullable Integer result) {
      // Optional like serverProcessId: a null result is stored and later compared and hashed as 0.
      this.result = result;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setAmount(Amount amount) {
      if (amount == null) {
        throw new NullPointerException("Null amount");
      }
      this.amount = amount;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setTransferDate(@Nullable Date transferDate) {
      this.transferDate = transferDate;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setTimeoutDate(@Nullable Date timeoutDate) {
      this.timeoutDate = timeoutDate;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setDeductedAmount(@Nullable Amount deductedAmount) {
      this.deductedAmount = deductedAmount;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setCommissionFee(@Nullable Amount commissionFee) {
      this.commissionFee = commissionFee;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setPayerAuthentication(@Nullable PayerAuthenticationRequest payerAuthentication) {
      this.payerAuthentication = payerAuthentication;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setSenderInfo(@Nullable MastercardMoneySendSenderInfo senderInfo) {
      this.senderInfo = senderInfo;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender.Builder setReceiverInfo(@Nullable MastercardMoneySendReceiverInfo receiverInfo) {
      this.receiverInfo = receiverInfo;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToMpiReceiveSender build() {
      // Collects the names of every missing required value before throwing, so one error reports
      // them all. For example, a builder with only id and amount set throws "Missing required
      // properties: initDate status sequenceNumber".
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
      // Each append adds a leading space, so the string is non-empty only when at least one
      // required value is missing.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments must follow the constructor's parameter order. Several share a type: initDate,
      // transferDate and timeoutDate are Dates, and amount, deductedAmount and commissionFee are
      // Amounts. Swapping two of them would still compile but would store values in the wrong
      // fields.
      return new AutoValue_MastercardMoneySendMpiToMpiReceiveSender(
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
