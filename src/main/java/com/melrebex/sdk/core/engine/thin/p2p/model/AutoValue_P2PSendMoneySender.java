/*
 * Holds one immutable record of a money transfer between two endpoints: identifiers, a process
 * status, several dates, the sender and receiver, an amount, a description and an optional list of
 * accepted strings. Instances come only from the nested Builder, whose setters collect values and
 * whose build() checks that the nine required properties are set before calling the private
 * constructor. After that the object only exposes its values through getters, and defines value
 * equality, hashing and a readable string over all thirteen properties.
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
 * Fields are final and set once, so an instance never changes after build(), though the Date and
 * List objects it refers to are held by reference and can still be changed by any other holder,
 * which would also change equals and hashCode results.
 */
final class AutoValue_P2PSendMoneySender extends P2PSendMoneySender {

  private final CmnId id;
  /**
   * serverProcessId, result, transferDate and acceptedMpis may be null; every other field is
   * guaranteed non-null by Builder.build().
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
   * Private so that the Builder is the only way to create an instance; it does no checks of its
   * own and relies on build() having rejected missing required values.
   */
  private AutoValue_P2PSendMoneySender(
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
   * Prints every property in declaration order; unset nullable ones appear as "null" through
   * string concatenation.
   */
  @Override
  public String toString() {
    return "P2PSendMoneySender{"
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
    // The check is against the abstract type, so any P2PSendMoneySender implementation with equal
    // getter values compares equal, and the other object is read through its getters, not its
    // fields.
    if (o instanceof P2PSendMoneySender) {
      P2PSendMoneySender that = (P2PSendMoneySender) o;
      // Required properties are compared directly because build() guarantees they are non-null;
      // the four nullable ones use a null-aware test in which two nulls count as equal.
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
   * Mixes the same thirteen properties that equals compares, so equal objects get equal hashes; a
   * null property contributes 0.
   */
  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and then XORs in the next property's hash, with int overflow
    // wrapping silently. For example, if id hashes to 0, h is 1000003 after this step, and the
    // next multiply gives 1000003 * 1000003 = 1000006000009, which wraps to -721379959.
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
   * Mutable collector for the properties; its fields are public, so code can assign them directly
   * and skip the setters' null checks, which is why build() checks the required ones again.
   */
  public static final class Builder extends P2PSendMoneySender.Builder {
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
     * Setters for required properties throw NullPointerException at once on null, so the bad call
     * is reported where it happens; each setter returns this so calls can be chained.
     */
    @Override
    public P2PSendMoneySender.Builder setId(CmnId id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    /**
     * Optional property: null is accepted and clears any earlier value.
     */
    @Override
    public P2PSendMoneySender.Builder setServerProcessId(Long serverProcessId) {
      this.serverProcessId = serverProcessId;
      return this;
    }

    @Override
    public P2PSendMoneySender.Builder setInitDate(Date initDate) {
      if (initDate == null) {
        throw new NullPointerException("Null initDate");
      }
      this.initDate = initDate;
      return this;
    }

    @Override
    public P2PSendMoneySender.Builder setStatus(ProcessStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public P2PSendMoneySender.Builder setSequenceNumber(Long sequenceNumber) {
      if (sequenceNumber == null) {
        throw new NullPointerException("Null sequenceNumber");
      }
      this.sequenceNumber = sequenceNumber;
      return this;
    }

    @Override
    public P2PSendMoneySender.Builder setResult(@Nullable Integer result) {
      this.result = result;
      return this;
    }

    @Override
    public P2PSendMoneySender.Builder setTransferDate(@Nullable Date transferDate) {
      this.transferDate = transferDate;
      return this;
    }

    @Override
    public P2PSendMoneySender.Builder setTimeoutDate(Date timeoutDate) {
      if (timeoutDate == null) {
        throw new NullPointerException("Null timeoutDate");
      }
      this.timeoutDate = timeoutDate;
      return this;
    }

    @Override
    public P2PSendMoneySender.Builder setMoneySender(TransferEndpoint moneySender) {
      if (moneySender == null) {
        throw new NullPointerException("Null moneySender");
      }
      this.moneySender = moneySender;
      return this;
    }

    @Override
    public P2PSendMoneySender.Builder setMoneyReceiver(TransferEndpoint moneyReceiver) {
      if (moneyReceiver == null) {
        throw new NullPointerException("Null moneyReceiver");
      }
      this.moneyReceiver = moneyReceiver;
      return this;
    }

    @Override
    public P2PSendMoneySender.Builder setAmount(Amount amount) {
      if (amount == null) {
        throw new NullPointerException("Null amount");
      }
      this.amount = amount;
      return this;
    }

    @Override
    public P2PSendMoneySender.Builder setDescription(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public P2PSendMoneySender.Builder setAcceptedMpis(@Nullable List<String> acceptedMpis) {
      this.acceptedMpis = acceptedMpis;
      return this;
    }

    /**
     * Can be called more than once; each call makes a new instance that shares the same Date, List
     * and other references held by the builder.
     */
    @Override
    public P2PSendMoneySender build() {
      // Names of unset required properties are appended, each with a leading space and in field
      // order, so one error lists all of them.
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
      // For example, with only id and amount unset, missing is " id amount" and the message reads
      // "Missing required properties: id amount".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_P2PSendMoneySender(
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
