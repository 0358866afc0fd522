package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.impl.RegisterMsisdnRequest;

/**
 * The payment gateway (MPG) behind MobCom, as XmlResponseParsers implements it. Only the operations
 * callers use so far; the payment and card operations of its other callers are to be added here.
 */
public interface MpgService {
    /**
     * Keyed by a service id rather than a session id, as removeMsisdn is.
     */
    RegisterMsisdnResponse registerMsisdn(RegisterMsisdnRequest request, String serviceId) throws Exception;

    RemoveMsisdnResponse removeMsisdn(String serviceId) throws Exception;

    /** The thin-client processes the filter selects, each parsed by the lookup's parser for its type. */
    <T extends ThinClientProcess> ProcessListResult<T> startThinClientRequest(DateRangeFilter request, ProcessHandlerLookup handler) throws Exception;

    /** The thin-client process with this id. */
    <T extends ThinClientProcess> ProcessListResult<T> startThinClientProcess(CmnId id, ProcessHandlerLookup handler) throws Exception;

    /**
     * This and the card operations below act within the session that sessionId names.
     */
    ResultResponse getMpiState(MpiStateRequest request, String sessionId) throws Exception;

    ResultResponse activateMpi(MpiActivationRequest request, String sessionId) throws Exception;

    ResultResponse registerBankCard(RegisterBankCardRequest request, String sessionId) throws Exception;

    ResultResponse deleteBankCard(DeleteBankCardRequest request, String sessionId) throws Exception;

    ResultResponse sendMpiOperationResponse(MpiOperationRequest request, String sessionId) throws Exception;

    GetCardTransactionHistoryResponse getCardTransactionHistory(GetCardTransactionHistoryRequest request, String sessionId) throws Exception;

    CardLimitResponse getCardPosLimit(GetCardLimitsRequest request, String sessionId) throws Exception;

    CardLimitResponse getCardAtmLimit(GetCardLimitsRequest request, String sessionId) throws Exception;

    /**
     * Both limit setters take the same request type; which limit changes depends on the method
     * called, not on the request.
     */
    SetCardLimitResponse setCardAtmLimit(SetCardLimitRequest request, String sessionId) throws Exception;

    SetCardLimitResponse setCardPosLimit(SetCardLimitRequest request, String sessionId) throws Exception;

    CardBalanceResponse getCardBalance(GetCardBalanceRequest request, String sessionId) throws Exception;

    /**
     * Takes a fee query and answers with the sender's fee.
     */
    SenderFeeResponse requestTransfer(FeeQueryRequest request) throws Exception;

    /** An action on a process (EngineMessenger's message, ack and notice). */
    IntegerConfig queryPaymentStatus(ActionRequest request) throws Exception;

    /** Registers a session; the reply carries its CmnId (EngineMessenger.registerSession). */
    CmnIdWrapper queryAccountDetails(SessionRegistration request) throws Exception;

    /**
     * Takes a money-send request and answers with card info.
     */
    CardInfoResponse queryCardInfo(MoneySendRequest2 request) throws Exception;

    /** The receiver's approve/reject of a money send (ApproveMoneySendCommand). */
    SizedBuffer queryMpiDetails(UserActionRequest request) throws Exception;

    ExecutePaymentResponse executePayment(ExecutePaymentRequest request) throws Exception;

    /**
     * Takes a MoneySend start command and answers with an id holder.
     */
    IdHolder queryAccountInfo(MastercardMoneySendStartCommandRequest request) throws Exception;

    AccountBalanceResponse getAccountBalance(AccountBalanceQueryRequest request) throws Exception;

    MoneySendStartResponse startMoneySendToOwnMpi(MoneySendToOwnMpiRequest request) throws Exception;

    /**
     * Takes a card-status request and answers with a CmnId result.
     */
    CmnIdResult queryCardStatus(CardStatusRequest request) throws Exception;

    /** The receiver of the gateway's service messages (PaymentModuleImpl's callback adapter; null detaches it). */
    void addListener(PaymentMessageListener listener);

    /**
     * Requesting money from another MPI's owner (MoneySendPaymentHandler.startMoneySendRequestToMpi).
     * STAND-IN: the first commit's gateway (XmlResponseParsers) has no operation for it,
     * so it is refused.
     */
    default CmnIdWrapper startMoneySendRequestToMpi(MoneySendRequestToMpi request) throws Exception {
        // Any implementation that does not override this throws, so callers get
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("MoneySendRequestToMpi: no gateway operation in the first commit");
    }

    /**
     * A money-send approval carrying personal data (MoneySendPaymentHandler.submitUserActionWithData).
     * STAND-IN: the first commit's gateway (XmlResponseParsers) has no operation for it,
     * so it is refused.
     */
    default SizedBuffer sendUserActionWithData(UserActionWithDataRequest request) throws Exception {
        // Same rule as startMoneySendRequestToMpi: without an override, every call throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("UserActionWithDataRequest: no gateway operation in the first commit");
    }
}
