/*
 * Stores an immutable snapshot of a P2P receive-money-with-MPI process, with the same thirteen
 * properties as the sender variant. Callers fill a nested Builder, whose build() validates the
 * required properties and passes every value to the private constructor. Required setters throw
 * NullPointerException on null, while the four optional setters accept null. equals compares
 * against any P2PReceiveMoneyWithMpiReceiver through its getters, and hashCode mixes the fields in
 * the matching order.
 */
package com.melrebex.sdk.core.engine.thin.p2p.model;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

final class AutoValue_P2PReceiveMoneyWithMpiReceiver extends P2PReceiveMoneyWithMpiReceiver {
  /**
   * Only serverProcessId, result, transferDate and acceptedMpis can be null after build(). The
   * remaining nine are always set.
   */
  private final CmnId id;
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
  /**
   * This holds the caller's list itself rather than a copy. Edits made to that list after build()
   * change what getters, equals and hashCode see.
   */
  private final List<String> acceptedMpis;

  private AutoValue_P2PReceiveMoneyWithMpiReceiver(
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
    // Plain assignments with no validation. The constructor relies on build(), which is the only
    // code here that can reach this private constructor.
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

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof against the abstract parent type allows equality with any implementation of it.
    // Its values are read through getters, not fields.
    if (o instanceof P2PReceiveMoneyWithMpiReceiver) {
      P2PReceiveMoneyWithMpiReceiver that = (P2PReceiveMoneyWithMpiReceiver) o;
      // Comparison is field by field in declaration order, stopping at the first mismatch.
      // Nullable fields compare equal when both sides are null. Dates match when their millisecond
      // times match. Lists must hold equal elements in the same order.
      return this.id.equals(that.getId())
          && (this.serverProcessId == null
              ? that.getServerProcessId() == null
              : this.serverProcessId.equals(that.getServerProcessId()))
          && this.initDate.equals(that.getInitDate())
          && this.status.equals(that.getStatus())
          && this.sequenceNumber.equals(that.getSequenceNumber())
          && (this.result == null ? that.getResult() == null : this.result.equals(that.getResult()))
          && (this.transferDate == null
              ? that.getTransferDate() == null
              : this.transferDate.equals(that.getTransferDate()))
          && this.timeoutDate.equals(that.getTimeoutDate())
          && this.moneySender.equals(that.getMoneySender())
          && this.moneyReceiver.equals(that.getMoneyReceiver())
          && this.amount.equals(that.getAmount())
          && this.description.equals(that.getDescription())
          && (this.acceptedMpis == null
              ? that.getAcceptedMpis() == null
              : this.acceptedMpis.equals(that.getAcceptedMpis()));
    }
    return false;
  }

  @Override
  @Nullable
  public List<String> getAcceptedMpis() {
    return acceptedMpis;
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
  public TransferEndpoint getMoneyReceiver() {
    return moneyReceiver;
  }

  @Override
  public TransferEndpoint getMoneySender() {
    return moneySender;
  }

  @Override
  @Nullable
  public Integer getResult() {
    return result;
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
  public Date getTimeoutDate() {
    return timeoutDate;
  }

  @Override
  @Nullable
  public Date getTransferDate() {
    return transferDate;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The hash starts at 1 and, for each field, multiplies by 1000003 and XORs that field's hash,
    // letting int overflow wrap. After the first two steps, h is (1000003 ^ id.hashCode()).
    // Changing the field order here would change every hash value.
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    // Null contributes 0 for the optional fields, consistent with equals.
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

  @Override
  public String toString() {
    // Builds a single text of all fields by string concatenation. A null value appears as "null"
    // and a list uses its own toString.
    return "P2PReceiveMoneyWithMpiReceiver{id=" + id + ", serverProcessId=" + serverProcessId + ", initDate="
        + initDate + ", status=" + status + ", sequenceNumber=" + sequenceNumber + ", result=" + result
        + ", transferDate=" + transferDate + ", timeoutDate=" + timeoutDate + ", moneySender=" + moneySender
        + ", moneyReceiver=" + moneyReceiver + ", amount=" + amount + ", description=" + description
        + ", acceptedMpis=" + acceptedMpis + "}";
  }

  public static final class Builder extends P2PReceiveMoneyWithMpiReceiver.Builder {
    /**
     * These fields are public and can be written directly, bypassing the setters' null checks. The
     * checks in build() still catch a missing required property.
     */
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
    public P2PReceiveMoneyWithMpiReceiver.Builder setId(CmnId id) {
      // A null id is rejected at the point of the call, with the property named in the message.
      // Returning this allows chained calls.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public P2PReceiveMoneyWithMpiReceiver.Builder setServerProcessId(Long serverProcessId) {
      // Null is allowed here and overwrites any earlier value, because this property is optional.
      this.serverProcessId = serverProcessId;
      return this;
    }

    @Override
    public P2PReceiveMoneyWithMpiReceiver.Builder setInitDate(Date initDate) {
      if (initDate == null) {
        throw new NullPointerException("Null initDate");
      }
      this.initDate = initDate;
      return this;
    }

    @Override
    public P2PReceiveMoneyWithMpiReceiver.Builder setStatus(ProcessStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public P2PReceiveMoneyWithMpiReceiver.Builder setSequenceNumber(Long sequenceNumber) {
      if (sequenceNumber == null) {
        throw new NullPointerException("Null sequenceNumber");
      }
      this.sequenceNumber = sequenceNumber;
      return this;
    }

    @Override
    public P2PReceiveMoneyWithMpiReceiver.Builder setResult(@Nullable Integer result) {
      this.result = result;
      return this;
    }

    @Override
    public P2PReceiveMoneyWithMpiReceiver.Builder setTransferDate(@Nullable Date transferDate) {
      this.transferDate = transferDate;
      return this;
    }

    @Override
    public P2PReceiveMoneyWithMpiReceiver.Builder setTimeoutDate(Date timeoutDate) {
      if (timeoutDate == null) {
        throw new NullPointerException("Null timeoutDate");
      }
      this.timeoutDate = timeoutDate;
      return this;
    }

    @Override
    public P2PReceiveMoneyWithMpiReceiver.Builder setMoneySender(TransferEndpoint moneySender) {
      if (moneySender == null) {
        throw new NullPointerException("Null moneySender");
      }
      this.moneySender = moneySender;
      return this;
    }

    @Override
    public P2PReceiveMoneyWithMpiReceiver.Builder setMoneyReceiver(TransferEndpoint moneyReceiver) {
      if (moneyReceiver == null) {
        throw new NullPointerException("Null moneyReceiver");
      }
      this.moneyReceiver = moneyReceiver;
      return this;
    }

    @Override
    public P2PReceiveMoneyWithMpiReceiver.Builder setAmount(Amount amount) {
      if (amount == null) {
        throw new NullPointerException("Null amount");
      }
      this.amount = amount;
      return this;
    }

    @Override
    public P2PReceiveMoneyWithMpiReceiver.Builder setDescription(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public P2PReceiveMoneyWithMpiReceiver.Builder setAcceptedMpis(@Nullable List<String> acceptedMpis) {
      this.acceptedMpis = acceptedMpis;
      return this;
    }

    @Override
    public P2PReceiveMoneyWithMpiReceiver build() {
      // Every unset required property is appended, each name preceded by a space. The exception
      // can then list all of them at once.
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
      // For example, if status and timeoutDate were never set, the message is "Missing required
      // properties: status timeoutDate". An empty missing string means all nine required
      // properties are present.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Values are passed in the constructor's parameter order. Swapping two arguments of the same
      // type, such as the two endpoints or the three dates, would still compile.
      return new AutoValue_P2PReceiveMoneyWithMpiReceiver(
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
