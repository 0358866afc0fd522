/*
 * Session that talks to a service through one Transport built from the service and the item's
 * label. Each method creates a fresh ServiceRequest from a factory or builder and sends it. read
 * parses the reply into a ParamsHolder, while close, configure and send discard the response.
 */
package com.talrimex.telenormywallet;

import org.w3c.dom.Element;

public class XmlServiceClient implements CardReaderSession {

    public final Transport transport;

    public XmlServiceClient(final MobComService service, final LabeledItem item) {
        transport = new Transport(service, item.getLabel());
    }

    @Override
    public ParamsHolder read() throws Exception {
        final ServiceRequest request = new PersonalDataRequestFactory().createRequest();
        final Element response = transport.send(request);
        return new PersonalDataParser().parse(response);
    }

    @Override
    public void close() throws Exception {
        final ServiceRequest request = new CloseRequestFactory().createRequest();
        transport.send(request);
    }

    @Override
    public void configure(final StringMapHolder fields) throws Exception {
        final ServiceRequest request = new PersonalDataRequestBuilder()
                .buildUploadRequest(fields);
        transport.send(request);
    }

    @Override
    public void send(final UploadPayload payload) throws Exception {
        // Only the payload's file name and content go into the request.
        final ServiceRequest request = new FileUploadRequestFactory()
                .createUploadRequest(payload.getFileName(), payload.getContent());
        transport.send(request);
    }
}
