/*
 * Holds one immutable record of a money transfer that also carries an optional list of accepted
 * strings, with the same thirteen properties: ids, a status, dates, two endpoints, an amount and a
 * description. The nested Builder gathers values through setters or its public fields, and build()
 * refuses to create an instance until the nine required properties are non-null. The finished
 * object offers getters plus equals, hashCode and toString, all computed over every property.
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
 * Every field is final and assigned once by the constructor; the referenced Date and List objects
 * are not copied, so changes made to them elsewhere show through the getters and can change
 * equality and hashing.
 */
final class AutoValue_P2PSendMoneyWithMpiReceiver extends P2PSendMoneyWithMpiReceiver {

  private final CmnId id;
  /**
   * This field, result, transferDate and acceptedMpis may hold null; the remaining nine are always
   * non-null once build() succeeds.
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
   * Reachable only from Builder.build(); it stores its arguments as given and performs no
   * validation itself.
   */
  private AutoValue_P2PSendMoneyWithMpiReceiver(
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

  @Nullable
  @Override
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

  @Nullable
  @Override
  public List<String> getAcceptedMpis() {
    return acceptedMpis;
  }

  /**
   * Lists every property in field order; unset optional values show up as "null" through string
   * concatenation.
   */
  @Override
  public String toString() {
    return "P2PSendMoneyWithMpiReceiver{"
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
    if (o == this) {
      return true;
    }
    // Compares against the abstract P2PSendMoneyWithMpiReceiver type, so another implementation
    // whose getters return equal values is equal to this one.
    if (o instanceof P2PSendMoneyWithMpiReceiver) {
      P2PSendMoneyWithMpiReceiver that = (P2PSendMoneyWithMpiReceiver) o;
      // Non-null properties call equals directly since build() ruled out null; the four optional
      // ones treat two nulls as equal and a null against a value as unequal.
      return this.id.equals(that.getId())
          && (this.serverProcessId == null ? that.getServerProcessId() == null : this.serverProcessId.equals(that.getServerProcessId()))
          && this.initDate.equals(that.getInitDate())
          && this.status.equals(that.getStatus())
          && this.sequenceNumber.equals(that.getSequenceNumber())
          && (this.result == null ? that.getResult() == null : this.result.equals(that.getResult()))
          && (this.transferDate == null ? that.getTransferDate() == null : this.transferDate.equals(that.getTransferDate()))
          && this.timeoutDate.equals(that.getTimeoutDate())
          && this.moneySender.equals(that.getMoneySender())
          && this.moneyReceiver.equals(that.getMoneyReceiver())
          && this.amount.equals(that.getAmount())
          && this.description.equals(that.getDescription())
          && (this.acceptedMpis == null ? that.getAcceptedMpis() == null : this.acceptedMpis.equals(that.getAcceptedMpis()));
    }
    return false;
  }

  /**
   * Covers exactly the properties equals compares, so objects that are equal always hash alike;
   * each null optional property adds 0.
   */
  @Override
  public int hashCode() {
    int h = 1;
    // Multiply-then-XOR per property, in field order; the int products overflow and wrap. For
    // example, from h = 1 this step gives 1000003, and if id hashes to 0 the next multiply yields
    // 1000006000009, which wraps to -721379959.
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
   * Mutable and not checked as a whole until build(); because its fields are public, direct
   * assignment can bypass the setters' null checks, so build() validates the required properties
   * again.
   */
  public static final class Builder extends P2PSendMoneyWithMpiReceiver.Builder {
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
    /**
     * Null for a required property fails here with NullPointerException instead of waiting for
     * build(); returning this allows chained calls.
     */
    @Override
    public P2PSendMoneyWithMpiReceiver.Builder setId(CmnId id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    /**
     * Accepts null, which resets the property to unset.
     */
    @Override
    public P2PSendMoneyWithMpiReceiver.Builder setServerProcessId(Long serverProcessId) {
      this.serverProcessId = serverProcessId;
      return this;
    }

    @Override
    public P2PSendMoneyWithMpiReceiver.Builder setInitDate(Date initDate) {
      if (initDate == null) {
        throw new NullPointerException("Null initDate");
      }
      this.initDate = initDate;
      return this;
    }

    @Override
    public P2PSendMoneyWithMpiReceiver.Builder setStatus(ProcessStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public P2PSendMoneyWithMpiReceiver.Builder setSequenceNumber(Long sequenceNumber) {
      if (sequenceNumber == null) {
        throw new NullPointerException("Null sequenceNumber");
      }
      this.sequenceNumber = sequenceNumber;
      return this;
    }

    /**
     * Optional like the other nullable properties; passing null leaves result unset.
     */
    @Override
    public P2PSendMoneyWithMpiReceiver.Builder setResult(@Nullable Integer result) {
      this.result = result;
      return this;
    }

    @Override
    public P2PSendMoneyWithMpiReceiver.Builder setTransferDate(@Nullable Date transferDate) {
      this.transferDate = transferDate;
      return this;
    }

    @Override
    public P2PSendMoneyWithMpiReceiver.Builder setTimeoutDate(Date timeoutDate) {
      if (timeoutDate == null) {
        throw new NullPointerException("Null timeoutDate");
      }
      this.timeoutDate = timeoutDate;
      return this;
    }

    @Override
    public P2PSendMoneyWithMpiReceiver.Builder setMoneySender(TransferEndpoint moneySender) {
      if (moneySender == null) {
        throw new NullPointerException("Null moneySender");
      }
      this.moneySender = moneySender;
      return this;
    }

    @Override
    public P2PSendMoneyWithMpiReceiver.Builder setMoneyReceiver(TransferEndpoint moneyReceiver) {
      if (moneyReceiver == null) {
        throw new NullPointerException("Null moneyReceiver");
      }
      this.moneyReceiver = moneyReceiver;
      return this;
    }

    @Override
    public P2PSendMoneyWithMpiReceiver.Builder setAmount(Amount amount) {
      if (amount == null) {
        throw new NullPointerException("Null amount");
      }
      this.amount = amount;
      return this;
    }

    @Override
    public P2PSendMoneyWithMpiReceiver.Builder setDescription(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public P2PSendMoneyWithMpiReceiver.Builder setAcceptedMpis(@Nullable List<String> acceptedMpis) {
      this.acceptedMpis = acceptedMpis;
      return this;
    }

    /**
     * Safe to call repeatedly; each call returns a fresh instance that shares the builder's
     * current references.
     */
    @Override
    public P2PSendMoneyWithMpiReceiver build() {
      // Collects a space-prefixed name for each required property still null, in field order, so a
      // single exception reports them all.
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
      if (timeoutDate == null) {
        missing += " timeoutDate";
      }
      if (moneySender == null) {
        missing += " moneySender";
      }
      if (moneyReceiver == null) {
        missing += " moneyReceiver";
      }
      if (amount == null) {
        missing += " amount";
      }
      if (description == null) {
        missing += " description";
      }
      // For example, if status and description are unset, missing is " status description" and the
      // message becomes "Missing required properties: status description".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_P2PSendMoneyWithMpiReceiver(
          id,
          serverProcessId,
          initDate,
          status,
          sequenceNumber,
          result,
          transferDate,
          timeoutDate,
          moneySender,
          moneyReceiver,
          amount,
          description,
          acceptedMpis);
    }
  }

}
