package com.talrimex.telenormywallet;

/**
 * Sends SOAP requests to the MobCom server over the shared HTTP client.
 */
public class MobComClient implements HttpClient2 {
    public final MobComEndpoint endpoint;
    public final HttpTransactionFactory httpClient;

    public MobComClient(MobComEndpoint endpoint, HttpTransactionFactory httpClient) {
        this.endpoint = endpoint;
        this.httpClient = httpClient;
    }

    @Override
    public SoapCall send(SoapRequest request) {
        // The endpoint is read on every send, so a changed setting applies to the next request
        // without rebuilding the client.
        return new SoapHttpTransport(request, endpoint.getValue(), httpClient);
    }
}
