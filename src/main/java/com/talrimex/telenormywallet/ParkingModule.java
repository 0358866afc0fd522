package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingProcess;

import java.util.List;
import java.util.UUID;

import org.w3c.dom.Element;

/**
 * CorePackage's parking module (ParkingModuleNames.NAME, registered when ParkingGwServiceId is set): the payment module, the CPC query client and the parking gateway's messages.
 * It is the ParkingApi the SDK's ParkingService looks up: each operation goes through the query
 * client as the other CPC modules' do (ProductServiceImpl), paying signed with the MPIN. A nonzero
 * result of the gateway's start, info, status, stop or pay throws, as
 * CpcMessageForwarder.checkResultCode maps it.
 */
public class ParkingModule implements ParkingApi {
    /**
     * Shared by all instances; it reads the elements of the status reply.
     */
    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

    public final PaymentModuleImpl configHolder;
    public final QueryClient queryClient;
    public final ParkingService parkingService;

    public ParkingModule(PaymentModuleImpl configHolder, QueryClient queryClient, ParkingService parkingService) {
        this.configHolder = configHolder;
        this.queryClient = queryClient;
        this.parkingService = parkingService;
    }

    @Override
    public StartParkingResponse startParking(ParkingPurchaseRequest request) throws Exception {
        // The start request names the wallet (MpId), which the caller's builder does not set.
        request.setMpId(configHolder.getCustomerId());
        // Each call gets a fresh random id; the reply goes through checked, so a failed result
        // throws before it is parsed.
        return queryClient.execute(request, MelrebexUtils.randomUuid(false), "ParkingStartCommandRequest", new ParkingXmlWriter(), checked(new ParkingDetailsParser2()));
    }

    @Override
    public ParkingInfoResponse fetchParkingInfo(ParkingInfoRequest request) throws Exception {
        // Version and UUID come from the request itself, whereas the status and process queries
        // below always send version 1 with a new random UUID.
        return queryClient.execute(request, MelrebexUtils.randomUuid(false), "ParkingInfoQueryRequest", info -> new XmlBuilder()
                .openTagWithAttribute("ParkingInfoQueryRequest", "xmlns=\"http://gateway.example\"")
                .openTag("CmnId").appendEscaped(info.cmnId.asString()).closeTag()
                .appendRaw(ReversalParams.queryMetaData(info.getVersion(), info.getUuid()))
                .closeTag().toString(), checked(new ParkingDetailsParser()));
    }

    @Override
    public ProcessStatusResponse fetchProcessStatus(ProcessStatusRequest request) throws Exception {
        // Location is sent as latitude, longitude and altitude, in Java's default decimal text for
        // double and float.
        return queryClient.execute(request, MelrebexUtils.randomUuid(false), "ParkingProcessStatusQueryRequest", status -> new XmlBuilder()
                .openTagWithAttribute("ParkingProcessStatusQueryRequest", "xmlns=\"http://gateway.example\"")
                .openTag("GpsCoordinate")
                .openTag("Latitude").appendEscaped(Double.toString(status.location.latitude)).closeTag()
                .openTag("Longitude").appendEscaped(Double.toString(status.location.longitude)).closeTag()
                .openTag("Altitude").appendEscaped(Float.toString(status.location.altitude)).closeTag()
                .closeTag()
                .appendRaw(ReversalParams.queryMetaData(1, UUID.randomUUID()))
                .closeTag().toString(), checked(reply -> new ProcessStatusResponse(xmlHelper.getRequiredInteger(reply, "ResultCode"),
                        ParkingDetailsReader.parseDetailsList(xmlHelper.getChildElement(reply, "ActiveParkings")))));
    }

    /** The process by its id, as ThinClientProcessStarter queries one (ProcessQuery). */
    @Override
    public ProcessDetailsResponse fetchProcessDetails(ProcessDetailsRequest request) throws Exception {
        // Not wrapped in checked, so no result code is checked here; an empty process list gives a
        // null process, and only the first of several is kept.
        return queryClient.execute(request, MelrebexUtils.randomUuid(false), "ProcessQueryRequest", details -> new XmlBuilder()
                .openTag("ProcessQuery")
                .openTag("CmnId").appendEscaped(details.processId).closeTag()
                .appendRaw(ReversalParams.queryMetaData(1, UUID.randomUUID()))
                .closeTag().toString(), reply -> {
            // A new handler registry is built from the module's configuration on every call.
            List<ThinClientProcess> processes = ThinClientRequestStarter.<ThinClientProcess>parseProcesses(reply,
                    new ProcessHandlerAdapter(new ProcessHandlerRegistry(configHolder))).processes;
            // Throws ClassCastException if the first process is not a parking process.
            return new ProcessDetailsResponse(processes.isEmpty() ? null : (ParkingProcess) processes.get(0));
        });
    }

    @Override
    public EndParkingResponse endParking(ParkingStopCommand request) throws Exception {
        return queryClient.execute(request, MelrebexUtils.randomUuid(false), "ParkingStopCommandRequest", new ParkingStopCommandSerializer(), checked(ParkingModule::reference));
    }

    @Override
    public EndParkingResponse payParking(PayParkingRequest request) throws Exception {
        // The only operation sent with the MPIN, and the only one that uses command meta data
        // instead of query meta data.
        return queryClient.executeWithContext(request, request.mPin, MelrebexUtils.randomUuid(false), "ParkingPayCommandRequest", pay -> new XmlBuilder()
                .openTagWithAttribute("ParkingPayCommandRequest", "xmlns=\"http://gateway.example\"")
                .openTag("CmnId").appendEscaped(pay.processId).closeTag()
                .openTag("Minutes").appendEscaped(Integer.toString(pay.minutes)).closeTag()
                .appendRaw(ReversalParams.commandMetaData(pay.getVersion(), pay.getUuid()))
                .closeTag().toString(), checked(ParkingModule::reference));
    }

    /** A stop's or payment's reply: the CmnId of the parking process it was made on. */
    public static EndParkingResponse reference(Element reply) throws Exception {
        return new EndParkingResponse(MpgCommandXml.cmnId(reply).asString());
    }

    /** The parser, after the gateway's result is checked as every CPC reply's is. */
    public static <T> QueryClient.ElementParser<T> checked(QueryClient.ElementParser<T> parser) {
        return reply -> {
            // The result check runs first, so the wrapped parser only sees replies that passed it.
            CpcMessageForwarder.checkResultCode(MpgCommandXml.result(reply));
            return parser.parse(reply);
        };
    }
}
