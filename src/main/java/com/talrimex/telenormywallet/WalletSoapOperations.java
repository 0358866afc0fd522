/*
 * Defines the wallet's SOAP calls as static SoapOperation objects, one per request type, each
 * pairing buildRequest with parseResponse. buildRequest takes language and app info from the
 * request context, app id, keys and version from clientIdentity, and the rest from params. It
 * writes a namespaced request element with XmlBuilder, wraps it with SoapEnvelope.fromBody and
 * sends it to the matching URL. parseResponse walks Envelope, then Body, then the named response
 * element, and reads rc plus any payload into a result builder.
 */
package com.talrimex.telenormywallet;

import android.text.TextUtils;

import com.melrebex.sdk.core.common.internal.soap.SoapException;
import com.melrebex.sdk.core.common.xml.XmlException;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WalletSoapOperations {

    /**
     * Each endpoint URL is BASE_URL plus a path segment, and every request's root element also
     * uses BASE_URL as its xmlns. Changing it therefore moves both the address and the namespace.
     */
    public static final String BASE_URL = "http://soap.example";
    /**
     * Both registration variants post to REGISTRATION_URL, and both MSISDN check variants post to
     * CHECK_MSISDN_URL. Only the body contents tell the versions apart.
     */
    public static final String REGISTRATION_URL = BASE_URL + "/Registration";
    public static final String CHECK_MSISDN_URL = BASE_URL + "/CheckMsisdn";
    public static final String UPD_APP_NOTIF_ADDR_URL = BASE_URL + "/UpdAppNotifAddr";

    public static final String CALL_FROM_MOBILE_URL = BASE_URL + "/CallFromMobile";
    public static final String LIST_MSGS_URL = BASE_URL + "/ListMsgs";
    public static final String GET_MSG_URL = BASE_URL + "/GetMsg";
    public static final String DELETE_MSG_URL = BASE_URL + "/DeleteMsg";
    public static final String GET_APP_INFO_URL = BASE_URL + "/GetAppInfo";

    /**
     * All parsers and getSoapBodyElement share this lookup helper. The getRequired* calls on it
     * are used for mandatory values and getChildText for optional ones. Anything they throw is
     * rewrapped as SoapException by each parser's catch.
     */
    public static final XmlElements.XmlHelper soapUtil = XmlElements.DEFAULT_LOOKUP;


    /**
     * First registration variant. Registration is the only flow here that sends
     * clientIdentity.appKey; every other operation sends clientIdentity.sessionKey instead.
     */
    public static final SoapOperation<OperationRequest<RegistrationParams>, RegistrationResult> registrationOperation = new SoapOperation<OperationRequest<RegistrationParams>, RegistrationResult>() {

        // The optional fragments are built first as separate strings, so the main chain can splice
        // them in with appendRaw. An absent piece contributes an empty string and therefore no
        // element at all.
        @Override
        public SoapRequest buildRequest(final OperationRequest<RegistrationParams> request) {

            final RequestContext requestContext = request.context;
            final ClientIdentity clientIdentity = request.clientIdentity;

            final XmlBuilder servicesBuilder = new XmlBuilder();
            // serviceIds must be non-null, because the for-each dereferences it. An empty
            // collection still yields an empty services element. For example, ids A and B produce
            // serviceId A followed by serviceId B inside services.
            for (String service : request.params.serviceIds) {
                servicesBuilder
                        .openTag("serviceId")
                        .addText(service)
                        .closeTag();
            }
            // msisdn and appSmsToken are left out only when null; an empty string still produces
            // an empty element. correlationId and appInfo differ, because their helpers also drop
            // empty strings.
            final String msisdnXml = request.params.msisdn != null
                    ? new XmlBuilder()
                    .openTag("msisdn")
                    .addText(request.params.msisdn)
                    .closeTag()
                    .toString()
                    : "";

            final String appSmsToken = request.params.appSmsToken != null
                    ? new XmlBuilder()
                    .openTag("appSmsToken")
                    .addText(request.params.appSmsToken)
                    .closeTag()
                    .toString()
                    : "";


            // The children are written in this order: appId, appKey, notificationTypeId,
            // notificationAddress, applicationTypeId, apiToken, gsmProvId, services, version and
            // language, followed by correlationId, msisdn, appInfo and appSmsToken when present.
            // appKey passes through MelrebexUtils.encode. apiToken is always written, and is empty
            // when null. notificationAddress comes from clientIdentity, not from params.
            final String soapBody = new XmlBuilder()
                    .openTagWithAttribute("RegistrationRequest", "xmlns=\"" + BASE_URL + "\"")
                    .openTag("appId")
                    .addText(clientIdentity.appId)
                    .closeTag()
                    .openTag("appKey")
                    .addText(MelrebexUtils.encode(clientIdentity.appKey))
                    .closeTag()
                    .openTag("notificationTypeId")
                    .addText(request.params.notificationTypeId)
                    .closeTag()
                    .openTag("notificationAddress")
                    .addText(clientIdentity.notificationAddress)
                    .closeTag()
                    .openTag("applicationTypeId")
                    .addText(request.params.applicationTypeId)
                    .closeTag()
                    .openTag("apiToken")
                    .addText(request.params.apiToken != null ? request.params.apiToken : "")
                    .closeTag()
                    .openTag("gsmProvId")
                    .addText(request.params.gsmProvId)
                    .closeTag()
                    .openTag("services")
                    .appendRaw(servicesBuilder.toString())
                    .closeTag()
                    .openTag("version")
                    .addText(clientIdentity.version)
                    .closeTag()
                    .openTag("language")
                    .addText(requestContext.getLanguage())
                    .closeTag()
                    .appendRaw(wrapCorrelationId(request.params.correlationId))
                    .appendRaw(msisdnXml)
                    .appendRaw(wrapAppInfo(requestContext.getAppInfo()))
                    .appendRaw(appSmsToken)
                    .closeTag() //RegistrationRequest
                    .toString();

            // Any failure while wrapping the body into an envelope or a request is rethrown
            // unchecked as IllegalArgumentException, so callers of buildRequest handle no checked
            // exception.
            try {
                return new SoapRequest(REGISTRATION_URL, SoapEnvelope.fromBody(soapBody));
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }


        // Expects Envelope, then Body, then RegistrationResponse, with a required rc and a
        // required base64 sessionKey. rc is read but not tested, so a response with a non-zero rc
        // must still carry a sessionKey to parse.
        @Override
        public RegistrationResult parseResponse(final SoapEnvelope response) throws SoapException {

            try {
                final Element soapBody = getSoapBody(response);


                final Element registrationResponse = soapUtil.getRequiredChildElement(soapBody, "RegistrationResponse");

                final int rc = soapUtil.getRequiredInteger(registrationResponse, "rc");
                final byte[] sessionKey = soapUtil.getRequiredBase64(registrationResponse, "sessionKey");

                // rc and the decoded sessionKey bytes go into the result exactly as read.
                return new RegistrationResult.RegistrationResultBuilder()
                        .setRc(rc)
                        .setSessionKey(sessionKey)
                        .build();

            } catch (Exception e) {
                // Every exception, including the XmlException from the body lookup, is wrapped in
                // SoapException, the only checked type parseResponse declares.
                throw new SoapException(e);
            }
        }

    };

    /**
     * Second registration variant. It sends the same body as the first, with telenorClientId and
     * reRegistration added at the end, and uses the same endpoint. Its result wraps the first
     * variant's rc and sessionKey together with two optional strings.
     */
    public static final SoapOperation<OperationRequest<RegistrationV2Params>, RegistrationV2Result> registrationV2Operation = new SoapOperation<OperationRequest<RegistrationV2Params>, RegistrationV2Result>() {

        @Override
        public SoapRequest buildRequest(final OperationRequest<RegistrationV2Params> request) {

            final RequestContext requestContext = request.context;
            final ClientIdentity clientIdentity = request.clientIdentity;

            final XmlBuilder servicesBuilder = new XmlBuilder();
            for (String service : request.params.serviceIds) {
                servicesBuilder
                        .openTag("serviceId")
                        .addText(service)
                        .closeTag();
            }
            final String msisdnXml = request.params.msisdn != null
                    ? new XmlBuilder()
                    .openTag("msisdn")
                    .addText(request.params.msisdn)
                    .closeTag()
                    .toString()
                    : "";

            final String appSmsToken = request.params.appSmsToken != null
                    ? new XmlBuilder()
                    .openTag("appSmsToken")
                    .addText(request.params.appSmsToken)
                    .closeTag()
                    .toString()
                    : "";


            // The body matches the first registration body up to appSmsToken. After that,
            // telenorClientId carries params.operatorClientId, and reRegistration is written as
            // the literal true or false from the boolean.
            final String soapBody = new XmlBuilder()
                    .openTagWithAttribute("RegistrationRequest", "xmlns=\"" + BASE_URL + "\"")
                    .openTag("appId")
                    .addText(clientIdentity.appId)
                    .closeTag()
                    .openTag("appKey")
                    .addText(MelrebexUtils.encode(clientIdentity.appKey))
                    .closeTag()
                    .openTag("notificationTypeId")
                    .addText(request.params.notificationTypeId)
                    .closeTag()
                    .openTag("notificationAddress")
                    .addText(clientIdentity.notificationAddress)
                    .closeTag()
                    .openTag("applicationTypeId")
                    .addText(request.params.applicationTypeId)
                    .closeTag()
                    .openTag("apiToken")
                    .addText(request.params.apiToken != null ? request.params.apiToken : "")
                    .closeTag()
                    .openTag("gsmProvId")
                    .addText(request.params.gsmProvId)
                    .closeTag()
                    .openTag("services")
                    .appendRaw(servicesBuilder.toString())
                    .closeTag()
                    .openTag("version")
                    .addText(clientIdentity.version)
                    .closeTag()
                    .openTag("language")
                    .addText(requestContext.getLanguage())
                    .closeTag()
                    .appendRaw(wrapCorrelationId(request.params.correlationId))
                    .appendRaw(msisdnXml)
                    .appendRaw(wrapAppInfo(requestContext.getAppInfo()))
                    .appendRaw(appSmsToken)
                    .openTag("telenorClientId")
                    .addText(request.params.operatorClientId)
                    .closeTag()
                    .openTag("reRegistration")
                    .addText(request.params.reRegistration ? "true" : "false")
                    .closeTag()
                    .closeTag() //RegistrationRequest
                    .toString();

            try {
                return new SoapRequest(REGISTRATION_URL, SoapEnvelope.fromBody(soapBody));
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }


        @Override
        public RegistrationV2Result parseResponse(final SoapEnvelope response) throws SoapException {

            try {
                final Element soapBody = getSoapBody(response);


                final Element registrationResponse = soapUtil.getRequiredChildElement(soapBody, "RegistrationResponse");

                final int rc = soapUtil.getRequiredInteger(registrationResponse, "rc");
                final byte[] sessionKey = soapUtil.getRequiredBase64(registrationResponse, "sessionKey");
                // registrationSessionId and registrationType are optional reads through
                // getChildText. rc and sessionKey, by contrast, are required.
                final String registrationSessionId = soapUtil.getChildText(registrationResponse, "registrationSessionId");
                final String registrationType =  soapUtil.getChildText(registrationResponse, "registrationType");

                // The inner RegistrationResultBuilder is handed to setResult without being built
                // here.
                final RegistrationResult.RegistrationResultBuilder registrationResult = new RegistrationResult.RegistrationResultBuilder()
                        .setRc(rc)
                        .setSessionKey(sessionKey);

                return new RegistrationV2Result.RegistrationV2ResultBuilder().setResult(registrationResult)
                        .setRegistrationSessionId(registrationSessionId)
                        .setRegistrationType(registrationType)
                        .build();

            } catch (Exception e) {
                throw new SoapException(e);
            }
        }

    };

    /**
     * First MSISDN check. It sends the session key and params.normalized as checkCode, and its
     * result holds rc only.
     */
    public static final SoapOperation<OperationRequest<CheckMsisdnParams>, CheckMsisdnResult> checkMsisdnOperation = new SoapOperation<OperationRequest<CheckMsisdnParams>, CheckMsisdnResult>() {

        @Override
        public SoapRequest buildRequest(final OperationRequest<CheckMsisdnParams> request) {


            final RequestContext requestContext = request.context;
            final ClientIdentity clientIdentity = request.clientIdentity;

            // The fields are appId, encoded sessionKey, checkCode, version and language, then
            // appInfo when non-empty. No correlationId is sent by this operation.
            final String soapBody = new XmlBuilder()
                    .openTagWithAttribute("CheckMsisdnRequest", "xmlns=\"" + BASE_URL + "\"")
                    .openTag("appId")
                    .addText(clientIdentity.appId)
                    .closeTag()
                    .openTag("sessionKey")
                    .addText(MelrebexUtils.encode(clientIdentity.sessionKey))
                    .closeTag()
                    .openTag("checkCode")
                    .addText(request.params.normalized)
                    .closeTag()
                    .openTag("version")
                    .addText(clientIdentity.version)
                    .closeTag()
                    .openTag("language")
                    .addText(requestContext.getLanguage())
                    .closeTag()
                    .appendRaw(wrapAppInfo(requestContext.getAppInfo()))
                    .closeTag() //CheckMsisdnRequest
                    .toString();

            try {
                return new SoapRequest(CHECK_MSISDN_URL, SoapEnvelope.fromBody(soapBody));
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }


        @Override
        public CheckMsisdnResult parseResponse(final SoapEnvelope response) throws SoapException {

            try {
                final Element soapBody = getSoapBody(response);


                final Element checkMsisdnResponse = soapUtil.getRequiredChildElement(soapBody, "CheckMsisdnResponse");

                // Only rc is read. Other content in CheckMsisdnResponse is ignored, and no rc
                // value makes the parse fail.
                final int rc = soapUtil.getRequiredInteger(checkMsisdnResponse, "rc");


                return new CheckMsisdnResult.CheckMsisdnResultBuilder()
                        .setRc(rc)
                        .build();

            } catch (Exception e) {
                throw new SoapException(e);
            }
        }

    };
    /**
     * Second MSISDN check. It takes checkCode straight from params and adds operatorClientId and
     * registrationSessionId after appInfo. It posts to the same endpoint and parses the response
     * exactly as the first variant does.
     */
    public static final SoapOperation<OperationRequest<CheckMsisdnV2Params>, CheckMsisdnResult> checkMsisdnV2Operation = new SoapOperation<OperationRequest<CheckMsisdnV2Params>, CheckMsisdnResult>() {

        @Override
        public SoapRequest buildRequest(final OperationRequest<CheckMsisdnV2Params> request) {


            final RequestContext requestContext = request.context;
            final ClientIdentity clientIdentity = request.clientIdentity;


            // telenorClientId and registrationSessionId have no null guard, unlike msisdn or
            // appSmsToken in registration. Both are always written as elements.
            final String soapBody = new XmlBuilder()
                    .openTagWithAttribute("CheckMsisdnRequest", "xmlns=\"" + BASE_URL + "\"")
                    .openTag("appId")
                    .addText(clientIdentity.appId)
                    .closeTag()
                    .openTag("sessionKey")
                    .addText(MelrebexUtils.encode(clientIdentity.sessionKey))
                    .closeTag()
                    .openTag("checkCode")
                    .addText(request.params.checkCode)
                    .closeTag()
                    .openTag("version")
                    .addText(clientIdentity.version)
                    .closeTag()
                    .openTag("language")
                    .addText(requestContext.getLanguage())
                    .closeTag()
                    .appendRaw(wrapAppInfo(requestContext.getAppInfo()))
                    .openTag("telenorClientId")
                    .addText(request.params.operatorClientId)
                    .closeTag()
                    .openTag("registrationSessionId")
                    .addText(request.params.registrationSessionId)
                    .closeTag()
                    .closeTag() //CheckMsisdnRequest
                    .toString();

            try {
                return new SoapRequest(CHECK_MSISDN_URL, SoapEnvelope.fromBody(soapBody));
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }


        @Override
        public CheckMsisdnResult parseResponse(final SoapEnvelope response) throws SoapException {

            try {
                final Element soapBody = getSoapBody(response);


                final Element checkMsisdnResponse = soapUtil.getRequiredChildElement(soapBody, "CheckMsisdnResponse");

                final int rc = soapUtil.getRequiredInteger(checkMsisdnResponse, "rc");


                return new CheckMsisdnResult.CheckMsisdnResultBuilder()
                        .setRc(rc)
                        .build();

            } catch (Exception e) {
                throw new SoapException(e);
            }
        }

    };
    /**
     * Updates this app's notification address and type. Here both values come from params, whereas
     * registration takes notificationAddress from clientIdentity.
     */
    public static final SoapOperation<OperationRequest<UpdAppNotifAddrParams>, UpdAppNotifAddrResult> updAppNotifAddrOperation = new SoapOperation<OperationRequest<UpdAppNotifAddrParams>, UpdAppNotifAddrResult>() {

        @Override
        public SoapRequest buildRequest(final OperationRequest<UpdAppNotifAddrParams> request) {


            final RequestContext requestContext = request.context;
            final ClientIdentity clientIdentity = request.clientIdentity;

            // The fields are appId, encoded sessionKey, notificationAddress, notificationTypeId,
            // version and language, then appInfo when non-empty.
            final String soapBody = new XmlBuilder()
                    .openTagWithAttribute("UpdAppNotifAddrRequest", "xmlns=\"" + BASE_URL + "\"")
                    .openTag("appId")
                    .addText(clientIdentity.appId)
                    .closeTag()
                    .openTag("sessionKey")
                    .addText(MelrebexUtils.encode(clientIdentity.sessionKey))
                    .closeTag()
                    .openTag("notificationAddress")
                    .addText(request.params.notificationAddress)
                    .closeTag()
                    .openTag("notificationTypeId")
                    .addText(request.params.notificationTypeId)
                    .closeTag()
                    .openTag("version")
                    .addText(clientIdentity.version)
                    .closeTag()
                    .openTag("language")
                    .addText(requestContext.getLanguage())
                    .closeTag()
                    .appendRaw(wrapAppInfo(requestContext.getAppInfo()))
                    .closeTag() //UpdAppNotifAddrRequest
                    .toString();

            try {
                return new SoapRequest(UPD_APP_NOTIF_ADDR_URL, SoapEnvelope.fromBody(soapBody));
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }


        // Returns rc only. Any rc value parses, provided the element is present.
        @Override
        public UpdAppNotifAddrResult parseResponse(final SoapEnvelope response) throws SoapException {

            try {
                final Element soapBody = getSoapBody(response);


                final Element updAppNotifAddrResponse = soapUtil.getRequiredChildElement(soapBody, "UpdAppNotifAddrResponse");

                final int rc = soapUtil.getRequiredInteger(updAppNotifAddrResponse, "rc");

                return new UpdAppNotifAddrResult.UpdAppNotifAddrResultBuilder()
                        .setRc(rc)
                        .build();

            } catch (Exception e) {
                throw new SoapException(e);
            }
        }

    };


    /**
     * Generic service call. serviceId, action and a message body are sent, and the response body
     * element is handed back when rc is 0.
     */
    public static final SoapOperation<OperationRequest<CallFromMobileParams>, CallFromMobileResult> callFromMobileOperation = new SoapOperation<OperationRequest<CallFromMobileParams>, CallFromMobileResult>() {

        @Override
        public SoapRequest buildRequest(final OperationRequest<CallFromMobileParams> request) {


            final RequestContext requestContext = request.context;
            final ClientIdentity clientIdentity = request.clientIdentity;


            // params.msgBody goes into the msgBody element through appendRaw, whereas every other
            // value here goes through addText. correlationId sits before version in this body,
            // while the registration bodies place it after language.
            final String soapBody = new XmlBuilder()
                    .openTagWithAttribute("CallFromMobileRequest", "xmlns=\"" + BASE_URL + "\"")
                    .openTag("appId")
                    .addText(clientIdentity.appId)
                    .closeTag()
                    .openTag("sessionKey")
                    .addText(MelrebexUtils.encode(clientIdentity.sessionKey))
                    .closeTag()
                    .openTag("serviceId")
                    .addText(request.params.serviceId)
                    .closeTag()
                    .openTag("action")
                    .addText(request.params.action)
                    .closeTag()
                    .openTag("msgBody")
                    .appendRaw(request.params.msgBody)
                    .closeTag()
                    .appendRaw(wrapCorrelationId(request.params.correlationId))
                    .openTag("version")
                    .addText(clientIdentity.version)
                    .closeTag()
                    .openTag("language")
                    .addText(requestContext.getLanguage())
                    .closeTag()
                    .appendRaw(wrapAppInfo(requestContext.getAppInfo()))
                    .closeTag() //CallFromMobileRequest
                    .toString();

            try {
                return new SoapRequest(CALL_FROM_MOBILE_URL, SoapEnvelope.fromBody(soapBody));
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }


        @Override
        public CallFromMobileResult parseResponse(final SoapEnvelope response) throws SoapException {

            try {
                final Element soapBody = getSoapBody(response);


                // Reads CallFromMobileResponse, where rc is required on every response.
                final Element checkMsisdnResponse = soapUtil.getRequiredChildElement(soapBody, "CallFromMobileResponse");

                final int rc = soapUtil.getRequiredInteger(checkMsisdnResponse, "rc");

                // respMsgBody is required only on success. rc 0 without respMsgBody fails the
                // parse, while rc 5, for example, yields a null element without any lookup.
                final Element msgBody = rc == 0
                        ? soapUtil.getRequiredChildElement(checkMsisdnResponse, "respMsgBody")
                        : null;

                // rc is passed to setDepth and the response body element to setElementValue. The
                // element is kept as a DOM node rather than converted to text.
                return new CallFromMobileResult.CallFromMobileResultBuilder()
                        .setDepth(rc)
                        .setElementValue(msgBody)
                        .build();

            } catch (Exception e) {
                throw new SoapException(e);
            }
        }

    };

    /**
     * Lists the messages stored for this app. The request carries only appId, the session key,
     * version, language and appInfo.
     */
    public static final SoapOperation<OperationRequest<ListMsgsParams>, ListMsgsResult> listMsgsOperation = new SoapOperation<OperationRequest<ListMsgsParams>, ListMsgsResult>() {

        @Override
        public SoapRequest buildRequest(final OperationRequest<ListMsgsParams> request) {


            final RequestContext requestContext = request.context;
            final ClientIdentity clientIdentity = request.clientIdentity;

            // The same identity, version, language and appInfo layout recurs in the GetMsg,
            // DeleteMsg and GetAppInfo bodies, with messageId inserted where needed.
            final String soapBody = new XmlBuilder()
                    .openTagWithAttribute("ListMsgsRequest", "xmlns=\"" + BASE_URL + "\"")
                    .openTag("appId")
                    .addText(clientIdentity.appId)
                    .closeTag()
                    .openTag("sessionKey")
                    .addText(MelrebexUtils.encode(clientIdentity.sessionKey))
                    .closeTag()
                    .openTag("version")
                    .addText(clientIdentity.version)
                    .closeTag()
                    .openTag("language")
                    .addText(requestContext.getLanguage())
                    .closeTag()
                    .appendRaw(wrapAppInfo(requestContext.getAppInfo()))
                    .closeTag() //ListMsgsRequest
                    .toString();

            try {
                return new SoapRequest(LIST_MSGS_URL, SoapEnvelope.fromBody(soapBody));
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }


        @Override
        public ListMsgsResult parseResponse(final SoapEnvelope response) throws SoapException {

            try {
                final Element soapBody = getSoapBody(response);


                final Element listMsgsResponse = soapUtil.getRequiredChildElement(soapBody, "ListMsgsResponse");

                final int rc = soapUtil.getRequiredInteger(listMsgsResponse, "rc");

                // The list is created before the rc check, so a non-zero rc returns an empty list,
                // never null.
                final ArrayList<ListedMessage> messages = new ArrayList<>();

                if (rc == 0) {
                    // findNodes collects message nodes under ListMsgsResponse, and each one is
                    // cast to Element. messageId, serviceId and created are all required, so one
                    // incomplete message fails the whole parse rather than being skipped.
                    final NodeList messagesList = soapUtil.findNodes(listMsgsResponse, "message");
                    for (int i = 0; i < messagesList.getLength(); i++) {
                        final Element messageElement = (Element) messagesList.item(i);

                        // messageId is stored through setName, serviceId through setLabel and
                        // created through setDate. List order follows the NodeList order.
                        messages.add(new ListedMessage.ListedMessageBuilder()
                                .setName(soapUtil.getRequiredChildText(messageElement, "messageId"))
                                .setLabel(soapUtil.getRequiredChildText(messageElement, "serviceId"))
                                .setDate(soapUtil.getRequiredDate(messageElement, "created"))
                                .build());
                    }
                }

                return new ListMsgsResult.ListMsgsResultBuilder()
                        .setRc(rc)
                        .setMessages(messages)
                        .build();

            } catch (Exception e) {
                throw new SoapException(e);
            }
        }

    };
    /**
     * Fetches one message by id, which it takes from the value field of the StringConfig params.
     */
    public static final SoapOperation<OperationRequest<StringConfig>, GetMsgResult> getMsgOperation = new SoapOperation<OperationRequest<StringConfig>, GetMsgResult>() {

        @Override
        public SoapRequest buildRequest(final OperationRequest<StringConfig> request) {


            final RequestContext requestContext = request.context;
            final ClientIdentity clientIdentity = request.clientIdentity;

            final String soapBody = new XmlBuilder()
                    .openTagWithAttribute("GetMsgRequest", "xmlns=\"" + BASE_URL + "\"")
                    .openTag("appId")
                    .addText(clientIdentity.appId)
                    .closeTag()
                    .openTag("sessionKey")
                    .addText(MelrebexUtils.encode(clientIdentity.sessionKey))
                    .closeTag()
                    .openTag("messageId")
                    .addText(request.params.value)
                    .closeTag()
                    .openTag("version")
                    .addText(clientIdentity.version)
                    .closeTag()
                    .openTag("language")
                    .addText(requestContext.getLanguage())
                    .closeTag()
                    .appendRaw(wrapAppInfo(requestContext.getAppInfo()))
                    .closeTag() //GetMsgRequest
                    .toString();

            try {
                return new SoapRequest(GET_MSG_URL, SoapEnvelope.fromBody(soapBody));
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }


        // Parses GetMsgResponse, where rc is required on every response.
        @Override
        public GetMsgResult parseResponse(final SoapEnvelope response) throws SoapException {

            try {
                final Element soapBody = getSoapBody(response);


                final Element getMsgResponse = soapUtil.getRequiredChildElement(soapBody, "GetMsgResponse");

                final int rc = soapUtil.getRequiredInteger(getMsgResponse, "rc");


                // serviceId and msgBody are required only when rc is 0, and are null otherwise.
                final String serviceId = rc == 0 ? soapUtil.getRequiredChildText(getMsgResponse, "serviceId") : null;
                final Element msgBody = rc == 0 ? soapUtil.getRequiredChildElement(getMsgResponse, "msgBody") : null;
                // correlationId is read optionally through getChildText whatever the rc, so it is
                // looked for on failed responses too.
                final String correlationId = soapUtil.getChildText(getMsgResponse, "correlationId");

                return new GetMsgResult.GetMsgResultBuilder()
                        .setRc(rc)
                        .setServiceId(serviceId)
                        .setMsgBody(msgBody)
                        .setCorrelationId(correlationId)
                        .build();

            } catch (Exception e) {
                throw new SoapException(e);
            }
        }

    };
    /**
     * Deletes one message by id, taken from the value field of the TextValue params. Apart from
     * the root element name and the URL, the request is built the same way as for GetMsg.
     */
    public static final SoapOperation<OperationRequest<TextValue>, DeleteMsgResult> deleteMsgOperation = new SoapOperation<OperationRequest<TextValue>, DeleteMsgResult>() {

        @Override
        public SoapRequest buildRequest(final OperationRequest<TextValue> request) {


            final RequestContext requestContext = request.context;
            final ClientIdentity clientIdentity = request.clientIdentity;

            final String soapBody = new XmlBuilder()
                    .openTagWithAttribute("DeleteMsgRequest", "xmlns=\"" + BASE_URL + "\"")
                    .openTag("appId")
                    .addText(clientIdentity.appId)
                    .closeTag()
                    .openTag("sessionKey")
                    .addText(MelrebexUtils.encode(clientIdentity.sessionKey))
                    .closeTag()
                    .openTag("messageId")
                    .addText(request.params.value)
                    .closeTag()
                    .openTag("version")
                    .addText(clientIdentity.version)
                    .closeTag()
                    .openTag("language")
                    .addText(requestContext.getLanguage())
                    .closeTag()
                    .appendRaw(wrapAppInfo(requestContext.getAppInfo()))
                    .closeTag() //DeleteMsgRequest
                    .toString();

            try {
                return new SoapRequest(DELETE_MSG_URL, SoapEnvelope.fromBody(soapBody));
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }



        @Override
        public DeleteMsgResult parseResponse(final SoapEnvelope response) throws SoapException {

            try {
                final Element soapBody = getSoapBody(response);


                final Element deleteMsgResponse = soapUtil.getRequiredChildElement(soapBody, "DeleteMsgResponse");

                final int rc = soapUtil.getRequiredInteger(deleteMsgResponse, "rc");

                // rc is stored through setValue on DeleteMsgResult.Builder, and nothing else is
                // read from the response.
                return new DeleteMsgResult.Builder()
                        .setValue(rc)
                        .build();

            } catch (Exception e) {
                throw new SoapException(e);
            }
        }

    };


    /**
     * Queries this app's info, sending only appId, the session key, version, language and appInfo.
     */
    public static final SoapOperation<OperationRequest<GetAppInfoParams>, GetAppInfoResult> getAppInfoOperation = new SoapOperation<OperationRequest<GetAppInfoParams>, GetAppInfoResult>() {

        @Override
        public SoapRequest buildRequest(final OperationRequest<GetAppInfoParams> request) {

            final RequestContext requestContext = request.context;
            final ClientIdentity clientIdentity = request.clientIdentity;

            final String soapBody = new XmlBuilder()
                    .openTagWithAttribute("GetAppInfoRequest", "xmlns=\"" + BASE_URL + "\"")
                    .openTag("appId")
                    .addText(clientIdentity.appId)
                    .closeTag()
                    .openTag("sessionKey")
                    .addText(MelrebexUtils.encode(clientIdentity.sessionKey))
                    .closeTag()
                    .openTag("version")
                    .addText(clientIdentity.version)
                    .closeTag()
                    .openTag("language")
                    .addText(requestContext.getLanguage())
                    .closeTag()
                    .appendRaw(wrapAppInfo(requestContext.getAppInfo()))
                    .closeTag() //GetAppInfoRequest
                    .toString();

            try {
                return new SoapRequest(GET_APP_INFO_URL, SoapEnvelope.fromBody(soapBody));
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }



        @Override
        public GetAppInfoResult parseResponse(final SoapEnvelope response) throws SoapException {

            try {
                final Element soapBody = getSoapBody(response);


                final Element getAppInfoResponse = soapUtil.getRequiredChildElement(soapBody, "GetAppInfoResponse");

                // rc, msisdn and appTypeId are all required whatever rc is. A response without
                // msisdn therefore fails with SoapException, even when its rc is non-zero.
                return new GetAppInfoResult.GetAppInfoResultBuilder()
                        .setStatus(soapUtil.getRequiredInteger(getAppInfoResponse, "rc"))
                        .setMsisdn(soapUtil.getRequiredChildText(getAppInfoResponse, "msisdn"))
                        .setAppTypeId(soapUtil.getRequiredInteger(getAppInfoResponse, "appTypeId"))
                        .build();

            } catch (Exception e) {
                throw new SoapException(e);
            }
        }

    };


    /**
     * wrapAppInfo, getSoapBody and wrapCorrelationId are one-line forwards to buildAppInfo,
     * getSoapBodyElement and buildCorrelationId. The operations call only the forwarding names.
     */
    public static String wrapAppInfo(String appInfo) {
        return buildAppInfo(appInfo);
    }
    public static Element getSoapBody(SoapEnvelope response) throws XmlException {
        return getSoapBodyElement(response);
    }
    public static String wrapCorrelationId(String correlationId) {
        return buildCorrelationId(correlationId);
    }
    /**
     * Every parseResponse starts here to reach the Body element.
     */
    public static Element getSoapBodyElement(SoapEnvelope envelope) throws XmlException
    {
        final XmlElements.XmlHelper xmlHelper = soapUtil;
        // The document root must be named Envelope, and the helper's required lookups handle a
        // missing root or Body before any response element is read.
        Element env = xmlHelper.getRequiredRoot(envelope.document, "Envelope");
        return xmlHelper.getRequiredChildElement(env, "Body");
    }



    // --------- Utils ----------

    public static final String buildCorrelationId(String correlationId) {
        // TextUtils.isEmpty is true for both null and zero length, so either case yields an empty
        // string and the element is dropped. For example, abc becomes a correlationId element
        // holding abc.
        return TextUtils.isEmpty(correlationId) ? "" :
                new XmlBuilder()
                        .openTag("correlationId")
                        .addText(correlationId)
                        .closeTag()
                        .toString();
    }

    public static final String buildAppInfo(String appInfo) {
        // appInfo follows the same rule: null or empty produces nothing, and any other value
        // becomes a single appInfo element placed wherever the caller appends it.
        return TextUtils.isEmpty(appInfo) ? "" :
                new XmlBuilder()
                        .openTag("appInfo")
                        .addText(appInfo)
                        .closeTag()
                        .toString();
    }
}
