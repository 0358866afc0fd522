package com.talrimex.telenormywallet;

/**
 * Asks the parking gateway for one process's details by its process id
 * (ParkingApi.fetchProcessDetails).
 */
public class ProcessDetailsRequest {
    public final String processId;

    public ProcessDetailsRequest(Builder builder) {
        this.processId = builder.processId;
    }

    /**
     * An unset processId builds a request with a null id.
     */
    public static class Builder {
        public String processId;

        public Builder setProcessId(String processId) {
            this.processId = processId;
            return this;
        }

        public ProcessDetailsRequest build() {
            return new ProcessDetailsRequest(this);
        }
    }
}
