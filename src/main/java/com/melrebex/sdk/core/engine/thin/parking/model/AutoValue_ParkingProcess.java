/*
 * Implements ParkingProcess as a value class that combines the common process fields with a
 * ParkingDetails and an optional PaymentDetails. Its builder rejects null in the required setters
 * through Objects.requireNonNull. build() then checks that id, initDate, status, sequenceNumber,
 * timeoutDate and parkingDetails were all set before calling the constructor. serverProcessId,
 * result and paymentDetails may stay null, and equals, hashCode and toString cover all nine
 * fields.
 */
package com.melrebex.sdk.core.engine.thin.parking.model;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.PaymentDetails;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;

import java.util.Date;
import java.util.Objects;

/** AutoValue's class for ParkingProcess, written by hand (the generated one is not in the first commit). */
final class AutoValue_ParkingProcess extends ParkingProcess {
    private final CmnId id;
    private final Long serverProcessId;
    private final Date initDate;
    private final ProcessStatus status;
    private final Long sequenceNumber;
    private final Integer result;
    private final Date timeoutDate;
    private final ParkingDetails parkingDetails;
    private final PaymentDetails paymentDetails;

    /**
     * Performs no checks; the builder supplies the six required values non-null.
     */
    AutoValue_ParkingProcess(CmnId id, Long serverProcessId, Date initDate, ProcessStatus status, Long sequenceNumber,
            Integer result, Date timeoutDate, ParkingDetails parkingDetails, PaymentDetails paymentDetails) {
        this.id = id;
        this.serverProcessId = serverProcessId;
        this.initDate = initDate;
        this.status = status;
        this.sequenceNumber = sequenceNumber;
        this.result = result;
        this.timeoutDate = timeoutDate;
        this.parkingDetails = parkingDetails;
        this.paymentDetails = paymentDetails;
    }

    @Override public CmnId getId() { return id; }
    @Override public Long getServerProcessId() { return serverProcessId; }
    @Override public Date getInitDate() { return initDate; }
    @Override public ProcessStatus getStatus() { return status; }
    @Override public Long getSequenceNumber() { return sequenceNumber; }
    @Override public Integer getResult() { return result; }
    @Override public Date getTimeoutDate() { return timeoutDate; }
    @Override public ParkingDetails getParkingDetails() { return parkingDetails; }
    @Override public PaymentDetails getPaymentDetails() { return paymentDetails; }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ParkingProcess and compares through its getters, so a different
        // implementation holding the same values is equal.
        if (!(o instanceof ParkingProcess)) {
            return false;
        }
        ParkingProcess that = (ParkingProcess) o;
        // Objects.equals tolerates the three nullable fields. parkingDetails is compared with its
        // own equals, so whatever equality ParkingDetails defines carries over here; for
        // AutoValue_ParkingDetails that includes BigDecimal scale in its costs.
        return Objects.equals(id, that.getId()) && Objects.equals(serverProcessId, that.getServerProcessId())
            && Objects.equals(initDate, that.getInitDate()) && Objects.equals(status, that.getStatus())
            && Objects.equals(sequenceNumber, that.getSequenceNumber()) && Objects.equals(result, that.getResult())
            && Objects.equals(timeoutDate, that.getTimeoutDate()) && Objects.equals(parkingDetails, that.getParkingDetails())
            && Objects.equals(paymentDetails, that.getPaymentDetails());
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields in the same order as equals, so equal processes hash alike;
        // the nested parkingDetails contributes its own hashCode.
        return Objects.hash(id, serverProcessId, initDate, status, sequenceNumber, result, timeoutDate, parkingDetails, paymentDetails);
    }

    @Override
    public String toString() {
        return "ParkingProcess{id=" + id + ", serverProcessId=" + serverProcessId + ", initDate=" + initDate
            + ", status=" + status + ", sequenceNumber=" + sequenceNumber + ", result=" + result
            + ", timeoutDate=" + timeoutDate + ", parkingDetails=" + parkingDetails + ", paymentDetails=" + paymentDetails + "}";
    }

    static final class AutoValueParkingProcessBuilder extends ParkingProcess.ParkingProcessBuilder {
        private CmnId id;
        private Long serverProcessId;
        private Date initDate;
        private ProcessStatus status;
        private Long sequenceNumber;
        private Integer result;
        private Date timeoutDate;
        private ParkingDetails parkingDetails;
        private PaymentDetails paymentDetails;

        /**
         * Setter names follow the abstract ParkingProcessBuilder: the common fields use a set
         * prefix, while timeoutDate, parkingDetails and paymentDetails do not. requireNonNull
         * throws NullPointerException with the given message, so a null required value fails at
         * the call that set it.
         */
        @Override public ParkingProcess.ParkingProcessBuilder setId(CmnId id) { this.id = Objects.requireNonNull(id, "Null id"); return this; }
        @Override public ParkingProcess.ParkingProcessBuilder setServerProcessId(Long serverProcessId) { this.serverProcessId = serverProcessId; return this; }
        @Override public ParkingProcess.ParkingProcessBuilder setInitDate(Date initDate) { this.initDate = Objects.requireNonNull(initDate, "Null initDate"); return this; }
        @Override public ParkingProcess.ParkingProcessBuilder setStatus(ProcessStatus status) { this.status = Objects.requireNonNull(status, "Null status"); return this; }
        @Override public ParkingProcess.ParkingProcessBuilder setSequenceNumber(Long sequenceNumber) { this.sequenceNumber = Objects.requireNonNull(sequenceNumber, "Null sequenceNumber"); return this; }
        @Override public ParkingProcess.ParkingProcessBuilder setResult(Integer result) { this.result = result; return this; }
        @Override public ParkingProcess.ParkingProcessBuilder timeoutDate(Date timeoutDate) { this.timeoutDate = Objects.requireNonNull(timeoutDate, "Null timeoutDate"); return this; }
        @Override public ParkingProcess.ParkingProcessBuilder parkingDetails(ParkingDetails parkingDetails) { this.parkingDetails = Objects.requireNonNull(parkingDetails, "Null parkingDetails"); return this; }
        @Override public ParkingProcess.ParkingProcessBuilder paymentDetails(PaymentDetails paymentDetails) { this.paymentDetails = paymentDetails; return this; }

        @Override
        public ParkingProcess build() {
            // Reports every required field still unset. For example, "Missing required properties:
            // timeoutDate parkingDetails" means neither of those setters was ever called;
            // paymentDetails is optional and never listed.
            String missing = "";
            if (id == null) missing += " id";
            if (initDate == null) missing += " initDate";
            if (status == null) missing += " status";
            if (sequenceNumber == null) missing += " sequenceNumber";
            if (timeoutDate == null) missing += " timeoutDate";
            if (parkingDetails == null) missing += " parkingDetails";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reads the current builder values, so the builder can be changed and built again
            // without affecting this instance.
            return new AutoValue_ParkingProcess(id, serverProcessId, initDate, status, sequenceNumber, result, timeoutDate, parkingDetails, paymentDetails);
        }
    }
}
