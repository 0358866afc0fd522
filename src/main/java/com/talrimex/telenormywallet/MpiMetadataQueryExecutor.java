/*
 * Runs a metadata query for a payment instrument. It first resolves the request's mpi id through
 * the converter into a payment instrument on the request, then sends the request with a fresh
 * random UUID and parses the reply into an ItemsResponse.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;

public class MpiMetadataQueryExecutor implements MpiMetadataQuery {

    public QueryClient queryClient;
    public ConfigHolder converter;

    public MpiMetadataQueryExecutor(QueryClient queryClient, ConfigHolder converter) {
        this.queryClient = queryClient;
        this.converter = converter;
    }

    @Override
    @NonNull
    public ItemsResponse query(@NonNull MpiMetadataRequest mpiMetadataRequest) throws Exception {
        // A null id clears any instrument set earlier. Otherwise the converter's result is cast to
        // SenderPaymentInstrument, which throws if it is another type.
        if(mpiMetadataRequest.getMpiId() != null){
            mpiMetadataRequest.setPaymentInstrument(((SenderPaymentInstrument)
                converter.get(mpiMetadataRequest.getMpiId())).paymentInstrument);
        } else {
            mpiMetadataRequest.setPaymentInstrument(null);
        }
        return queryClient.execute(mpiMetadataRequest,
            RequestUtils.randomUuid(false),
            "MpiMetadataQueryRequest",
            new ItemsResponseParser(),
            new ItemsResponseConverter(converter));
    }
}
