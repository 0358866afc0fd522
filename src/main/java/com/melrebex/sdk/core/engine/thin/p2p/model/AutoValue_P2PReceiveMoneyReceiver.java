/*
 * Implements P2PReceiveMoneyReceiver as a value class. The nested Builder collects thirteen
 * properties and rejects null for the nine required ones, both in their setters and again in
 * build(). Only after that does build() call the private constructor, and from then on the object
 * just stores and returns its fields. equals, hashCode and toString all cover the same thirteen
 * fields, so receivers built from equal values compare equal and hash alike. Four properties may
 * be null: serverProcessId, result, transferDate and acceptedMpis.
 */
package com.melrebex.sdk.core.engine.thin.p2p.model;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

final class AutoValue_P2PReceiveMoneyReceiver extends P2PReceiveMoneyReceiver {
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
  private final List<String> acceptedMpis;

  /**
   * Does no checking of its own; it relies on Builder.build() having verified the nine required
   * fields, which is why equals and hashCode dereference them without a null test.
   */
  private AutoValue_P2PReceiveMoneyReceiver(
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

  /**
   * Compares against any P2PReceiveMoneyReceiver through its getters rather than only against this
   * class, so equality holds across implementations of the same abstract type.
   */
  @Override
  public boolean equals(Object o) {
    // The same reference returns at once, without walking the thirteen fields.
    if (o == this) {
      return true;
    }
    if (o instanceof P2PReceiveMoneyReceiver) {
      P2PReceiveMoneyReceiver that = (P2PReceiveMoneyReceiver) o;
      // Required fields are dereferenced directly, while nullable ones go through a null-or-equals
      // test, and && stops at the first mismatch. acceptedMpis is compared with List.equals, so
      // the same strings in a different order make two receivers unequal.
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
    // Any other type is unequal, and so is null, because null instanceof always yields false.
    return false;
  }

  /**
   * Returns the list reference held since build(), not a copy made here.
   */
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
    // Each step multiplies by 1000003 and XORs in one field's hash, with null counting as 0, so
    // field order matters and int overflow simply wraps. Starting from 1, the first step gives
    // 1000003; if id hashed to 5 it would become 1000003 ^ 5 = 1000006 before the next multiply.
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
    // Labels the output with the abstract type's name and prints any null field as the text null.
    return "P2PReceiveMoneyReceiver{id=" + id + ", serverProcessId=" + serverProcessId + ", initDate=" + initDate
        + ", status=" + status + ", sequenceNumber=" + sequenceNumber + ", result=" + result + ", transferDate="
        + transferDate + ", timeoutDate=" + timeoutDate + ", moneySender=" + moneySender + ", moneyReceiver="
        + moneyReceiver + ", amount=" + amount + ", description=" + description + ", acceptedMpis="
        + acceptedMpis + "}";
  }

  /**
   * Fields are public, so code may assign them without the setters' null checks. build() repeats
   * the required-field test to catch both such assignments and setters that were never called.
   */
  public static final class Builder extends P2PReceiveMoneyReceiver.Builder {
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
     * Required setters throw NullPointerException at once, naming the property, so a null value
     * fails where it is set rather than later in build().
     */
    @Override
    public P2PReceiveMoneyReceiver.Builder setId(CmnId id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public P2PReceiveMoneyReceiver.Builder setServerProcessId(Long serverProcessId) {
      this.serverProcessId = serverProcessId;
      return this;
    }

    @Override
    public P2PReceiveMoneyReceiver.Builder setInitDate(Date initDate) {
      if (initDate == null) {
        throw new NullPointerException("Null initDate");
      }
      this.initDate = initDate;
      return this;
    }

    @Override
    public P2PReceiveMoneyReceiver.Builder setStatus(ProcessStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public P2PReceiveMoneyReceiver.Builder setSequenceNumber(Long sequenceNumber) {
      if (sequenceNumber == null) {
        throw new NullPointerException("Null sequenceNumber");
      }
      this.sequenceNumber = sequenceNumber;
      return this;
    }

    /**
     * Nullable properties accept null, which simply overwrites any earlier value.
     */
    @Override
    public P2PReceiveMoneyReceiver.Builder setResult(@Nullable Integer result) {
      this.result = result;
      return this;
    }

    @Override
    public P2PReceiveMoneyReceiver.Builder setTransferDate(@Nullable Date transferDate) {
      this.transferDate = transferDate;
      return this;
    }

    @Override
    public P2PReceiveMoneyReceiver.Builder setTimeoutDate(Date timeoutDate) {
      if (timeoutDate == null) {
        throw new NullPointerException("Null timeoutDate");
      }
      this.timeoutDate = timeoutDate;
      return this;
    }

    @Override
    public P2PReceiveMoneyReceiver.Builder setMoneySender(TransferEndpoint moneySender) {
      if (moneySender == null) {
        throw new NullPointerException("Null moneySender");
      }
      this.moneySender = moneySender;
      return this;
    }

    @Override
    public P2PReceiveMoneyReceiver.Builder setMoneyReceiver(TransferEndpoint moneyReceiver) {
      if (moneyReceiver == null) {
        throw new NullPointerException("Null moneyReceiver");
      }
      this.moneyReceiver = moneyReceiver;
      return this;
    }

    @Override
    public P2PReceiveMoneyReceiver.Builder setAmount(Amount amount) {
      if (amount == null) {
        throw new NullPointerException("Null amount");
      }
      this.amount = amount;
      return this;
    }

    @Override
    public P2PReceiveMoneyReceiver.Builder setDescription(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public P2PReceiveMoneyReceiver.Builder setAcceptedMpis(@Nullable List<String> acceptedMpis) {
      this.acceptedMpis = acceptedMpis;
      return this;
    }

    @Override
    public P2PReceiveMoneyReceiver build() {
      // Collects every missing name before failing, so one exception reports all of them. For
      // example, with id and amount unset the message is "Missing required properties: id amount".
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
      // An empty string here means every required field is set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the builder's current values, so later builder changes do not alter this receiver,
      // though the acceptedMpis list and the other objects are shared by reference.
      return new AutoValue_P2PReceiveMoneyReceiver(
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
