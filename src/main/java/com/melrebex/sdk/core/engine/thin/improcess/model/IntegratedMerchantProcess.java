/*
 * Declares an integrated merchant process as an abstract AutoValue type built on
 * ThinClientProcess. Callers get a builder from builder(), set fields through the setters declared
 * here and in ThinClientProcess.Builder, and call build() to get the generated
 * AutoValue_IntegratedMerchantProcess. getType() reports the same process type for every instance.
 */
package com.melrebex.sdk.core.engine.thin.improcess.model;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.model.Client;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.MerchantData;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

@AutoValue
public abstract class IntegratedMerchantProcess extends ThinClientProcess {

  @NonNull
  public abstract Client getClient();

  @NonNull
  public abstract Date getTimeoutDate();

  @Nullable
  public abstract Date getTransferDate();

  @Nullable
  public abstract List<String> getAcceptedPaymentInstruments();

  @NonNull
  public abstract ImInnerType getProcessType();

  @NonNull
  public abstract String getProcessId();

  @Nullable
  public abstract List<StringKeyValue> getReferences();

  @NonNull
  public abstract TransferDetails getTransferDetails();

  @Nullable
  public abstract MerchantData getMerchantData();

  @Nullable
  public abstract PayerAuthenticationRequest getPayerAuthentication();

  @Nullable
  public abstract String getAcquirerTransactionId();

  @Nullable
  public abstract CmnId getReversedCmnId();

  @Nullable
  public abstract String getReversedProcessId();

  @AutoValue.Builder
  public abstract static class Builder extends ThinClientProcess.Builder<IntegratedMerchantProcess, Builder> {

    public abstract Builder setClient(@NonNull Client client);

    public abstract Builder setTimeoutDate(@NonNull Date timeoutDate);

    public abstract Builder setTransferDate(@Nullable Date transferDate);

    public abstract Builder setAcceptedPaymentInstruments(@Nullable List<String> acceptedPaymentInstruments);

    public abstract Builder setProcessType(@NonNull ImInnerType processType);

    public abstract Builder setProcessId(@NonNull String processId);

    public abstract Builder setReferences(@Nullable List<StringKeyValue> references);

    public abstract Builder setMerchantData(@Nullable MerchantData data);

    public abstract Builder setTransferDetails(@NonNull TransferDetails transferDetails);

    public abstract Builder setPayerAuthentication(@Nullable PayerAuthenticationRequest payerAuthentication);

    public abstract Builder setAcquirerTransactionId(@Nullable String acquirerTransactionId);

    public abstract Builder setReversedCmnId(@Nullable CmnId reversedCmnId);

    public abstract Builder setReversedProcessId(@Nullable String reversedProcessId);
  }

  /**
   * Each call returns a new, empty BuilderImpl. Nothing is shared between builders.
   */
  public static Builder builder() {
    return new AutoValue_IntegratedMerchantProcess.BuilderImpl();
  }

  /**
   * Returns a constant, so every instance reports INTEGRATED_MERCHANT_PROCESS_DETAILS whatever its
   * ImInnerType is. getProcessType() is the getter that tells the subtypes apart.
   */
  @Override
  public
  @NonNull
  ThinClientProcessType getType()
  {
    return ThinClientProcessType.INTEGRATED_MERCHANT_PROCESS_DETAILS;
  }
}
