/*
 * Implements MoneySendService by forwarding each call to a MoneySendPaymentHandler, except the two
 * rule lookups, which go to the QueryClient. Every handler call first gets the handler from the
 * ServiceProvider through getService. Any exception from the provider or the handler reaches the
 * caller unchanged. Approve and reject calls submit a UserAction against an existing operation id.
 * The start calls return a new operation id, and the fee calls return an ItemListHolder.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.moneysend.UserAction;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendPersonalData;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendMpiToBankCardReceiverInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendParticipantAddress;

import java.util.List;

public class MoneySendGateway implements MoneySendService {
    public final ServiceProvider provider;
    public final ConfigHolder config;
    public final QueryClient queryClient;

    public MoneySendGateway(ServiceProvider provider, ConfigHolder config, QueryClient queryClient) {
        this.provider = provider;
        this.config = config;
        this.queryClient = queryClient;
    }

    /**
     * Asks the provider on every call instead of storing the handler, so each operation uses
     * whatever the provider returns at that moment.
     */
    public final MoneySendPaymentHandler getService() throws Exception {
        return provider.get();
    }

    @Override
    public void approve(CmnId operationId, int accountId, MPin mpin) throws Exception {
        getService().submitUserAction(operationId, UserAction.APPROVE, accountId, mpin);
    }

    @Override
    public void approveWithData(CmnId operationId, int accountId, MastercardMoneySendPersonalData senderInfo, MPin mpin) throws Exception {
        getService().submitUserActionWithData(operationId, UserAction.APPROVE, senderInfo, accountId, mpin);
    }

    /**
     * Sends -1 where the account id goes, since this method takes none. approveWithData sends the
     * caller's accountId in that position.
     */
    @Override
    public void reject(CmnId operationId, MastercardMoneySendPersonalData senderInfo, MPin mpin) throws Exception {
        getService().submitUserActionWithData(operationId, UserAction.REJECT, senderInfo, -1, mpin);
    }

    /**
     * Uses the same -1 account id as reject, but through the variant that carries no sender data.
     */
    @Override
    public void rejectPending(CmnId operationId, MPin mpin) throws Exception {
        getService().submitUserAction(operationId, UserAction.REJECT, -1, mpin);
    }

    @Override
    public CmnId initiate(Amount amount, String transferPurpose, MastercardMoneySendPersonalData senderInfo, MoneySendMpiToBankCardReceiverInfo bankReceiverInfo, int accountId, MPin mpin) throws Exception {
        return getService().startMoneySendToBankCard(amount, transferPurpose, senderInfo, bankReceiverInfo, accountId, mpin);
    }

    /**
     * Quotes a fee for a transfer to a bank card, keyed by the receiver info rather than by an
     * operation id.
     */
    @Override
    public ItemListHolder getFeeForBankCard(Amount amount, int accountId, MoneySendMpiToBankCardReceiverInfo bankReceiverInfo) throws Exception {
        return getService().queryBankCardSenderFee(amount, accountId, bankReceiverInfo);
    }

    /**
     * Quotes a fee for an operation that has already started, identified by its id and the amount
     * the receiver gets.
     */
    @Override
    public ItemListHolder getFeeForTransaction(CmnId operationId, Amount receiverAmount, int accountId) throws Exception {
        return getService().queryMpiSenderFee(operationId, receiverAmount, accountId);
    }

    /**
     * Builds a new query object and parser on each call, so calls share no parsing state. The
     * request is sent with an id from randomUuid(false) and the query name string.
     */
    @NonNullReturn
    @Override
    public List<MpiRuleBase> getSenderRules(MoneySendRequest3 request) throws Exception {
        return queryClient.query(request,
                MelrebexUtils.randomUuid(false),
                "MastercardMoneySendSenderRulesQueryRequest",
                new MoneySendSenderRulesQuery(),
                new RuleSetParser2());
    }

    /**
     * Follows the same path as getSenderRules with the receiver query name and query object. It
     * takes a MoneySendRequest, where the sender variant takes a MoneySendRequest3.
     */
    @NonNullReturn
    @Override
    public List<MpiRuleBase> getReceiverRules(MoneySendRequest request) throws Exception {
        return queryClient.query(request,
                MelrebexUtils.randomUuid(false),
                "MastercardMoneySendReceiverRulesQueryRequest",
                new MoneySendReceiverRulesQuery(),
                new RuleSetParser2());
    }

    /**
     * Quotes a fee by transfer type and account, before any operation id exists.
     */
    @Override
    public ItemListHolder getFeeQuote(Amount sendAmount, int transferType, int accountId) throws Exception {
        return getService().queryOwnMpiSenderFee(sendAmount, transferType, accountId);
    }

    /**
     * Unlike the other start calls, this one passes neither an account id nor an MPin to the
     * handler.
     */
    @Override
    public CmnId quote(Amount senderAmount, String transferPurpose, MastercardMoneySendPersonalData senderInfo, MoneySendParticipantAddress shopAddress) throws Exception {
        return getService().startMoneySendToMpi(senderAmount, transferPurpose, senderInfo, shopAddress);
    }

    /**
     * Passes transferType through unchanged, the same value getFeeQuote takes.
     */
    @Override
    public CmnId transfer(Amount senderAmount, String transferPurpose, MastercardMoneySendPersonalData senderInfo, int transferType, int accountId, MPin mpin) throws Exception {
        return getService().startMoneySendToOwnMpi(senderAmount, transferPurpose, senderInfo, transferType, accountId, mpin);
    }

    @Override
    public CmnId initiateToAddress(Amount senderAmount, String transferPurpose, MoneySendParticipantAddress receiverAddress, int accountId, MPin mpin) throws Exception {
        return getService().startMoneySendRequestToMpi(senderAmount, transferPurpose, receiverAddress, accountId, mpin);
    }
}
