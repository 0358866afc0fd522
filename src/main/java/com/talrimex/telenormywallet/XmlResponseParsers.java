/*
 * Implements the MPG service over XML messages. Each request method creates a command object that
 * renders an XML payload and sends it through the shared CpcMessageForwarder. The inner operations
 * then read the integer result from the returned element and pass the response to checkStatusCode,
 * and SessionOperation fixes that send, parse and check sequence for operations that return a
 * plain ResultResponse. In the other direction, the constructor registers this object for the
 * configured endpoint, and onMessage verifies each incoming service message's signature over a
 * normalized serialization before handing it to PaymentMessageHandler. Static helpers parse
 * amounts and transaction items and strip namespaces from DOM copies.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.payment.payment.clientinitiatedpayment.Reference;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.service.mpg.MpgSignatureException;
import com.melrebex.sdk.core.impl.EngineApi;
import com.melrebex.sdk.core.impl.RegisterMsisdnRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlResponseParsers implements RegistrationCallback, MpgService {
    
    /**
     * Logger.
     */
    public static final Logger LOG = Logger.getLogger("MpgServiceImpl");
    
    /**
     * Sends cpc service CPC request.
     */
    public final CpcMessageForwarder messageSender;
    
    /**
     * XML reading and serialization helper.
     */
    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;
    
     /**
     * Service message handler.
     */
    public final PaymentMessageHandler serviceMessageHandler;
     
     /**
     * Signature generation and verification engine.
     */
    public final DeviceInfo signer;
    
    /**
     * MPG service configuration.
     */
    public final ServerSession config;
    
    
    /**
     * Construct a new MPG service.
     * 
     * @param addressing communication addressing layer provider
     * @param engine comm engine provider
     * @param signer signature generation and verification engine
     * @param config MPG service configuration
     */
    public XmlResponseParsers(MobComService addressing, EngineApi engine, DeviceInfo signer,
            ServerSession config) {
        this.signer = signer;
        this.config = config;
        this.serviceMessageHandler = new PaymentMessageHandler();
        // Registration hands this object to the addressing layer for the configured endpoint,
        // which is how onMessage gets called. The forwarder is built from the same config, engine,
        // addressing and signer.
        addressing.registerCallback(config.getEndpoint(), this);
        this.messageSender = new CpcMessageForwarder(config, engine, addressing, signer);
    }
    
    /**
     * Strips the namespaces of the element nodes of the tree.
     */
    public static void removeNamespaces(Node node) throws Exception {
        // Each element is renamed to its own node name with a null namespace URI. The loop then
        // recurses into every child, leaving non-element children such as text untouched, so the
        // recursion depth follows the tree depth.
        if (node.getNodeType() == Node.ELEMENT_NODE) {
            node.getOwnerDocument().renameNode(node, null, node.getNodeName());
        }
        NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            removeNamespaces(childNodes.item(i));
        }
    }
    
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
    
    public static Element cloneWithoutNamespaces(Element element) throws Exception {
        // A deep clone is renamed, so the caller's element keeps its namespaces.
        Node node = element.cloneNode(true);
        removeNamespaces(node);
        return (Element) node;
    }
    
    /**
     * Unlike parseAmount, a missing element goes to requireFound under the given name instead of
     * coming back as null.
     */
    public static Amount parseRequiredAmount(Element element, String name) throws XmlException {
        return XmlElements.XmlHelper.requireFound(parseAmount(element, name), name);
    }
    
    public static TransactionItem parseTransactionItem(Element element) throws Exception {
        // All three children are read through the required helper variants, unlike the optional
        // lookup in parseAmount that parseRequiredAmount wraps.
        return new TransactionItem.Builder().setAmount(parseRequiredAmount(element, "amount"))
                .setDateTime(xmlHelper.getRequiredDate(element, "dateTime"))
                .setDescription(xmlHelper.getRequiredChildText(element, "description")).build();
    }
    
    public static Amount parseAmount(Element element, String name) throws XmlException {
        Element amountElement = xmlHelper.getChildElement(element, name);
        // An absent child yields null. A present one must hold amount and currency children; for
        // example, a limit child holding amount 10.50 and currency EUR gives an Amount of 10.50 in
        // EUR.
        if (amountElement == null) {
            return null;
        }
        return new Amount.AmountBuilder().setAmount(xmlHelper.getRequiredDecimal(amountElement, "amount"))
                .setCurrency(xmlHelper.getRequiredChildText(amountElement, "currency")).build();
    }
    
     /**
     * Add a listener for service messages of this service.
     * 
     * @param listener to filter and forward service messages
     */
    @Override
    public void addListener(PaymentMessageListener listener) {
        // The listener goes to the same handler that onMessage forwards verified messages to.
        serviceMessageHandler.setListener(listener);
    }
    
     /**
     * Handle service messages if applicable according to the service.
     * 
     * @param msg is the CPC service message
     * @param sessionId is the session
     */
    @Override
    public void onMessage(Element msg, String sessionId) throws Exception {
        // signature and message parts of the posted service message
        Element e = xmlHelper.getRequiredChildElement(msg, "cpcPostMsg");
        String b64Signature = xmlHelper.getRequiredChildText(e, "signature");
        // The Base64 text is decoded to bytes, which RequestMapEncoder then turns into a map of
        // entries.
        byte[] binEncodedSignature = Base64Encoder.decodeBase64(b64Signature);
        // the decoded signature holds the signature bytes under key 2
        Map encSigValues = RequestMapEncoder.decode(binEncodedSignature);
        byte[] signature = (byte[]) encSigValues.get((byte) 2);
        // The type attribute names the notification. It appears in the debug log and in any
        // signature failure message, and it is passed to the handler.
        String notification = xmlHelper.getRequiredAttribute(e, "type");
        Element requestElement = xmlHelper.getRequiredChildElement(e, "msg");
        // A namespace-free copy is serialized, leaving requestElement intact for the handler.
        String microxml = xmlHelper.serializeNode(cloneWithoutNamespaces(requestElement), true);
        // Self-closing tags are expanded into open/close pairs that keep their attributes; for
        // example, <a x="1"/> becomes <a x="1"></a> and <b/> becomes <b></b>.
        microxml = microxml.replaceAll("<([^ />]+)([^>]*)/>", "<$1$2></$1>");
        // The XMLSchema-instance declaration with prefix i is removed as literal text, so only
        // this exact spelling, with one leading space and double quotes, matches.
        microxml =
                microxml.replace(
                        " xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"", "");
        LOG.debug(String.format("serviceMessage type=%s msg=%s", notification, microxml));
        // These UTF-8 bytes are what the signature is checked against, so any change to the
        // serialization or to the two text rewrites above changes the verified data.
        byte[] signedData = MelrebexUtils.utf8Bytes(microxml);
        
        // verify the signature over the serialized message before it's handled
        if (!signer.verify(signature, signedData, config.getServerKey())) {
            // A failed check throws before the handler sees the message.
            throw new MpgSignatureException(String.format("serviceMessage type=%s", notification));
        }
        // The handler gets the original element, not the normalized string that was verified.
        serviceMessageHandler.handleMessage(requestElement, notification, sessionId);
    }
    
    @Override
    public ResultResponse sendMpiOperationResponse(
            MpiOperationRequest request, String sessionId) throws Exception {
        return new SendMpiOperationResponseOperation(request, sessionId).execute();
    }
    
    @Override
    public SenderFeeResponse requestTransfer(FeeQueryRequest request) throws Exception {
        // Unlike most methods here, the result comes from querySenderFee rather than from execute.
        return new SenderFeeQueryTask(messageSender, request).querySenderFee();
    }
    
    @Override
    public RemoveMsisdnResponse removeMsisdn(String serviceId) throws Exception {
        // The serviceId argument becomes the operation's msisdn field, which is sent as the last
        // argument of sendCpcRequest with an empty payload.
        return new RemoveMsisdnOperation(serviceId).execute();
    }
    
    @Override
    public RegisterMsisdnResponse registerMsisdn(RegisterMsisdnRequest request, String serviceId)
            throws Exception {
        // Two service ids are involved: client.serviceId goes into the payload, while this
        // serviceId parameter is the last argument of sendCpcRequest.
        return new RegisterMsisdnOperation(request, serviceId).execute();
    }
    
    @Override
    public GetCardTransactionHistoryResponse getCardTransactionHistory(
            GetCardTransactionHistoryRequest request, String sessionId) throws Exception {
        return new CardTransactionHistoryOperation(request, sessionId).execute();
    }
    
    @Override
    public IntegerConfig queryPaymentStatus(ActionRequest request) throws Exception {
        // Command-class methods such as this one pass the shared messageSender to a separate
        // command object and return its execute() result. The inner operations reach messageSender
        // through the enclosing instance instead.
        return new PaymentStatusCommand(messageSender, request).execute();
    }
    
    @Override
    public CmnIdWrapper queryAccountDetails(SessionRegistration r) throws Exception {
        return new AccountDetailsCommand(messageSender, r).execute();
    }
    
    @Override
    public CardLimitResponse getCardPosLimit(GetCardLimitsRequest request, String sessionId)
            throws Exception {
        // POS and ATM limit queries share CardLimitOperation and differ only in the request name,
        // here GetCardPOSLimitReq.
        return new CardLimitOperation(request, "GetCardPOSLimitReq", sessionId).execute();
    }
     
    @Override
    public CardLimitResponse getCardAtmLimit(GetCardLimitsRequest request, String sessionId)
            throws Exception {
        // Same as getCardPosLimit, but with the ATM request name.
        return new CardLimitOperation(request, "GetCardATMLimitReq", sessionId).execute();
    }
    
    @Override
    public SetCardLimitResponse setCardAtmLimit(SetCardLimitRequest request, String sessionId)
            throws Exception {
        // Setting limits follows the same pattern with SetCardLimitOperation, where the request
        // name alone selects ATM or POS.
        return new SetCardLimitOperation(request, "SetCardATMLimitReq", sessionId).execute();
    }
    
    @Override
    public SetCardLimitResponse setCardPosLimit(SetCardLimitRequest request, String sessionId)
            throws Exception {
        return new SetCardLimitOperation(request, "SetCardPOSLimitReq", sessionId).execute();
    }
    
    @Override
    public CardInfoResponse queryCardInfo(MoneySendRequest2 request) throws Exception {
        return new CardInfoCommand(messageSender, request).execute();
    }
    
    @Override
    public ResultResponse registerBankCard(RegisterBankCardRequest request, String sessionId)
            throws Exception {
        return new RegisterBankCardOperation(request, sessionId).execute();
    }
    
    @Override
    public ResultResponse deleteBankCard(DeleteBankCardRequest request, String sessionId)
            throws Exception {
        return new DeleteBankCardOperation(request, sessionId).execute();
    }
    
    @Override
    @Deprecated
    public CardBalanceResponse getCardBalance(GetCardBalanceRequest request, String sessionId)
            throws Exception {
        return new CardBalanceOperation(request, sessionId).execute();
    }
    
    @Override
    public SizedBuffer queryMpiDetails(UserActionRequest request) throws Exception {
        return new ApproveMoneySendCommand(messageSender, request).execute();
    }
    
    @Override
    public ExecutePaymentResponse executePayment(ExecutePaymentRequest request) throws Exception {
        return new ExecutePaymentCommand(messageSender, request).execute();
    }
    
    @Override
    public IdHolder queryAccountInfo(MastercardMoneySendStartCommandRequest r) throws Exception {
        return new AccountInfoCommand(messageSender, r).execute();
    }
    
    @Override
    public AccountBalanceResponse getAccountBalance(AccountBalanceQueryRequest request)
            throws Exception {
        // request.toString() is called explicitly, so a null request fails here with a
        // NullPointerException before any command is built.
        LOG.debug(String.format("getAccountBalance - %s", request.toString()));
        return new AccountBalanceCommand(messageSender, request).execute();
    }
    
    @Override
    public MoneySendStartResponse startMoneySendToOwnMpi(MoneySendToOwnMpiRequest request)
            throws Exception {
        // Logged before sending, so here too the request must be non-null.
        LOG.debug(String.format("mastercardMoneySendMpiToOwnMpiSendStartCommand - %s",
                request.toString()));
        return new MoneySendToOwnMpiCommand(messageSender, request).execute();
    }
    
    @Override
    public CmnIdResult queryCardStatus(CardStatusRequest r) throws Exception {
        return new CardStatusCommand(messageSender, r).execute();
    }
    
    @Override
    public ResultResponse getMpiState(MpiStateRequest request, String sessionId)
            throws Exception {
        return new MpiStateOperation(request, sessionId).execute();
    }
    
    @Override
    public ResultResponse activateMpi(MpiActivationRequest request, String sessionId)
            throws Exception {
        return new ActivateMpiOperation(request, sessionId).execute();
    }
    
    @Override
    public <T extends ThinClientProcess> ProcessListResult<T> startThinClientRequest(
            DateRangeFilter request, ProcessHandlerLookup handler) throws Exception {
        // The handler lookup is wrapped in a ProcessHandlerAdapter for the starter. The element
        // type T is fixed by the caller and is not checked here.
        return new ThinClientRequestStarter<T>(messageSender, request,
                new ProcessHandlerAdapter(handler)).start();
    }
    
    @Override
    public <T extends ThinClientProcess> ProcessListResult<T> startThinClientProcess(CmnId id,
            ProcessHandlerLookup handler) throws Exception {
        // Uses the same wrapping as startThinClientRequest, but starts from an existing process id
        // rather than a date range filter.
        return new ThinClientProcessStarter<T>(messageSender, id, new ProcessHandlerAdapter(
                handler)).start();
    }
    
    /**
     * Activate MPI callable command.
     */
    public class ActivateMpiOperation extends SessionOperation {
        
        /**
         * Inner operation classes are non-static, so they use the enclosing service's
         * messageSender and the shared xmlHelper.
         */
        public final MpiActivationRequest request;
        
        public ActivateMpiOperation(MpiActivationRequest request, String sessionId) {
            super(sessionId);
            this.request = request;
        }
        
        @Override
        public Element buildRequest() throws Exception {
            // The payload is piName followed by firstPiPin, which carries activationCode; both
            // values are escaped for XML.
            String payload =
                    new XmlBuilder().openTag("piName").appendEscaped(request.piName).closeTag()
                            .openTag("firstPiPin").appendEscaped(request.activationCode)
                            .closeTag().toString();
            // The element returned here is the response that SessionOperation.execute parses for
            // its result code; request.mpin authenticates the request.
            return messageSender.buildAuthenticatedRequest("ActivateMPIReq", payload,
                    request.mpin, sessionId);
        }
        
    }
    
    /**
     * MPI state callable command.
     */
    public class MpiStateOperation extends SessionOperation {
        
        public final MpiStateRequest request;
        
        public MpiStateOperation(MpiStateRequest request, String sessionId) {
            super(sessionId);
            this.request = request;
        }
        
        @Override
        public Element buildRequest() throws Exception {
            // The client code is Base64-encoded first and then escaped, after piName.
            String payload =
                    new XmlBuilder().openTag("piName").appendEscaped(request.mPin.mpiName)
                            .closeTag().openTag("piClientCode")
                            .appendEscaped(Base64Encoder.encodeBase64(request.mPin.mpiClientCode))
                            .closeTag().toString();
            return messageSender.buildAuthenticatedRequest("MPIStateQueryReq", payload,
                    request.authPin, sessionId);
        }
        
    }
    
    /**
     * Send MPI operation response command.
     */
    public class SendMpiOperationResponseOperation extends SessionOperation {
        
        public final MpiOperationRequest request;
        
        public SendMpiOperationResponseOperation(MpiOperationRequest request, String sessionId) {
            super(sessionId);
            this.request = request;
        }
       
        @Override
        public Element buildRequest() throws Exception {
            // resultCode is written as its decimal text; for example, 0 becomes "0".
            String payload =
                    new XmlBuilder().openTag("piName").appendEscaped(request.piName).closeTag()
                            .openTag("resultCode")
                            .appendEscaped(Integer.toString(request.resultCode)).closeTag()
                            .toString();
            // Unlike the other session operations, this one goes through buildStatusRequest and
            // takes no PIN.
            return messageSender.buildStatusRequest("MPIOperationResp", payload, sessionId);
        }
        
    }
    
    /**
     * Remove MSISDN callable command.
     */
    public class RemoveMsisdnOperation implements Callable<RemoveMsisdnResponse> {
        
        /**
         * Holds whatever removeMsisdn received as its serviceId argument.
         */
        public final String msisdn;
        
        public RemoveMsisdnOperation(String msisdn) {
            this.msisdn = msisdn;
        }
        
        @Override
        public RemoveMsisdnResponse call() throws Exception {
            return execute();
        }
        
        public RemoveMsisdnResponse execute() throws Exception {
            RemoveMsisdnResponse r = parseResult(messageSender.sendCpcRequest("RemoveMsisdn",
                    "removeMsisdn", "", msisdn));
            // The response element is parsed first, and checkStatusCode then judges its result.
            messageSender.checkStatusCode(r);
            return r;
        }
        
        public final RemoveMsisdnResponse parseResult(Element data) throws Exception {
            // Only the required integer result child is read.
            return new RemoveMsisdnResponse(xmlHelper.getRequiredInteger(data, "result"));
        }
        
    }
    
    /**
     * Get card transaction history callable command.
     */
    public class CardTransactionHistoryOperation implements
            Callable<GetCardTransactionHistoryResponse> {
        
        public final GetCardTransactionHistoryRequest request;
        
        public final String sessionId;
        
        public CardTransactionHistoryOperation(GetCardTransactionHistoryRequest request,
                String sessionId) {
            this.request = request;
            this.sessionId = sessionId;
        }
        
        @Override
        public GetCardTransactionHistoryResponse call() throws Exception {
            return execute();
        }
        
        public GetCardTransactionHistoryResponse execute() throws Exception {
            // Both dates are formatted in UTC before escaping, giving piName, piClientCode,
            // startDate and endDate in that order.
            String payload =
                    new XmlBuilder().openTag("piName").appendEscaped(request.mPin.mpiName)
                            .closeTag().openTag("piClientCode")
                            .appendEscaped(Base64Encoder.encodeBase64(request.mPin.mpiClientCode))
                            .closeTag().openTag("startDate")
                            .appendEscaped(MelrebexUtils.formatUtcDateTime(request.startDate))
                            .closeTag().openTag("endDate")
                            .appendEscaped(MelrebexUtils.formatUtcDateTime(request.endDate))
                            .closeTag().toString();
            // Sent through buildSecuredRequest with authPin; the returned element is the response
            // that parseResult reads.
            GetCardTransactionHistoryResponse r =
                    parseResult(messageSender.buildSecuredRequest("GetCardTransactionHistoryReq",
                            payload, request.authPin, sessionId));
            messageSender.checkStatusCode(r);
            return r;
        }
        
        public final GetCardTransactionHistoryResponse parseResult(Element data) throws Exception {
            GetCardTransactionHistoryResponse.Builder builder =
                    new GetCardTransactionHistoryResponse.Builder();
            // result is required, but transactionItemList is optional.
            return builder.setResult(xmlHelper.getRequiredInteger(data, "result"))
                    .setTransactionItems(parseTransactionItems(xmlHelper.getChildElement(data,
                            "transactionItemList"))).build();
        }
        
        public final List<TransactionItem> parseTransactionItems(Element data) throws Exception {
            // A missing list element gives a null item list, while a list element that is present
            // but holds no items gives an empty list.
            if (data == null) {
                return null;
            }
            List<TransactionItem> rs = new ArrayList<TransactionItem>();
            NodeList nl = xmlHelper.findNodes(data, "transactionItem");
            for (int i = 0; i < nl.getLength(); i++) {
                // Each matched node is cast to Element and parsed with parseTransactionItem.
                rs.add(parseTransactionItem((Element) nl.item(i)));
            }
            return rs;
        }
        
    }
    
    /**
     * Register MSISDN callable command.
     */
    public class RegisterMsisdnOperation implements Callable<RegisterMsisdnResponse> {
        
        public final RegisterMsisdnRequest client;
        public final String serviceId;
        
        public RegisterMsisdnOperation(RegisterMsisdnRequest client, String serviceId) {
            this.client = client;
            this.serviceId = serviceId;
        }
        
        @Override
        public RegisterMsisdnResponse call() throws Exception {
            return execute();
        }
        
        public RegisterMsisdnResponse execute() throws Exception {
            // Only the public key's modulus is sent, as hex text of its unsigned bytes, after
            // gsmProvId and serviceId.
            String xml =
                    new XmlBuilder().openTag("gsmProvId").appendEscaped(client.gsmProviderId)
                            .closeTag().openTag("serviceId").appendEscaped(client.serviceId)
                            .closeTag()
                            .openTag("publicKey")
                            .appendEscaped(
                                    MelrebexUtils.toHexString(MelrebexUtils
                                            .toUnsignedBytes(client.publicKey.getModulus())))
                            .closeTag().toString();
            RegisterMsisdnResponse r =
                    parseResult(messageSender.sendCpcRequest("RegisterMsisdn", "registerMsisdn",
                            xml, serviceId));
            messageSender.checkStatusCode(r);
            return r;
        }
        
        public final RegisterMsisdnResponse parseResult(Element data) throws Exception {
            return new RegisterMsisdnResponse(xmlHelper.getRequiredInteger(data, "result"));
        }
        
    }
    
    /**
     * Set account/card spending limit callable command.
     */
    public class SetCardLimitOperation implements Callable<SetCardLimitResponse> {
        
        public final SetCardLimitRequest request;
        public final String sessionId;
        public final String operationName;
        
        public SetCardLimitOperation(SetCardLimitRequest request, String operationName,
                String sessionId) {
            this.request = request;
            this.operationName = operationName;
            this.sessionId = sessionId;
        }
        
        @Override
        public SetCardLimitResponse call() throws Exception {
            return execute();
        }
        
        public SetCardLimitResponse execute() throws Exception {
            // The limit is rendered with MelrebexUtils.formatDecimal and follows piName and
            // piClientCode.
            String payload =
                    new XmlBuilder().openTag("piName").appendEscaped(request.mPin.mpiName)
                        .closeTag().openTag("piClientCode")
                        .appendEscaped(Base64Encoder.encodeBase64(request.mPin.mpiClientCode))
                        .closeTag().openTag("limit")
                        .appendEscaped(MelrebexUtils.formatDecimal(request.limit)).closeTag()
                        .toString();
            // operationName, fixed by the caller, is the request name sent here; for example,
            // setCardAtmLimit passes SetCardATMLimitReq.
            SetCardLimitResponse r =
                    parseResult(messageSender.buildSecuredRequest(operationName, payload,
                            request.authPin, sessionId));
            messageSender.checkStatusCode(r);
            return r;
        }
        
        public final SetCardLimitResponse parseResult(Element data) throws Exception {
            return new SetCardLimitResponse(xmlHelper.getRequiredInteger(data, "result"));
        }
        
    }
    
    /**
     * Get account/card spending limit callable command.
     */
    public class CardLimitOperation implements Callable<CardLimitResponse> {
        
        public final GetCardLimitsRequest request;
        
        public final String sessionId;
        
        public final String operationName;
        
        public CardLimitOperation(GetCardLimitsRequest request, String operationName,
                String sessionId) {
            this.request = request;
            this.operationName = operationName;
            this.sessionId = sessionId;
        }
        
        @Override
        public CardLimitResponse call() throws Exception {
            return execute();
        }
        
        public CardLimitResponse execute() throws Exception {
            String payload =
                    new XmlBuilder().openTag("piName").appendEscaped(request.mPin.mpiName)
                            .closeTag().openTag("piClientCode")
                            .appendEscaped(Base64Encoder.encodeBase64(request.mPin.mpiClientCode))
                            .closeTag().toString();
            CardLimitResponse r =
                    parseResult(messageSender.buildSecuredRequest(operationName, payload,
                            request.authPin, sessionId));
            messageSender.checkStatusCode(r);
            return r;
        }
        
        public final CardLimitResponse parseResult(Element data) throws Exception {
            CardLimitResponse.Builder builder = new CardLimitResponse.Builder();
            // Only result is required: limit comes back null when absent through parseAmount, and
            // timeStamp uses the optional getChildDate.
            return builder.setResult(xmlHelper.getRequiredInteger(data, "result"))
                    .setLimit(parseAmount(data, "limit"))
                    .setTimeStamp(xmlHelper.getChildDate(data, "timeStamp")).build();
        }
        
    }
    
    /**
     * Get account/card balance callable command.
     */
    @Deprecated
    public class CardBalanceOperation implements Callable<CardBalanceResponse> {
        
        public final GetCardBalanceRequest request;
        
        public final String sessionId;
        
        public CardBalanceOperation(GetCardBalanceRequest request, String sessionId) {
            this.request = request;
            this.sessionId = sessionId;
        }
        
        @Override
        public CardBalanceResponse call() throws Exception {
            return execute();
        }
        
        public CardBalanceResponse execute() throws Exception {
            String payload =
                    new XmlBuilder().openTag("piName").appendEscaped(request.mPin.mpiName)
                            .closeTag().openTag("piClientCode")
                            .appendEscaped(Base64Encoder.encodeBase64(request.mPin.mpiClientCode))
                            .closeTag().toString();
            CardBalanceResponse r =
                    parseResult(messageSender.buildSecuredRequest("GetCardBalanceReq", payload,
                            request.authPin, sessionId));
            messageSender.checkStatusCode(r);
            return r;
        }
        
        public final CardBalanceResponse parseResult(Element data) throws Exception {
            CardBalanceResponse.Builder builder =
                    new CardBalanceResponse.Builder();
            // Uses the same optional handling as CardLimitOperation, with the amount read from a
            // balance child instead of a limit child.
            return builder.setResult(xmlHelper.getRequiredInteger(data, "result"))
                    .setBalance(parseAmount(data, "balance"))
                    .setTimeStamp(xmlHelper.getChildDate(data, "timeStamp")).build();
        }
        
    }
    
    /**
     * Register card request callable command.
     */
    public class RegisterBankCardOperation extends SessionOperation {
        
        public final RegisterBankCardRequest request;
        
        public RegisterBankCardOperation(RegisterBankCardRequest request, String sessionId) {
            super(sessionId);
            this.request = request;
        }
        
        @Override
        public Element buildRequest() throws Exception {
            // Card fields are escaped one by one, while the references fragment is appended raw
            // because buildReferences already escapes its keys and values.
            String payload =
                    new XmlBuilder().openTag("cardNumber").appendEscaped(request.cardNumber)
                            .closeTag().openTag("expDate").appendEscaped(request.expDate)
                            .closeTag().openTag("cvc2").appendEscaped(request.cvc2).closeTag()
                            .openTag("piName").appendEscaped(request.piName).closeTag()
                            .openTag("gsmProvID").appendEscaped(request.gsmProviderId)
                            .closeTag().openTag("cardHolderName")
                            .appendEscaped(request.cardHolderName).closeTag()
                            .appendRaw(buildReferences(request.references)).toString();
            return messageSender.buildAuthenticatedRequest("BankCardRegReq", payload, request.mPin,
                    sessionId);
        }
        
        public final String buildReferences(ArrayList<Reference> references) {
            // Null or empty references produce no References element at all.
            if (references == null || references.isEmpty()) {
                return "";
            }
            XmlBuilder payload = new XmlBuilder();
            payload.openTag("References");
            // For example, two references give one References element holding two Reference
            // elements, each with Key followed by Value.
            for (Reference ref : references) {
                payload.openTag("Reference").openTag("Key").appendEscaped(ref.key).closeTag()
                        .openTag("Value").appendEscaped(ref.value).closeTag().closeTag();
            }
            payload.closeTag();
            return payload.toString();
        }
        
    }
    
    /**
     * Delete card request callable command.
     */
    public class DeleteBankCardOperation extends SessionOperation {
        
        public final DeleteBankCardRequest request;
        
        public DeleteBankCardOperation(DeleteBankCardRequest request, String sessionId) {
            super(sessionId);
            this.request = request;
        }
        
        @Override
        public Element buildRequest() throws Exception {
            String payload =
                    new XmlBuilder().openTag("piName").appendEscaped(request.piName).closeTag()
                            .toString();
            // Sends only piName, authenticated with authPin.
            return messageSender.buildAuthenticatedRequest("DelBankCardRegReq", payload,
                    request.authPin, sessionId);
        }
        
    }
    
    /**
     * Session operation abstract class.
     */
    public abstract class SessionOperation implements Callable<ResultResponse> {
        
        /**
         * The session id supplied by the service method, for buildRequest to send along with the
         * request.
         */
        public final String sessionId;
        
        public SessionOperation(String sessionId) {
            this.sessionId = sessionId;
        }
        
        /**
         * Subclasses build the payload and send it, returning the response element that execute
         * parses.
         */
        public abstract Element buildRequest() throws Exception;
        
        @Override
        public ResultResponse call() throws Exception {
            return execute();
        }
        
        public final ResultResponse execute() throws Exception {
            // execute is final, so every subclass keeps this order: send through buildRequest,
            // parse the result, then run checkStatusCode before returning.
            ResultResponse resultResponse = parseResult(buildRequest());
            messageSender.checkStatusCode(resultResponse);
            return resultResponse;
        }
        
        public final ResultResponse parseResult(Element data) throws Exception {
            // Reads only the required integer result child.
            return new ResultResponse(xmlHelper.getRequiredInteger(data, "result"));
        }
        
    }

    
}
