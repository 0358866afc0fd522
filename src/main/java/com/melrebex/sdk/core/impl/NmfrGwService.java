/*
 * Sends gateway requests for parking zones, zone info, vignette types and vignette cost, and
 * relays incoming messages and events to a MessageDispatcher. Each query method builds a
 * ServiceCall with a request encoder and a response decoder, runs it at once, and returns the
 * decoded response only when its code is 0. The constructor registers the service with the
 * transport, so from then on the transport can push messages to onMessage. The transport,
 * endpoints and dispatcher are fixed at construction and shared by every call.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.service.ServiceException;
import com.melrebex.sdk.plugin.nmfr.service.nmfrgw.NmfrGwServiceException;
import com.talrimex.telenormywallet.ActivationService;
import com.talrimex.telenormywallet.MelrebexSdk;
import com.talrimex.telenormywallet.EventHandler;
import com.talrimex.telenormywallet.EventMarker;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.MessageDispatcher;
import com.talrimex.telenormywallet.MessageListener;
import com.talrimex.telenormywallet.NmfrEndpoints;
import com.talrimex.telenormywallet.ParkingZonesByGpsRequest;
import com.talrimex.telenormywallet.RequestXmlConverter;
import com.talrimex.telenormywallet.ResponseDecoder;
import com.talrimex.telenormywallet.ServiceResponse;
import com.talrimex.telenormywallet.ValidVignetteTypesRequest;
import com.talrimex.telenormywallet.VignetteCostRequest;
import com.talrimex.telenormywallet.ZoneInfoRequest;

import java.util.concurrent.Callable;

import org.w3c.dom.Element;

public class NmfrGwService implements MessageListener, EventHandler {

	public static final Logger LOG = Logger.getLogger("NmfrGwServiceImpl");

	public static final MelrebexSdk.XmlHelper DEFAULT_SERIALIZER = MelrebexSdk.DEFAULT_SERIALIZER;

	public final ActivationService transport;
	public final NmfrEndpoints endpoints;
	/**
	 * Created by this service; handleEvent and onMessage both forward to it.
	 */
	public final MessageDispatcher dispatcher;

	public NmfrGwService(ActivationService transport, NmfrEndpoints endpoints) {
		this.transport = transport;
		this.endpoints = endpoints;
		this.dispatcher = new MessageDispatcher();
		// Registers under the same service id that postRequest posts to; from this point the
		// transport may call onMessage on this object.
		transport.registerListener(endpoints.getServiceId(), this);
	}

	@Override
	public void handleEvent(EventMarker event) {
		dispatcher.dispatchEvent(event);
	}

	/**
	 * Runs synchronously on the caller's thread through execute; an encoding, transport or
	 * decoding exception, or a nonzero response code, reaches the caller.
	 */
	public ItemBatch getParkingZones(ParkingZonesByGpsRequest request, String sessionId) throws Exception {
		return new ServiceCall<>(request, "ParkingZonesByGps", new ParkingRequestBuilders.ParkingZonesByGpsRequestBuilder(),
				new VignetteXmlParser.ParkingZonesResponseParser(), sessionId).execute();
	}

	public Envelope getZoneInfo(ZoneInfoRequest request, String sessionId) throws Exception {
		return new ServiceCall<>(request, "GetZoneInfo", new ParkingRequestBuilders.ZoneInfoRequestBuilder(),
				new VignetteXmlParser.ZoneInfoResponseParser(), sessionId).execute();
	}

	public CodedItemList getValidVignetteTypes(ValidVignetteTypesRequest request, String sessionId) throws Exception {
		return new ServiceCall<>(request, "GetValidVignetteTypes", new ParkingRequestBuilders.ValidVignetteTypesRequestBuilder(),
				new VignetteXmlParser.ValidVignetteTypesResponseParser(), sessionId).execute();
	}

	public ReceiptCollection getVignetteCost(VignetteCostRequest request, String sessionId) throws Exception {
		return new ServiceCall<>(request, "VignetteCost", new ParkingRequestBuilders.VignetteCostRequestBuilder(),
				new VignetteXmlParser.VignetteCostResponseParser(), sessionId).execute();
	}

	public final Element postRequest(String operationName, String xml, String sessionId) throws Exception {
		return transport.post(endpoints.getServiceId(), operationName, xml, sessionId);
	}

	/**
	 * Any nonzero code counts as an error: a response with code 3 throws NmfrGwServiceException
	 * carrying 3, while code 0 returns normally.
	 */
	public final void throwIfError(ServiceResponse response) throws ServiceException {
		if (response.code != 0)
			throw new NmfrGwServiceException(response.code);
	}

	@Override
	public void onMessage(Element element, String sessionId) throws Exception {
		// The element is serialized for this log line on every message, before dispatch, because
		// String.format evaluates its arguments eagerly.
		LOG.info(String.format("serviceMessage %s", DEFAULT_SERIALIZER.serialize(element, true)));
		dispatcher.dispatchMessage(element, sessionId);
	}

	/**
	 * {@code Callable} that encodes the request, posts it to the given operation of the service,
	 * decodes the response and throws if the response code signals an error.
	 */

	public class ServiceCall<ReqType, RespType extends ServiceResponse> implements Callable<RespType> {

		/**
		 * Each ServiceCall holds one request and one session id. As an inner class, it reaches the
		 * enclosing service's postRequest and throwIfError.
		 */
		public final ReqType request;
		public final String operationName;
		public final RequestXmlConverter<ReqType> requestEncoder;
		public final ResponseDecoder<RespType> responseDecoder;
		public final String sessionId;

		public ServiceCall(ReqType request, String operationName, RequestXmlConverter<ReqType> requestEncoder,
							ResponseDecoder<RespType> responseDecoder, String sessionId) {
			this.request = request;
			this.operationName = operationName;
			this.requestEncoder = requestEncoder;
			this.responseDecoder = responseDecoder;
			this.sessionId = sessionId;
		}

		/**
		 * The steps run in a fixed order: encode, post under operationName, decode, then check the
		 * code. A decode failure therefore surfaces before the code is checked.
		 */
		public RespType execute() throws Exception {
			String serializedRequest = requestEncoder.toXml(request);
			Element postedResponse = postRequest(operationName, serializedRequest, sessionId);
			RespType decodedResponse = responseDecoder.decode(postedResponse);
			throwIfError(decodedResponse);
			return decodedResponse;
		}

		@Override
		public RespType call() throws Exception {
			return execute();
		}
	}
}
