/*
 * Holds one immutable record of a transfer process with the same thirteen fields, and the same
 * split into nine required and four optional ones, as AutoValue_P2PReceiveMoneyWithMpiSender. Only
 * GeneratedBuilder.build() can create an instance, after confirming that every required property
 * is set. Setters for required properties throw on null straight away, so the record's id, dates,
 * status, sequence number, endpoints, amount and description are never null. equals, hashCode and
 * toString cover all thirteen fields in one fixed order.
 */
package com.melrebex.sdk.core.engine.thin.p2p.model;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

/**
 * Package-private final subclass giving P2PSendMoneyReceiver's abstract getters their stored
 * values.
 */
final class AutoValue_P2PSendMoneyReceiver extends P2PSendMoneyReceiver {

  /**
   * Required field that equals and hashCode use without a null check. This is only sound because
   * build() rejects a null for it, and the same applies to every other field not marked optional.
   */
  private final CmnId id;
  /**
   * Optional: may be null, as may result, transferDate and acceptedMpis; each is null-guarded
   * wherever it is compared or hashed.
   */
  private final Long serverProcessId;
  private final Date initDate;
  private final ProcessStatus status;
  private final Long sequenceNumber;
  private final Integer result;
  private final Date transferDate;
  private final Date timeoutDate;
  private final TransferEndpoint moneySender;
  private final TransferEndpoint moneyReceiver;
  private final Amount amount;
  private final String description;
  private final List<String> acceptedMpis;

  /**
   * Reachable only from build(), so the required-property check always runs first; the constructor
   * itself just assigns.
   */
  private AutoValue_P2PSendMoneyReceiver(
     CmnId id,
      @Nullable Long serverProcessId,
    Date initDate,
    ProcessStatus status,
    Long sequenceNumber,
      @Nullable Integer result,
      @Nullable Date transferDate,
    Date timeoutDate,
    TransferEndpoint moneySender,
    TransferEndpoint moneyReceiver,
    Amount amount,
    String description,
      @Nullable List<String> acceptedMpis) {
    this.id = id;
    this.serverProcessId = serverProcessId;
    this.initDate = initDate;
    this.status = status;
    this.sequenceNumber = sequenceNumber;
    this.result = result;
    this.transferDate = transferDate;
    this.timeoutDate = timeoutDate;
    this.moneySender = moneySender;
    this.moneyReceiver = moneyReceiver;
    this.amount = amount;
    this.description = description;
    this.acceptedMpis = acceptedMpis;
  }

  @NonNull
  @Override
  public CmnId getId() {
    return id;
  }

  @Override
  @Nullable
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

  @Override
  @Nullable
  public Integer getResult() {
    return result;
  }

  @Override
  @Nullable
  public Date getTransferDate() {
    return transferDate;
  }

  @Override
  public Date getTimeoutDate() {
    return timeoutDate;
  }

  @Override
  public TransferEndpoint getMoneySender() {
    return moneySender;
  }

  @Override
  public TransferEndpoint getMoneyReceiver() {
    return moneyReceiver;
  }

  @Override
  public Amount getAmount() {
    return amount;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  @Nullable
  public List<String> getAcceptedMpis() {
    // Returns null when acceptedMpis was never supplied, so check before use.
    return acceptedMpis;
  }

  @Override
  public String toString() {
    // Null optional fields show as null in the text, for example "transferDate=null".
    return "P2PSendMoneyReceiver{"
        + "id=" + id + ", "
        + "serverProcessId=" + serverProcessId + ", "
        + "initDate=" + initDate + ", "
        + "status=" + status + ", "
        + "sequenceNumber=" + sequenceNumber + ", "
        + "result=" + result + ", "
        + "transferDate=" + transferDate + ", "
        + "timeoutDate=" + timeoutDate + ", "
        + "moneySender=" + moneySender + ", "
        + "moneyReceiver=" + moneyReceiver + ", "
        + "amount=" + amount + ", "
        + "description=" + description + ", "
        + "acceptedMpis=" + acceptedMpis
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Comparing an object with itself returns at once, without checking fields.
    if (o == this) {
      return true;
    }
    // Any P2PSendMoneyReceiver qualifies, read through its getters rather than its fields; null
    // fails instanceof and yields false.
    if (o instanceof P2PSendMoneyReceiver) {
      P2PSendMoneyReceiver that = (P2PSendMoneyReceiver) o;
      // Optional fields match only when both are null or both are equal. A record with
      // serverProcessId null therefore differs from one with serverProcessId 0, and hashCode
      // follows the same rule.
      return (this.id.equals(that.getId()))
           && ((this.serverProcessId == null) ? (that.getServerProcessId() == null) : this.serverProcessId.equals(that.getServerProcessId()))
           && (this.initDate.equals(that.getInitDate()))
           && (this.status.equals(that.getStatus()))
           && (this.sequenceNumber.equals(that.getSequenceNumber()))
           && ((this.result == null) ? (that.getResult() == null) : this.result.equals(that.getResult()))
           && ((this.transferDate == null) ? (that.getTransferDate() == null) : this.transferDate.equals(that.getTransferDate()))
           && (this.timeoutDate.equals(that.getTimeoutDate()))
           && (this.moneySender.equals(that.getMoneySender()))
           && (this.moneyReceiver.equals(that.getMoneyReceiver()))
           && (this.amount.equals(that.getAmount()))
           && (this.description.equals(that.getDescription()))
           && ((this.acceptedMpis == null) ? (that.getAcceptedMpis() == null) : this.acceptedMpis.equals(that.getAcceptedMpis()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one field hash, so reordering
    // fields changes every result; int arithmetic wraps on overflow without error.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    // Null contributes 0 to the hash, matching equals, which treats two nulls as equal.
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
    h ^= (transferDate == null) ? 0 : transferDate.hashCode();
    h *= 1000003;
    h ^= timeoutDate.hashCode();
    h *= 1000003;
    h ^= moneySender.hashCode();
    h *= 1000003;
    h ^= moneyReceiver.hashCode();
    h *= 1000003;
    h ^= amount.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= (acceptedMpis == null) ? 0 : acceptedMpis.hashCode();
    return h;
  }

  /**
   * Builder whose fields are public and mutable. Required setters reject null immediately, and
   * build() still checks all nine required fields itself, so a null written directly to a public
   * field is caught too.
   */
  public static final class GeneratedBuilder extends P2PSendMoneyReceiver.Builder {
    public CmnId id;
    public Long serverProcessId;
    public Date initDate;
    public ProcessStatus status;
    public Long sequenceNumber;
    public Integer result;
    public Date transferDate;
    public Date timeoutDate;
    public TransferEndpoint moneySender;
    public TransferEndpoint moneyReceiver;
    public Amount amount;
    public String description;
    public List<String> acceptedMpis;
    @Override
    public P2PSendMoneyReceiver.Builder setId(CmnId id) {
      // Rejects null here so the error points at this call instead of surfacing at build().
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public P2PSendMoneyReceiver.Builder setServerProcessId(Long serverProcessId) {
      // Null is allowed and resets the property to unset.
      this.serverProcessId = serverProcessId;
      return this;
    }
    @Override
    public P2PSendMoneyReceiver.Builder setInitDate(Date initDate) {
      if (initDate == null) {
        throw new NullPointerException("Null initDate");
      }
      this.initDate = initDate;
      return this;
    }
    @Override
    public P2PSendMoneyReceiver.Builder setStatus(ProcessStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public P2PSendMoneyReceiver.Builder setSequenceNumber(Long sequenceNumber) {
      if (sequenceNumber == null) {
        throw new NullPointerException("Null sequenceNumber");
      }
      this.sequenceNumber = sequenceNumber;
      return this;
    }
    @Override
    public P2PSendMoneyReceiver.Builder setResult(@Nullable Integer result) {
      this.result = result;
      return this;
    }
    @Override
    public P2PSendMoneyReceiver.Builder setTransferDate(@Nullable Date transferDate) {
      this.transferDate = transferDate;
      return this;
    }
    @Override
    public P2PSendMoneyReceiver.Builder setTimeoutDate(Date timeoutDate) {
      if (timeoutDate == null) {
        throw new NullPointerException("Null timeoutDate");
      }
      this.timeoutDate = timeoutDate;
      return this;
    }
    @Override
    public P2PSendMoneyReceiver.Builder setMoneySender(TransferEndpoint moneySender) {
      if (moneySender == null) {
        throw new NullPointerException("Null moneySender");
      }
      this.moneySender = moneySender;
      return this;
    }
    @Override
    public P2PSendMoneyReceiver.Builder setMoneyReceiver(TransferEndpoint moneyReceiver) {
      if (moneyReceiver == null) {
        throw new NullPointerException("Null moneyReceiver");
      }
      this.moneyReceiver = moneyReceiver;
      return this;
    }
    @Override
    public P2PSendMoneyReceiver.Builder setAmount(Amount amount) {
      if (amount == null) {
        throw new NullPointerException("Null amount");
      }
      this.amount = amount;
      return this;
    }
    @Override
    public P2PSendMoneyReceiver.Builder setDescription(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public P2PSendMoneyReceiver.Builder setAcceptedMpis(@Nullable List<String> acceptedMpis) {
      this.acceptedMpis = acceptedMpis;
      return this;
    }
    @Override
    public P2PSendMoneyReceiver build() {
      // Appends each missing required name in a fixed order. If nothing but id and description
      // were set, the exception reads "Missing required properties: initDate status sequenceNumber
      // timeoutDate moneySender moneyReceiver amount".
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
      if (this.timeoutDate == null) {
        missing += " timeoutDate";
      }
      if (this.moneySender == null) {
        missing += " moneySender";
      }
      if (this.moneyReceiver == null) {
        missing += " moneyReceiver";
      }
      if (this.amount == null) {
        missing += " amount";
      }
      if (this.description == null) {
        missing += " description";
      }
      // Non-empty means at least one required property was unset, and no record is created.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Must follow the constructor's parameter order exactly, since same-typed neighbours such as
      // the three Dates could be swapped without a compile error.
      return new AutoValue_P2PSendMoneyReceiver(
          this.id,
          this.serverProcessId,
          this.initDate,
          this.status,
          this.sequenceNumber,
          this.result,
          this.transferDate,
          this.timeoutDate,
          this.moneySender,
          this.moneyReceiver,
          this.amount,
          this.description,
          this.acceptedMpis);
    }
  }

}
