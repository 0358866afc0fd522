/*
 * Module interface whose thirteen methods all declare Exception. Four methods (approve,
 * approveWithData, reject and rejectPending) act on an existing operation named by a CmnId. Four
 * others return a new CmnId, three return fee data as an ItemListHolder, and two return rule lists
 * for a request. The MPin is passed with each call that needs one.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendPersonalData;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendMpiToBankCardReceiverInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendParticipantAddress;

import java.util.List;
import androidx.annotation.NonNull;

public interface MoneySendService {

    /**
     * Interface field, so it is implicitly public static final. It gives the module its name
     * string.
     */
    String moduleName = "MoneySendModule";
    void approve(CmnId operationId, int accountId, MPin mpin) throws Exception;
    void approveWithData(CmnId operationId, int accountId, MastercardMoneySendPersonalData senderInfo, MPin mpin) throws Exception;
    /**
     * reject takes sender data and an MPin but no account id, unlike approveWithData.
     */
    void reject(CmnId operationId, MastercardMoneySendPersonalData senderInfo, MPin mpin) throws Exception;
    void rejectPending(CmnId operationId, MPin mpin) throws Exception;

    CmnId initiate(Amount amount, String transferPurpose, MastercardMoneySendPersonalData senderInfo, MoneySendMpiToBankCardReceiverInfo bankReceiverInfo, int accountId, MPin mpin) throws Exception;
    /**
     * quote is the only CmnId-returning method that takes neither an account id nor an MPin.
     */
    CmnId quote(Amount senderAmount, String transferPurpose, MastercardMoneySendPersonalData senderInfo, MoneySendParticipantAddress shopAddress) throws Exception;
    /**
     * transfer identifies the transfer by an int transferType, as getFeeQuote does, rather than by
     * receiver info.
     */
    CmnId transfer(Amount senderAmount, String transferPurpose, MastercardMoneySendPersonalData senderInfo, int transferType, int accountId, MPin mpin) throws Exception;
    CmnId initiateToAddress(Amount senderAmount, String transferPurpose, MoneySendParticipantAddress receiverAddress, int accountId, MPin mpin) throws Exception;

    ItemListHolder getFeeQuote(Amount sendAmount, int transferType, int accountId) throws Exception;
    /**
     * The only fee method tied to an existing operation: it takes that operation's CmnId and the
     * receiver-side amount.
     */
    ItemListHolder getFeeForTransaction(CmnId operationId, Amount receiverAmount, int accountId) throws Exception;
    ItemListHolder getFeeForBankCard(Amount amount, int accountId, MoneySendMpiToBankCardReceiverInfo bankReceiverInfo) throws Exception;


    /**
     * Both rule lookups are declared NonNull, so callers get a list to iterate, never null.
     */
    @NonNull List<MpiRuleBase> getReceiverRules(MoneySendRequest request) throws Exception;
    @NonNull List<MpiRuleBase> getSenderRules(MoneySendRequest3 request) throws Exception;
}
