package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendPersonalData;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendMpiToBankCardReceiverInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendParticipantAddress;

import java.util.List;

public interface MoneySendService {

    /**
     * Interface fields are implicitly public static final, so this one constant is shared by every
     * implementation.
     */
    String moduleName = "MoneySendModule";
    /**
     * Creating, cancelling, updating and confirming all need an MPin. Preparing a transfer and the
     * quote calls do not.
     */
    CmnId createParticipantTransfer(Amount amount, String message, MoneySendParticipantAddress participant, int securityMode, MPin mpin) throws Exception;
    CmnId createMpiToBankCardTransfer(Amount amount, String message, MastercardMoneySendPersonalData senderInfo, MoneySendMpiToBankCardReceiverInfo receiverInfo, int securityMode, MPin mpin) throws Exception;
    CmnId createTransfer(Amount amount, String message, MastercardMoneySendPersonalData senderInfo, int securityMode, int securityModeGlnId, MPin mpin) throws Exception;

    void cancelTransfer(CmnId uid, MPin mpin) throws Exception;

    CmnId prepareParticipantTransfer(Amount amount, String message, MastercardMoneySendPersonalData senderInfo, MoneySendParticipantAddress participant) throws Exception;

    void updatePersonalData(CmnId uid, MastercardMoneySendPersonalData personalData, MPin mPin) throws Exception;
    void updateTransfer(CmnId transferUid, int transferVersion, MastercardMoneySendPersonalData senderInfo, MPin mPin) throws Exception;

    void confirmTransfer(CmnId uid, int transferVersion, MPin mpin) throws Exception;

    ItemListHolder getFeeQuote(Amount amount, int type, int version) throws Exception;
    ItemListHolder getTransferQuote(CmnId uid, Amount amount, int version) throws Exception;
    ItemListHolder getMpiQuote(Amount amount, int type, MoneySendMpiToBankCardReceiverInfo receiverInfo) throws Exception;


    /**
     * Both listing methods are declared non-null, so callers can expect an empty list rather than
     * null when nothing matches.
     */
    @NonNull List<CookieRuleBase> listTransfers(MoneySendRequest filter) throws Exception;
    @NonNull List<CookieRuleBase> listRecipients(MoneySendRequest3 filter) throws Exception;
}
