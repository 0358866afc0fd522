/*
 * Holds one integrated merchant process as an immutable value object, built by the nested
 * BuilderImpl. Callers set fields through the builder's setters. Required fields are checked for
 * null when set and checked again in build(), which then calls the private constructor. equals,
 * hashCode and toString all read the same nineteen fields in the same order. Equal objects
 * therefore always hash alike, and each field shows up in the text form.
 */
package com.melrebex.sdk.core.engine.thin.improcess.model;

import com.melrebex.sdk.core.engine.thin.common.model.Client;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.MerchantData;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

/**
 * The constructor is private, so the only way to get an instance is BuilderImpl.build(). Every
 * field is final and is assigned once there.
 */
final class AutoValue_IntegratedMerchantProcess extends IntegratedMerchantProcess {

  private final CmnId id;

  private final Long serverProcessId;

  private final Date initDate;

  private final ProcessStatus status;

  private final Long sequenceNumber;

  private final Integer result;

  private final Date timeoutDate;

  private final Date transferDate;

  private final TransferDetails transferDetails;

  private final Client client;

  /**
   * The list is stored by reference, not copied. A caller that changes its own list after build()
   * will see that change in the getter, in equals and in hashCode.
   */
  private final List<String> acceptedPaymentInstruments;

  private final ImInnerType processType;

  private final String processId;

  private final List<StringKeyValue> references;

  private final MerchantData merchantData;

  private final PayerAuthenticationRequest payerAuthentication;

  private final String acquirerTransactionId;

  private final CmnId reversedCmnId;

  private final String reversedProcessId;

  private AutoValue_IntegratedMerchantProcess(
      CmnId id,
      @Nullable Long serverProcessId,
      Date initDate,
      ProcessStatus status,
      Long sequenceNumber,
      @Nullable Integer result,
      Date timeoutDate,
      @Nullable Date transferDate,
      TransferDetails transferDetails,
      Client client,
      @Nullable List<String> acceptedPaymentInstruments,
      ImInnerType processType,
      String processId,
      @Nullable List<StringKeyValue> references,
      @Nullable MerchantData merchantData,
      @Nullable PayerAuthenticationRequest payerAuthentication,
      @Nullable String acquirerTransactionId,
      @Nullable CmnId reversedCmnId,
      @Nullable String reversedProcessId) {
    this.id = id;
    this.serverProcessId = serverProcessId;
    this.initDate = initDate;
    this.status = status;
    this.sequenceNumber = sequenceNumber;
    this.result = result;
    this.timeoutDate = timeoutDate;
    this.transferDate = transferDate;
    this.transferDetails = transferDetails;
    this.client = client;
    this.acceptedPaymentInstruments = acceptedPaymentInstruments;
    this.processType = processType;
    this.processId = processId;
    this.references = references;
    this.merchantData = merchantData;
    this.payerAuthentication = payerAuthentication;
    this.acquirerTransactionId = acquirerTransactionId;
    this.reversedCmnId = reversedCmnId;
    this.reversedProcessId = reversedProcessId;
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
  public Date getTimeoutDate() {
    return timeoutDate;
  }

  @Nullable
  @Override
  public Date getTransferDate() {
    return transferDate;
  }

  @NonNull
  @Override
  public TransferDetails getTransferDetails() {
    return transferDetails;
  }

  @NonNull
  @Override
  public Client getClient() {
    return client;
  }

  @Nullable
  @Override
  public List<String> getAcceptedPaymentInstruments() {
    return acceptedPaymentInstruments;
  }

  @NonNull
  @Override
  public ImInnerType getProcessType() {
    return processType;
  }

  @NonNull
  @Override
  public String getProcessId() {
    return processId;
  }

  @Nullable
  @Override
  public List<StringKeyValue> getReferences() {
    return references;
  }

  @Nullable
  @Override
  public MerchantData getMerchantData() {
    return merchantData;
  }

  @Nullable
  @Override
  public PayerAuthenticationRequest getPayerAuthentication() {
    return payerAuthentication;
  }

  @Nullable
  @Override
  public String getAcquirerTransactionId() {
    return acquirerTransactionId;
  }

  @Nullable
  @Override
  public CmnId getReversedCmnId() {
    return reversedCmnId;
  }

  @Nullable
  @Override
  public String getReversedProcessId() {
    return reversedProcessId;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order. An absent optional field appears as "null", because
    // string concatenation turns a null reference into that text.
    return "IntegratedMerchantProcess{"
        + "id=" + id + ", "
        + "serverProcessId=" + serverProcessId + ", "
        + "initDate=" + initDate + ", "
        + "status=" + status + ", "
        + "sequenceNumber=" + sequenceNumber + ", "
        + "result=" + result + ", "
        + "timeoutDate=" + timeoutDate + ", "
        + "transferDate=" + transferDate + ", "
        + "transferDetails=" + transferDetails + ", "
        + "client=" + client + ", "
        + "acceptedPaymentInstruments=" + acceptedPaymentInstruments + ", "
        + "processType=" + processType + ", "
        + "processId=" + processId + ", "
        + "references=" + references + ", "
        + "merchantData=" + merchantData + ", "
        + "payerAuthentication=" + payerAuthentication + ", "
        + "acquirerTransactionId=" + acquirerTransactionId + ", "
        + "reversedCmnId=" + reversedCmnId + ", "
        + "reversedProcessId=" + reversedProcessId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract type, not this class, so any IntegratedMerchantProcess
    // with equal getter values counts as equal.
    if (o instanceof IntegratedMerchantProcess) {
      IntegratedMerchantProcess that = (IntegratedMerchantProcess) o;
      // Required fields are compared with equals directly, since build() guarantees they are
      // non-null. Optional fields use a ternary so that two nulls count as equal and a null never
      // equals a non-null.
      return (this.id.equals(that.getId()))
           && ((this.serverProcessId == null) ? (that.getServerProcessId() == null) : this.serverProcessId.equals(that.getServerProcessId()))
           && (this.initDate.equals(that.getInitDate()))
           && (this.status.equals(that.getStatus()))
           && (this.sequenceNumber.equals(that.getSequenceNumber()))
           && ((this.result == null) ? (that.getResult() == null) : this.result.equals(that.getResult()))
           && (this.timeoutDate.equals(that.getTimeoutDate()))
           && ((this.transferDate == null) ? (that.getTransferDate() == null) : this.transferDate.equals(that.getTransferDate()))
           && (this.transferDetails.equals(that.getTransferDetails()))
           && (this.client.equals(that.getClient()))
           && ((this.acceptedPaymentInstruments == null) ? (that.getAcceptedPaymentInstruments() == null) : this.acceptedPaymentInstruments.equals(that.getAcceptedPaymentInstruments()))
           && (this.processType.equals(that.getProcessType()))
           && (this.processId.equals(that.getProcessId()))
           && ((this.references == null) ? (that.getReferences() == null) : this.references.equals(that.getReferences()))
           && ((this.merchantData == null) ? (that.getMerchantData() == null) : this.merchantData.equals(that.getMerchantData()))
           && ((this.payerAuthentication == null) ? (that.getPayerAuthentication() == null) : this.payerAuthentication.equals(that.getPayerAuthentication()))
           && ((this.acquirerTransactionId == null) ? (that.getAcquirerTransactionId() == null) : this.acquirerTransactionId.equals(that.getAcquirerTransactionId()))
           && ((this.reversedCmnId == null) ? (that.getReversedCmnId() == null) : this.reversedCmnId.equals(that.getReversedCmnId()))
           && ((this.reversedProcessId == null) ? (that.getReversedProcessId() == null) : this.reversedProcessId.equals(that.getReversedProcessId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs the same multiply-then-XOR step for each field, in the order equals uses. Start with
    // result = 1 and multiply by 1000003 to get 1000003. If id.hashCode() were 5, XOR gives
    // 1000006; the next step multiplies that again before mixing in serverProcessId.
    int result = 1;
    result *= 1000003;
    result ^= id.hashCode();
    result *= 1000003;
    // A null optional field adds 0, which matches equals treating two nulls as equal.
    result ^= (serverProcessId == null) ? 0 : serverProcessId.hashCode();
    result *= 1000003;
    result ^= initDate.hashCode();
    result *= 1000003;
    result ^= status.hashCode();
    result *= 1000003;
    result ^= sequenceNumber.hashCode();
    result *= 1000003;
    // The local variable named result hides the field, so this.result is needed here to reach the
    // stored Integer.
    result ^= (this.result == null) ? 0 : this.result.hashCode();
    result *= 1000003;
    result ^= timeoutDate.hashCode();
    result *= 1000003;
    result ^= (transferDate == null) ? 0 : transferDate.hashCode();
    result *= 1000003;
    result ^= transferDetails.hashCode();
    result *= 1000003;
    result ^= client.hashCode();
    result *= 1000003;
    result ^= (acceptedPaymentInstruments == null) ? 0 : acceptedPaymentInstruments.hashCode();
    result *= 1000003;
    result ^= processType.hashCode();
    result *= 1000003;
    result ^= processId.hashCode();
    result *= 1000003;
    result ^= (references == null) ? 0 : references.hashCode();
    result *= 1000003;
    result ^= (merchantData == null) ? 0 : merchantData.hashCode();
    result *= 1000003;
    result ^= (payerAuthentication == null) ? 0 : payerAuthentication.hashCode();
    result *= 1000003;
    result ^= (acquirerTransactionId == null) ? 0 : acquirerTransactionId.hashCode();
    result *= 1000003;
    result ^= (reversedCmnId == null) ? 0 : reversedCmnId.hashCode();
    result *= 1000003;
    result ^= (reversedProcessId == null) ? 0 : reversedProcessId.hashCode();
    // The int multiplications may overflow and wrap around. This is expected and the hash stays
    // deterministic.
    return result;
  }

  /**
   * The concrete builder returned by IntegratedMerchantProcess.builder(). It collects values in
   * mutable fields until build() copies them into a new immutable instance.
   */
  public static final class BuilderImpl extends IntegratedMerchantProcess.Builder {
    /**
     * These fields are public, so assigning one directly skips the setter's null check. build()
     * still rejects a missing required value.
     */
    public CmnId id;
    public Long serverProcessId;
    public Date initDate;
    public ProcessStatus status;
    public Long sequenceNumber;
    public Integer result;
    public Date timeoutDate;
    public Date transferDate;
    public TransferDetails transferDetails;
    public Client client;
    public List<String> acceptedPaymentInstruments;
    public ImInnerType processType;
    public String processId;
    public List<StringKeyValue> references;
    public MerchantData merchantData;
    public PayerAuthenticationRequest payerAuthentication;
    public String acquirerTransactionId;
    public CmnId reversedCmnId;
    public String reversedProcessId;

    @Override
    public IntegratedMerchantProcess.Builder setId(CmnId id) {
      // Each required setter throws NullPointerException at once on a null argument. The fault is
      // then reported at the call that set it rather than later in build().
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setServerProcessId(Long serverProcessId) {
      // Optional setters accept null without complaint, so passing null resets a previously set
      // value to absent.
      this.serverProcessId = serverProcessId;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setInitDate(Date initDate) {
      if (initDate == null) {
        throw new NullPointerException("Null initDate");
      }
      this.initDate = initDate;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setStatus(ProcessStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setSequenceNumber(Long sequenceNumber) {
      if (sequenceNumber == null) {
        throw new NullPointerException("Null sequenceNumber");
      }
      this.sequenceNumber = sequenceNumber;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setResult(@Nullable Integer result) {
      this.result = result;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setTimeoutDate(Date timeoutDate) {
      if (timeoutDate == null) {
        throw new NullPointerException("Null timeoutDate");
      }
      this.timeoutDate = timeoutDate;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setTransferDate(@Nullable Date transferDate) {
      this.transferDate = transferDate;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setTransferDetails(TransferDetails transferDetails) {
      if (transferDetails == null) {
        throw new NullPointerException("Null transferDetails");
      }
      this.transferDetails = transferDetails;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setClient(Client client) {
      if (client == null) {
        throw new NullPointerException("Null client");
      }
      this.client = client;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setAcceptedPaymentInstruments(
        @Nullable List<String> acceptedPaymentInstruments) {
      this.acceptedPaymentInstruments = acceptedPaymentInstruments;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setProcessType(ImInnerType processType) {
      if (processType == null) {
        throw new NullPointerException("Null processType");
      }
      this.processType = processType;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setProcessId(String processId) {
      if (processId == null) {
        throw new NullPointerException("Null processId");
      }
      this.processId = processId;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setReferences(
        @Nullable List<StringKeyValue> references) {
      this.references = references;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setMerchantData(@Nullable MerchantData merchantData) {
      this.merchantData = merchantData;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setPayerAuthentication(
        @Nullable PayerAuthenticationRequest payerAuthentication) {
      this.payerAuthentication = payerAuthentication;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setAcquirerTransactionId(
        @Nullable String acquirerTransactionId) {
      this.acquirerTransactionId = acquirerTransactionId;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setReversedCmnId(@Nullable CmnId reversedCmnId) {
      this.reversedCmnId = reversedCmnId;
      return this;
    }

    @Override
    public IntegratedMerchantProcess.Builder setReversedProcessId(@Nullable String reversedProcessId) {
      this.reversedProcessId = reversedProcessId;
      return this;
    }

    @Override
    public IntegratedMerchantProcess build() {
      // Appends the name of each unset required field with a leading space. For example, if id and
      // client were never set, the exception message is "Missing required properties: id client".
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
      if (this.transferDetails == null) {
        missing += " transferDetails";
      }
      if (this.client == null) {
        missing += " client";
      }
      if (this.processType == null) {
        missing += " processType";
      }
      if (this.processId == null) {
        missing += " processId";
      }
      // Throws once after every field has been checked, so a single exception lists all missing
      // properties together.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder keeps its values after this call, so calling build() again returns another
      // instance with the same field references.
      return new AutoValue_IntegratedMerchantProcess(
          this.id,
          this.serverProcessId,
          this.initDate,
          this.status,
          this.sequenceNumber,
          this.result,
          this.timeoutDate,
          this.transferDate,
          this.transferDetails,
          this.client,
          this.acceptedPaymentInstruments,
          this.processType,
          this.processId,
          this.references,
          this.merchantData,
          this.payerAuthentication,
          this.acquirerTransactionId,
          this.reversedCmnId,
          this.reversedProcessId);
    }
  }

}
