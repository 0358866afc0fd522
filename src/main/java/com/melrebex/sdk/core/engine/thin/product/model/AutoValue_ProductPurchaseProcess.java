/*
 * Holds the concrete, immutable ProductPurchaseProcess that ProductPurchaseProcess.builder() hands
 * out, plus the builder that fills it. Callers set fields through the chained setters and then
 * call build, which checks that every required property was set and passes all fifteen values to
 * the private constructor. Required setters reject null at once, and nullable ones accept it.
 * equals, hashCode and toString walk the same fifteen fields in the same order, so two processes
 * with equal field values compare equal and hash alike.
 */
package com.melrebex.sdk.core.engine.thin.product.model;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

final class AutoValue_ProductPurchaseProcess extends ProductPurchaseProcess {
    private final CmnId id;
    private final Long serverProcessId;
    private final Date initDate;
    private final ProcessStatus status;
    private final Long sequenceNumber;
    private final Integer result;
    private final Date timeoutDate;
    private final Date transferDate;
    private final Product product;
    private final TransferDetails transferDetails;
    private final Integer buyerMpiId;
    private final List<StringKeyValue> parameters;
    private final String externalPurchaseId;
    private final PayerAuthenticationRequest payerAuthentication;
    private final String acquirerTransactionId;

    /**
     * Private, so build is the only way in. It relies on build having passed non-null values for
     * the seven required fields, and it stores each argument as given, including the parameters
     * list, without copying it.
     */
    private AutoValue_ProductPurchaseProcess(CmnId id, @Nullable Long serverProcessId, Date initDate, ProcessStatus status, Long sequenceNumber, @Nullable Integer result, Date timeoutDate, @Nullable Date transferDate, Product product, TransferDetails transferDetails, @Nullable Integer buyerMpiId, @Nullable List<StringKeyValue> parameters, @Nullable String externalPurchaseId, @Nullable PayerAuthenticationRequest payerAuthentication, @Nullable String acquirerTransactionId) {
        this.id = id;
        this.serverProcessId = serverProcessId;
        this.initDate = initDate;
        this.status = status;
        this.sequenceNumber = sequenceNumber;
        this.result = result;
        this.timeoutDate = timeoutDate;
        this.transferDate = transferDate;
        this.product = product;
        this.transferDetails = transferDetails;
        this.buyerMpiId = buyerMpiId;
        this.parameters = parameters;
        this.externalPurchaseId = externalPurchaseId;
        this.payerAuthentication = payerAuthentication;
        this.acquirerTransactionId = acquirerTransactionId;
    }

    /**
     * Accepts any ProductPurchaseProcess, not just this class, and reads the other side through
     * its getters. Required fields are compared with a direct equals call. Nullable ones use the
     * null-safe ternary, where two nulls count as equal and a null against a value does not.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A different type, or null, skips straight to return false, since instanceof is false for
        // null.
        if (obj instanceof ProductPurchaseProcess) {
            ProductPurchaseProcess productPurchaseProcess = (ProductPurchaseProcess) obj;
            // The nested checks stop at the first field that differs and fall through to the final
            // return false.
            if (this.id.equals(productPurchaseProcess.getId())) {
                Long serverProcessId = this.serverProcessId;
                if (serverProcessId == null ? productPurchaseProcess.getServerProcessId() == null : serverProcessId.equals(productPurchaseProcess.getServerProcessId())) {
                    // Dates compare by their millisecond instant, so two distinct Date objects for
                    // the same moment match.
                    if (this.initDate.equals(productPurchaseProcess.getInitDate()) && this.status.equals(productPurchaseProcess.getStatus()) && this.sequenceNumber.equals(productPurchaseProcess.getSequenceNumber())) {
                        Integer result = this.result;
                        if (result == null ? productPurchaseProcess.getResult() == null : result.equals(productPurchaseProcess.getResult())) {
                            if (this.timeoutDate.equals(productPurchaseProcess.getTimeoutDate())) {
                                Date transferDate = this.transferDate;
                                if (transferDate == null ? productPurchaseProcess.getTransferDate() == null : transferDate.equals(productPurchaseProcess.getTransferDate())) {
                                    // Product as shown defines no equals of its own, so product is
                                    // compared by object identity; transferDetails uses whatever
                                    // equality its type defines.
                                    if (this.product.equals(productPurchaseProcess.getProduct()) && this.transferDetails.equals(productPurchaseProcess.getTransferDetails())) {
                                        Integer buyerMpiId = this.buyerMpiId;
                                        if (buyerMpiId == null ? productPurchaseProcess.getBuyerMpiId() == null : buyerMpiId.equals(productPurchaseProcess.getBuyerMpiId())) {
                                            List<StringKeyValue> parameters = this.parameters;
                                            // List equality goes element by element and depends on
                                            // order, so the same parameters in another order make
                                            // the processes unequal.
                                            if (parameters == null ? productPurchaseProcess.getParameters() == null : parameters.equals(productPurchaseProcess.getParameters())) {
                                                String externalPurchaseId = this.externalPurchaseId;
                                                if (externalPurchaseId == null ? productPurchaseProcess.getExternalPurchaseId() == null : externalPurchaseId.equals(productPurchaseProcess.getExternalPurchaseId())) {
                                                    PayerAuthenticationRequest payerAuthentication = this.payerAuthentication;
                                                    if (payerAuthentication == null ? productPurchaseProcess.getPayerAuthentication() == null : payerAuthentication.equals(productPurchaseProcess.getPayerAuthentication())) {
                                                        String acquirerTransactionId = this.acquirerTransactionId;
                                                        return acquirerTransactionId == null ? productPurchaseProcess.getAcquirerTransactionId() == null : acquirerTransactionId.equals(productPurchaseProcess.getAcquirerTransactionId());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Mixes in every field that equals uses, so equal processes hash alike. Each step is h = (h ^
     * fieldHash) * 1000003, and int overflow wraps. A null field adds 0, and the last field is
     * XORed in without the final multiply.
     */
    public int hashCode() {
        // Seed step: if id.hashCode() were 0, this would give 1000003 * 1000003 = 1000006000009,
        // which wraps to -721379959 in an int.
        int hash = (this.id.hashCode() ^ 1000003) * 1000003;
        Long serverProcessId = this.serverProcessId;
        // Folds in serverProcessId, initDate, status, sequenceNumber, result and timeoutDate in
        // that order, matching the order used by equals.
        int hash2 = (((((((((((hash ^ (serverProcessId == null ? 0 : serverProcessId.hashCode())) * 1000003) ^ this.initDate.hashCode()) * 1000003) ^ this.status.hashCode()) * 1000003) ^ this.sequenceNumber.hashCode()) * 1000003) ^ (this.result == null ? 0 : this.result.hashCode())) * 1000003) ^ this.timeoutDate.hashCode()) * 1000003;
        Date transferDate = this.transferDate;
        // Continues with transferDate, product and transferDetails, then adds the four optional
        // fields one per step below.
        int hash3 = (((((hash2 ^ (transferDate == null ? 0 : transferDate.hashCode())) * 1000003) ^ this.product.hashCode()) * 1000003) ^ this.transferDetails.hashCode()) * 1000003;
        Integer buyerMpiId = this.buyerMpiId;
        int hash4 = (hash3 ^ (buyerMpiId == null ? 0 : buyerMpiId.hashCode())) * 1000003;
        List<StringKeyValue> parameters = this.parameters;
        int hash5 = (hash4 ^ (parameters == null ? 0 : parameters.hashCode())) * 1000003;
        String externalPurchaseId = this.externalPurchaseId;
        int hash6 = (hash5 ^ (externalPurchaseId == null ? 0 : externalPurchaseId.hashCode())) * 1000003;
        PayerAuthenticationRequest payerAuthentication = this.payerAuthentication;
        int hash7 = (hash6 ^ (payerAuthentication == null ? 0 : payerAuthentication.hashCode())) * 1000003;
        String acquirerTransactionId = this.acquirerTransactionId;
        return hash7 ^ (acquirerTransactionId != null ? acquirerTransactionId.hashCode() : 0);
    }

    /**
     * Prints every field by string concatenation, so a null field shows as null and nested objects
     * such as product appear through their own toString.
     */
    public String toString() {
        return "ProductPurchaseProcess{id=" + this.id + ", serverProcessId=" + this.serverProcessId + ", initDate=" + this.initDate + ", status=" + this.status + ", sequenceNumber=" + this.sequenceNumber + ", result=" + this.result + ", timeoutDate=" + this.timeoutDate + ", transferDate=" + this.transferDate + ", product=" + this.product + ", transferDetails=" + this.transferDetails + ", buyerMpiId=" + this.buyerMpiId + ", parameters=" + this.parameters + ", externalPurchaseId=" + this.externalPurchaseId + ", payerAuthentication=" + this.payerAuthentication + ", acquirerTransactionId=" + this.acquirerTransactionId + "}";
    }

    @NonNull
    public CmnId getId() {
        return this.id;
    }

    @Nullable
    public Long getServerProcessId() {
        return this.serverProcessId;
    }

    @NonNull
    public Date getInitDate() {
        return this.initDate;
    }

    @NonNull
    public ProcessStatus getStatus() {
        return this.status;
    }

    @NonNull
    public Long getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Nullable
    public Integer getResult() {
        return this.result;
    }

    @NonNull
    public Date getTimeoutDate() {
        return this.timeoutDate;
    }

    @Nullable
    public Date getTransferDate() {
        return this.transferDate;
    }

    @NonNull
    public Product getProduct() {
        return this.product;
    }

    @NonNull
    public TransferDetails getTransferDetails() {
        return this.transferDetails;
    }

    @Nullable
    public Integer getBuyerMpiId() {
        return this.buyerMpiId;
    }

    @Nullable
    public List<StringKeyValue> getParameters() {
        return this.parameters;
    }

    @Nullable
    public String getExternalPurchaseId() {
        return this.externalPurchaseId;
    }

    @Nullable
    public PayerAuthenticationRequest getPayerAuthentication() {
        return this.payerAuthentication;
    }

    @Nullable
    public String getAcquirerTransactionId() {
        return this.acquirerTransactionId;
    }

    /**
     * Mutable builder with one public field per property, each left null until set. Setters return
     * this for chaining. The setters for id, initDate, status, sequenceNumber, result and
     * serverProcessId are not declared in ProductPurchaseProcessBuilder, so they are inherited
     * through ThinClientProcess.Builder. build does not reset the builder, so it can be edited and
     * built again.
     */
    public static final class ProductPurchaseProcessBuilderImpl extends ProductPurchaseProcess.ProductPurchaseProcessBuilder {
        /**
         * The fields are public, so code can also assign them directly and skip the setter null
         * checks; build still catches a required one that is missing.
         */
        public CmnId id;
        public Long serverProcessId;
        public Date initDate;
        public ProcessStatus status;
        public Long sequenceNumber;
        public Integer result;
        public Date timeoutDate;
        public Date transferDate;
        public Product product;
        public TransferDetails transferDetails;
        public Integer buyerMpiId;
        public List<StringKeyValue> parameters;
        public String externalPurchaseId;
        public PayerAuthenticationRequest payerAuthentication;
        public String acquirerTransactionId;

        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setAcquirerTransactionId(@Nullable String acquirerTransactionId) {
            this.acquirerTransactionId = acquirerTransactionId;
            return this;
        }

        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setBuyerMpiId(@Nullable Integer buyerMpiId) {
            this.buyerMpiId = buyerMpiId;
            return this;
        }

        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setExternalPurchaseId(@Nullable String externalPurchaseId) {
            this.externalPurchaseId = externalPurchaseId;
            return this;
        }

        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setParameters(@Nullable List<StringKeyValue> parameters) {
            this.parameters = parameters;
            return this;
        }

        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setPayerAuthentication(@Nullable PayerAuthenticationRequest payerAuthentication) {
            this.payerAuthentication = payerAuthentication;
            return this;
        }

        /**
         * Required property: a null fails here with a NullPointerException naming the field,
         * earlier than build would report it.
         */
        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setProduct(Product product) {
            if (product == null) {
                throw new NullPointerException("Null product");
            }
            this.product = product;
            return this;
        }

        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setTimeoutDate(Date timeoutDate) {
            if (timeoutDate == null) {
                throw new NullPointerException("Null timeoutDate");
            }
            this.timeoutDate = timeoutDate;
            return this;
        }

        /**
         * Nullable: passing null clears any transfer date set before.
         */
        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setTransferDate(@Nullable Date transferDate) {
            this.transferDate = transferDate;
            return this;
        }

        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setTransferDetails(TransferDetails transferDetails) {
            if (transferDetails == null) {
                throw new NullPointerException("Null transferDetails");
            }
            this.transferDetails = transferDetails;
            return this;
        }

        /**
         * Collects the name of every unset required property before failing, so one exception
         * reports them all. With id and status unset, missing becomes " id status" and the message
         * reads "Missing required properties: id status". Optional fields are passed through even
         * when null.
         */
        @Override
        public ProductPurchaseProcess build() {
            String missing = "";
            if (id == null) {
                missing = missing + " id";
            }
            if (initDate == null) {
                missing = missing + " initDate";
            }
            if (status == null) {
                missing = missing + " status";
            }
            if (sequenceNumber == null) {
                missing = missing + " sequenceNumber";
            }
            if (timeoutDate == null) {
                missing = missing + " timeoutDate";
            }
            if (product == null) {
                missing = missing + " product";
            }
            if (transferDetails == null) {
                missing = missing + " transferDetails";
            }
            // Each name already carries a leading space, so the message prefix can end right at
            // the colon.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Each call makes a new instance from the builder's current fields; calling build
            // twice gives two equal processes that share the same referenced objects.
            return new AutoValue_ProductPurchaseProcess(id, serverProcessId, initDate, status, sequenceNumber, result, timeoutDate, transferDate, product, transferDetails, buyerMpiId, parameters, externalPurchaseId, payerAuthentication, acquirerTransactionId);
        }

        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setId(CmnId id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setInitDate(Date initDate) {
            if (initDate == null) {
                throw new NullPointerException("Null initDate");
            }
            this.initDate = initDate;
            return this;
        }

        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setResult(@Nullable Integer result) {
            this.result = result;
            return this;
        }

        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setSequenceNumber(Long sequenceNumber) {
            if (sequenceNumber == null) {
                throw new NullPointerException("Null sequenceNumber");
            }
            this.sequenceNumber = sequenceNumber;
            return this;
        }

        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setServerProcessId(Long serverProcessId) {
            this.serverProcessId = serverProcessId;
            return this;
        }

        @Override
        public ProductPurchaseProcess.ProductPurchaseProcessBuilder setStatus(ProcessStatus status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }
    }
}
