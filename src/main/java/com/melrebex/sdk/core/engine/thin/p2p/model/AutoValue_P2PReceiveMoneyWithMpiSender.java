/*
 * Holds one immutable record of a transfer process: its id and optional server process id, status
 * and sequence number, init, optional transfer and timeout dates, sender and receiver endpoints,
 * amount, description, an optional result and an optional list of accepted Mpis. The constructor
 * is private, so instances come only from GeneratedBuilder.build(). The builder's setters reject
 * null for required properties, and build() refuses to run while any of the nine required ones is
 * unset. As a result, only serverProcessId, result, transferDate and acceptedMpis can be null in a
 * built object. equals, hashCode and toString all read the same thirteen fields, so records with
 * equal values compare equal and hash alike.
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
 * Final subclass that supplies the stored state behind the abstract getters of
 * P2PReceiveMoneyWithMpiSender; being package-private, it is seen outside this package only as the
 * parent type.
 */
final class AutoValue_P2PReceiveMoneyWithMpiSender extends P2PReceiveMoneyWithMpiSender {

  /**
   * Required field: equals and hashCode dereference it without a null check. The same holds for
   * initDate, status, sequenceNumber, timeoutDate, moneySender, moneyReceiver, amount and
   * description, and it relies on build() having refused null for each.
   */
  private final CmnId id;
  /**
   * Optional field, like result, transferDate and acceptedMpis: it may be null and is null-guarded
   * in equals and hashCode.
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
   * Private so that every instance passes through build()'s missing-property check; it assigns the
   * arguments as given and validates nothing itself.
   */
  private AutoValue_P2PReceiveMoneyWithMpiSender(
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
    // Null when the list was never set on the builder or was set to null, so callers must check
    // before iterating.
    return acceptedMpis;
  }

  @Override
  public String toString() {
    // A null optional field prints as the text null, for example "result=null", because string
    // concatenation renders a null reference that way.
    return "P2PReceiveMoneyWithMpiSender{"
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
    // Identity shortcut skips comparing thirteen fields when an object is compared with itself.
    if (o == this) {
      return true;
    }
    // Accepts any P2PReceiveMoneyWithMpiSender, not only this class, and reads the other side
    // through its getters; a null argument fails instanceof and falls through to false.
    if (o instanceof P2PReceiveMoneyWithMpiSender) {
      P2PReceiveMoneyWithMpiSender that = (P2PReceiveMoneyWithMpiSender) o;
      // Required fields use equals directly. Optional ones count two nulls as equal and null
      // against non-null as unequal, so a record whose result is null never equals one whose
      // result is 0.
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
    // Starts at 1 and multiplies by 1000003 before XOR-ing in each field, so field order affects
    // the result, and int overflow simply wraps. After the first two steps h is 1000003 XOR
    // id.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    // A null optional field XORs in 0, leaving only the multiplication; this keeps hashCode
    // consistent with equals treating two nulls as equal.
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
   * Mutable builder with public fields. Setters for required properties throw NullPointerException
   * at once, while build() separately rechecks all nine required fields, which also catches a null
   * assigned straight to a public field.
   */
  public static final class GeneratedBuilder extends P2PReceiveMoneyWithMpiSender.Builder {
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
     * Fails at the faulty call with a message naming the property, rather than later in build().
     */
    @Override
    public P2PReceiveMoneyWithMpiSender.Builder setId(CmnId id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public P2PReceiveMoneyWithMpiSender.Builder setServerProcessId(Long serverProcessId) {
      // Optional property: null is accepted and clears any earlier value.
      this.serverProcessId = serverProcessId;
      return this;
    }
    @Override
    public P2PReceiveMoneyWithMpiSender.Builder setInitDate(Date initDate) {
      if (initDate == null) {
        throw new NullPointerException("Null initDate");
      }
      this.initDate = initDate;
      return this;
    }
    @Override
    public P2PReceiveMoneyWithMpiSender.Builder setStatus(ProcessStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public P2PReceiveMoneyWithMpiSender.Builder setSequenceNumber(Long sequenceNumber) {
      if (sequenceNumber == null) {
        throw new NullPointerException("Null sequenceNumber");
      }
      this.sequenceNumber = sequenceNumber;
      return this;
    }
    @Override
    public P2PReceiveMoneyWithMpiSender.Builder setResult(@Nullable Integer result) {
      this.result = result;
      return this;
    }
    @Override
    public P2PReceiveMoneyWithMpiSender.Builder setTransferDate(@Nullable Date transferDate) {
      this.transferDate = transferDate;
      return this;
    }
    @Override
    public P2PReceiveMoneyWithMpiSender.Builder setTimeoutDate(Date timeoutDate) {
      if (timeoutDate == null) {
        throw new NullPointerException("Null timeoutDate");
      }
      this.timeoutDate = timeoutDate;
      return this;
    }
    @Override
    public P2PReceiveMoneyWithMpiSender.Builder setMoneySender(TransferEndpoint moneySender) {
      if (moneySender == null) {
        throw new NullPointerException("Null moneySender");
      }
      this.moneySender = moneySender;
      return this;
    }
    @Override
    public P2PReceiveMoneyWithMpiSender.Builder setMoneyReceiver(TransferEndpoint moneyReceiver) {
      if (moneyReceiver == null) {
        throw new NullPointerException("Null moneyReceiver");
      }
      this.moneyReceiver = moneyReceiver;
      return this;
    }
    @Override
    public P2PReceiveMoneyWithMpiSender.Builder setAmount(Amount amount) {
      if (amount == null) {
        throw new NullPointerException("Null amount");
      }
      this.amount = amount;
      return this;
    }
    @Override
    public P2PReceiveMoneyWithMpiSender.Builder setDescription(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public P2PReceiveMoneyWithMpiSender.Builder setAcceptedMpis(@Nullable List<String> acceptedMpis) {
      this.acceptedMpis = acceptedMpis;
      return this;
    }
    @Override
    public P2PReceiveMoneyWithMpiSender build() {
      // Collects the name of every unset required property before failing, so one exception
      // reports them all. With only id set, the message is "Missing required properties: initDate
      // status sequenceNumber timeoutDate moneySender moneyReceiver amount description"; optional
      // properties are never checked.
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
      // An empty string here means every required property was present.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The argument order must match the constructor's. There are two Longs, three Dates and two
      // TransferEndpoints, so swapping a pair would still compile and silently mix up the values.
      return new AutoValue_P2PReceiveMoneyWithMpiSender(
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
