/*
 * Holds one transaction record of sixteen values. The record is filled through the nested Builder
 * and read only through the getters that the abstract parent type declares. A caller creates a
 * Builder, calls its chainable setters, then calls build. Build checks that the five required
 * values are present and passes all sixteen to the private constructor. The fields are final and
 * are never reassigned after construction. Equals, hashCode and toString all read the same sixteen
 * fields in the same order, so two records built from equal values compare equal and hash alike.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.talrimex.telenormywallet.MayBeNull;
import com.talrimex.telenormywallet.NeverNull;

import java.util.Date;

/**
 * Concrete, final implementation of the parent type's getters. Instances come only from
 * Builder.build, since the constructor is private.
 */
@SuppressWarnings({"unused", "SuspiciousMethodCalls"})
final class AutoValue_MastercardMoneySendMpiToBankCardTransaction extends MastercardMoneySendMpiToBankCardTransaction {

  // The five fields id, initDate, status, sequenceNumber and amount are non-null in any instance
  // made by build. The other eleven may be null, and the equals, hashCode and toString code below
  // guards against null for exactly those eleven.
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
  private final String receiverBankCardLastFourDigits;
  private final String receiverBankCardOwnerName;

  // Stores each argument as given, with no checks of its own. The non-null rule for required
  // values is enforced earlier by Builder.build, its only caller here.
  private AutoValue_MastercardMoneySendMpiToBankCardTransaction(
      final CmnId id,
      final @MayBeNull Long serverProcessId,
      final Date initDate,
      final ProcessStatus status,
      final Long sequenceNumber,
      final @MayBeNull Integer result,
      final Amount amount,
      final @MayBeNull String description,
      final @MayBeNull Date transferDate,
      final @MayBeNull Date timeoutDate,
      final @MayBeNull Amount deductedAmount,
      final @MayBeNull Amount commissionFee,
      final @MayBeNull PayerAuthenticationRequest payerAuthentication,
      final @MayBeNull MastercardMoneySendSenderInfo senderInfo,
      final @MayBeNull String receiverBankCardLastFourDigits,
      final @MayBeNull String receiverBankCardOwnerName) {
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
    this.receiverBankCardLastFourDigits = receiverBankCardLastFourDigits;
    this.receiverBankCardOwnerName = receiverBankCardOwnerName;
  }

  // Getters marked NeverNull return fields that build has already checked, so callers need no null
  // test for them.
  @Override
  @NeverNull
  public CmnId getId() {
    return id;
  }

  // Nullable getters return null when the matching setter was never called or was last called with
  // null.
  @Override
  @MayBeNull
  public Long getServerProcessId() {
    return serverProcessId;
  }

  @Override
  @NeverNull
  public Date getInitDate() {
    return initDate;
  }

  @Override
  @NeverNull
  public ProcessStatus getStatus() {
    return status;
  }

  @Override
  @NeverNull
  public Long getSequenceNumber() {
    return sequenceNumber;
  }

  @Override
  @MayBeNull
  public Integer getResult() {
    return result;
  }

  @Override
  @NeverNull
  public Amount getAmount() {
    return amount;
  }

  @Override
  @MayBeNull
  public String getDescription() {
    return description;
  }

  @Override
  @MayBeNull
  public Date getTransferDate() {
    return transferDate;
  }

  @Override
  @MayBeNull
  public Date getTimeoutDate() {
    return timeoutDate;
  }

  @Override
  @MayBeNull
  public Amount getDeductedAmount() {
    return deductedAmount;
  }

  @Override
  @MayBeNull
  public Amount getCommissionFee() {
    return commissionFee;
  }

  @Override
  @MayBeNull
  public PayerAuthenticationRequest getPayerAuthentication() {
    return payerAuthentication;
  }

  @Override
  @MayBeNull
  public MastercardMoneySendSenderInfo getSenderInfo() {
    return senderInfo;
  }

  @Override
  @MayBeNull
  public String getReceiverBankCardLastFourDigits() {
    return receiverBankCardLastFourDigits;
  }

  @Override
  @MayBeNull
  public String getReceiverBankCardOwnerName() {
    return receiverBankCardOwnerName;
  }

  // Lists every field in declaration order as name=value pairs. Through string concatenation a
  // null field prints as the text null, for example description=null.
  @Override
  public String toString() {
    return "MastercardMoneySendMpiToBankCardTransaction{"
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
        + "receiverBankCardLastFourDigits=" + receiverBankCardLastFourDigits + ", "
        + "receiverBankCardOwnerName=" + receiverBankCardOwnerName
        + "}";
  }

  // Accepts any instance of the parent type, not just this class, and reads the other side through
  // its getters. A different subclass with equal values therefore also compares equal.
  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MastercardMoneySendMpiToBankCardTransaction) {
      final MastercardMoneySendMpiToBankCardTransaction that = (MastercardMoneySendMpiToBankCardTransaction) o;
      // Required fields are compared with a direct equals call because they are never null on this
      // side. Each nullable field counts as equal when both sides are null and otherwise defers to
      // that field's own equals. The chain stops at the first mismatch.
      return (this.id.equals(that.getId()))
           && ((this.serverProcessId == null) ? (that.getServerProcessId() == null) : this.serverProcessId.equals(that.getServerProcessId()))
           && (this.initDate.equals(that.getInitDate()))
           && (this.status.equals(that.getStatus()))
           && (this.sequenceNumber.equals(that.getSequenceNumber()))
           && ((this.result == null) ? (that.getResult() == null) : this.result.equals(that.getResult()))
           && (this.amount.equals(that.getAmount()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
           && ((this.transferDate == null) ? (that.getTransferDate() == null) : this.transferDate.equals(that.getTransferDate()))
           && ((this.timeoutDate == null) ? (that.getTimeoutDate() == null) : this.timeoutDate.equals(that.getTimeoutDate()))
           && ((this.deductedAmount == null) ? (that.getDeductedAmount() == null) : this.deductedAmount.equals(that.getDeductedAmount()))
           && ((this.commissionFee == null) ? (that.getCommissionFee() == null) : this.commissionFee.equals(that.getCommissionFee()))
           && ((this.payerAuthentication == null) ? (that.getPayerAuthentication() == null) : this.payerAuthentication.equals(that.getPayerAuthentication()))
           && ((this.senderInfo == null) ? (that.getSenderInfo() == null) : this.senderInfo.equals(that.getSenderInfo()))
           && ((this.receiverBankCardLastFourDigits == null) ? (that.getReceiverBankCardLastFourDigits() == null) : this.receiverBankCardLastFourDigits.equals(that.getReceiverBankCardLastFourDigits()))
           && ((this.receiverBankCardOwnerName == null) ? (that.getReceiverBankCardOwnerName() == null) : this.receiverBankCardOwnerName.equals(that.getReceiverBankCardOwnerName()));
    }
    // Null and objects of unrelated types end here, because instanceof is false for null.
    return false;
  }

  // Folds the sixteen field hashes in the same order that equals compares them. Before each XOR
  // the running value is multiplied by 1000003, and int overflow simply wraps. A null field XORs
  // in 0 but still takes its multiply step, so a null in one position hashes differently from a
  // null in another.
  @Override
  public int hashCode() {
    int h$ = 1;
    // Worked start: from 1 this step gives 1000003. If id.hashCode() were 5, the XOR on the next
    // line would leave 1000006, because the low bits 011 of 1000003 combined with 101 give 110.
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
    h$ ^= (receiverBankCardLastFourDigits == null) ? 0 : receiverBankCardLastFourDigits.hashCode();
    h$ *= 1000003;
    h$ ^= (receiverBankCardOwnerName == null) ? 0 : receiverBankCardOwnerName.hashCode();
    return h$;
  }

  // Mutable collector of values. Build does not clear it, so several objects can be built from one
  // builder by changing some values between calls. Its fields are public, so values can also be
  // assigned directly, which skips the setter null checks. Build still rejects a missing required
  // value.
  public static final class Builder extends MastercardMoneySendMpiToBankCardTransaction.Builder {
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
    public String receiverBankCardLastFourDigits;
    public String receiverBankCardOwnerName;
    public Builder() {
    }
    /**
     * Setters for required values (id, initDate, status, sequenceNumber, amount) throw
     * NullPointerException at once on null rather than waiting for build. Every setter returns
     * this so calls can be chained.
     */
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setId(final CmnId id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    /**
     * Optional setters store null as given, which also clears a value set earlier on the same
     * builder.
     */
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setServerProcessId(final Long serverProcessId) {
      this.serverProcessId = serverProcessId;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setInitDate(final Date initDate) {
      if (initDate == null) {
        throw new NullPointerException("Null initDate");
      }
      this.initDate = initDate;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setStatus(final ProcessStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setSequenceNumber(final Long sequenceNumber) {
      if (sequenceNumber == null) {
        throw new NullPointerException("Null sequenceNumber");
      }
      this.sequenceNumber = sequenceNumber;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setResult(final @MayBeNull Integer result) {
      this.result = result;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setAmount(final Amount amount) {
      if (amount == null) {
        throw new NullPointerException("Null amount");
      }
      this.amount = amount;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setDescription(final @MayBeNull String description) {
      this.description = description;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setTransferDate(final @MayBeNull Date transferDate) {
      this.transferDate = transferDate;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setTimeoutDate(final @MayBeNull Date timeoutDate) {
      this.timeoutDate = timeoutDate;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setDeductedAmount(final @MayBeNull Amount deductedAmount) {
      this.deductedAmount = deductedAmount;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setCommissionFee(final @MayBeNull Amount commissionFee) {
      this.commissionFee = commissionFee;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setPayerAuthentication(final @MayBeNull PayerAuthenticationRequest payerAuthentication) {
      this.payerAuthentication = payerAuthentication;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setSenderInfo(final @MayBeNull MastercardMoneySendSenderInfo senderInfo) {
      this.senderInfo = senderInfo;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setReceiverBankCardLastFourDigits(final @MayBeNull String receiverBankCardLastFourDigits) {
      this.receiverBankCardLastFourDigits = receiverBankCardLastFourDigits;
      return this;
    }
    @Override
    public MastercardMoneySendMpiToBankCardTransaction.Builder setReceiverBankCardOwnerName(final @MayBeNull String receiverBankCardOwnerName) {
      this.receiverBankCardOwnerName = receiverBankCardOwnerName;
      return this;
    }
    /**
     * Collects the names of all missing required values before failing, so a single
     * IllegalStateException reports every one of them instead of only the first.
     */
    @Override
    public MastercardMoneySendMpiToBankCardTransaction build() {
      // Worked case: the list starts with no names. With id and amount unset it becomes " id",
      // then " id amount", and the message reads Missing required properties: id amount.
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
      // No collected names means all five required values are present. Optional values are never
      // checked.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All sixteen builder fields are passed in the constructor's parameter order. Adding,
      // removing or reordering a field must keep this list, the constructor, equals, hashCode and
      // toString aligned.
      return new AutoValue_MastercardMoneySendMpiToBankCardTransaction(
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
          this.receiverBankCardLastFourDigits,
          this.receiverBankCardOwnerName);
    }
  }

}
