/*
 * Declares the product-purchase process as an AutoValue type on top of ThinClientProcess. Abstract
 * getters define the properties, the nested abstract builder lists the product-specific setters,
 * and builder() returns the concrete builder whose build performs the required-field checks.
 * getType always reports PRODUCT_PURCHASE, so code that switches on the process type can tell
 * these processes apart.
 */
package com.melrebex.sdk.core.engine.thin.product.model;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.google.auto.value.AutoValue;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

@AutoValue
public abstract class ProductPurchaseProcess extends ThinClientProcess {

    @AutoValue.Builder
    public static abstract class ProductPurchaseProcessBuilder extends ThinClientProcess.Builder<ProductPurchaseProcess, ProductPurchaseProcessBuilder> {
        public abstract ProductPurchaseProcessBuilder setAcquirerTransactionId(@Nullable String acquirerTransactionId);

        public abstract ProductPurchaseProcessBuilder setBuyerMpiId(@Nullable Integer buyerMpiId);

        public abstract ProductPurchaseProcessBuilder setExternalPurchaseId(@Nullable String externalPurchaseId);

        public abstract ProductPurchaseProcessBuilder setParameters(@Nullable List<StringKeyValue> parameters);

        public abstract ProductPurchaseProcessBuilder setPayerAuthentication(@Nullable PayerAuthenticationRequest payerAuthentication);

        public abstract ProductPurchaseProcessBuilder setProduct(@NonNull Product product);

        public abstract ProductPurchaseProcessBuilder setTimeoutDate(@NonNull Date timeoutDate);

        public abstract ProductPurchaseProcessBuilder setTransferDate(@Nullable Date transferDate);

        public abstract ProductPurchaseProcessBuilder setTransferDetails(@NonNull TransferDetails transferDetails);
    }

    /**
     * Each call returns a fresh, empty builder, so separate purchases never share builder state.
     */
    public static ProductPurchaseProcessBuilder builder() {
        return new AutoValue_ProductPurchaseProcess.ProductPurchaseProcessBuilderImpl();
    }

    /**
     * A fixed value rather than a stored field, so it takes no part in equals or hashCode.
     */
    @Override
    @NonNull
    public ThinClientProcessType getType() {
        return ThinClientProcessType.PRODUCT_PURCHASE;
    }

    @Nullable
    public abstract String getAcquirerTransactionId();

    @Nullable
    public abstract Integer getBuyerMpiId();

    @Nullable
    public abstract String getExternalPurchaseId();

    @Nullable
    public abstract List<StringKeyValue> getParameters();

    @Nullable
    public abstract PayerAuthenticationRequest getPayerAuthentication();

    @NonNull
    public abstract Product getProduct();

    @NonNull
    public abstract Date getTimeoutDate();

    @Nullable
    public abstract Date getTransferDate();

    @NonNull
    public abstract TransferDetails getTransferDetails();
}
