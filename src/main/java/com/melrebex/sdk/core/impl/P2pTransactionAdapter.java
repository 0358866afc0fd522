/*
 * Puts each peer-to-peer money operation behind an MPin prompt and passes it on to the P2PModule
 * taken from ServiceLocator. Each action builds a localized prompt from the amount and the
 * partner's number and asks pinProvider to verify the PIN. A pin with a hash lets the module call
 * go ahead with a fresh random UUID. A null hash counts as a cancel: the result is marked
 * cancelled and the module is not called. Every exception is turned into AppSdkException by
 * toSdkException. getPendingProcesses narrows a process list to those waiting on the current
 * wallet.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.os.Bundle;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatusCategory;
import com.melrebex.sdk.core.engine.thin.p2p.model.BaseP2pTransaction;
import com.melrebex.sdk.core.engine.thin.p2p.model.PartnerAddress;
import com.talrimex.telenormywallet.AddressRecipient;
import com.talrimex.telenormywallet.BaseSdkService;
import com.talrimex.telenormywallet.CmnIdHolder;
import com.talrimex.telenormywallet.InputUtils;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.P2PModule;
import com.talrimex.telenormywallet.P2PSendMoneyCommand;
import com.talrimex.telenormywallet.P2pActionResult;
import com.talrimex.telenormywallet.P2pStartResult;
import com.talrimex.telenormywallet.PhoneRecipient;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.Recipient;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.StartP2PReceiveMoneyCommand;
import com.talrimex.telenormywallet.TransferOrder;
import com.talrimex.telenormywallet.TransferRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class P2pTransactionAdapter extends BaseSdkService {

    public static final Logger LOGGER = Logger.forTag("Peer2PeerAdapter");

    /**
     * Shows the PIN prompt; the hash of its returned pin decides whether each operation goes
     * ahead.
     */
    public MPinManager pinProvider;

    public P2pTransactionAdapter(Context context, MPinManager pinProvider) {
        super(context);
        this.pinProvider = pinProvider;
    }

    public P2pActionResult rejectTransaction(BaseP2pTransaction p2pTransaction) throws AppSdkException {
        LOGGER.info("Reject P2P transaction");

        try {
            String mPinMessage = context.getString(R.string.app_sdk_summary_mpin_input_reject_p2p_transaction,
                            InputUtils.formatAmount(buildAmount(p2pTransaction)));

            MPin pin = pinProvider.verifyMPin(mPinMessage, new Bundle());

            // A null hash means the prompt ended without a PIN: the module is not called and the
            // result is marked cancelled.
            if (pin.getPinHash() != null) {
                ((P2PModule) ServiceLocator.get("P2PModuleImpl")).rejectP2p(p2pTransaction,
                                UUID.randomUUID(), pin);
                return new P2pActionResult();
            } else {
                return new P2pActionResult().setCancelled(true);
            }
        } catch (Exception e) {
            // Any exception, including one from the prompt or from formatting, reaches the caller
            // only as AppSdkException.
            throw toSdkException(e);
        }
    }

    /**
     * Copies the transaction's amount value and currency into an Amount2 so InputUtils can format
     * it for the prompts.
     */
    public final Amount2 buildAmount(BaseP2pTransaction p2pTransaction) {
        return new Amount2.Builder()
                .setValue(p2pTransaction.getAmount().mAmount)
                .setCurrency(p2pTransaction.getAmount().mCurrency)
                .build();
    }

    public P2pActionResult approveSendTransaction(BaseP2pTransaction p2pTransaction, RequestBuilder inBankCard) throws AppSdkException {
        LOGGER.info("Approve P2P send transaction");

        try {
            // A transaction without a receiver or partner address throws here, and the error is
            // reported through toSdkException.
            String partnerMsisdn = p2pTransaction.getMoneyReceiver().partnerAddress.getMsisdn();

            String mPinMessage = context
                    .getString(
                            R.string.app_sdk_summary_mpin_input_approve_p2p_money_send,
                            InputUtils.formatAmount(buildAmount(p2pTransaction)),
                            partnerMsisdn
                    );

            MPin pin = pinProvider.verifyMPin(mPinMessage, new Bundle());

            if (pin.getPinHash() != null) {
                ((P2PModule) ServiceLocator.get("P2PModuleImpl")).approveP2p(p2pTransaction, UUID.randomUUID(),
                                inBankCard.getAppId(), pin);
                return new P2pActionResult();
            } else {
                return new P2pActionResult().setCancelled(true);
            }
        } catch (Exception e) {
            throw toSdkException(e);
        }
    }


    public P2pActionResult approveReceiveTransaction(BaseP2pTransaction p2pTransaction, RequestBuilder inBankCard) throws AppSdkException {
        LOGGER.info("Approve P2P receive transaction");

        try {
            // Same flow as approveSendTransaction, but the prompt names the sender, and the same
            // approveP2p call follows.
            String partnerMsisdn = p2pTransaction.getMoneySender().partnerAddress.getMsisdn();

            String mPinMessage = context
                    .getString(
                            R.string.app_sdk_summary_mpin_input_approve_p2p_money_receive,
                            InputUtils.formatAmount(buildAmount(p2pTransaction)),
                            partnerMsisdn
                    );

            MPin pin = pinProvider.verifyMPin(mPinMessage, new Bundle());

            if (pin.getPinHash() != null) {
                ((P2PModule) ServiceLocator.get("P2PModuleImpl")).approveP2p(p2pTransaction, UUID.randomUUID(),
                                inBankCard.getAppId(), pin);
                return new P2pActionResult();
            } else {
                return new P2pActionResult().setCancelled(true);
            }
        } catch (Exception e) {
            throw toSdkException(e);
        }

    }

    public CmnIdHolder startMoneyReceiving(TransferRequest transferRequest) throws AppSdkException {
        LOGGER.info("Start P2P money receiving");

        try {
            String recipientMsisdn;
            // Any recipient that is not a PhoneRecipient is cast to AddressRecipient; a third type
            // throws ClassCastException, which is reported as AppSdkException.
            if(transferRequest.getRecipient() instanceof PhoneRecipient){
                recipientMsisdn = ((PhoneRecipient) transferRequest.getRecipient()).getMsisdn();
            } else {
                recipientMsisdn = ((AddressRecipient) transferRequest.getRecipient()).getAddress();
            }
            String mPinMessage = context
                    .getString(
                            R.string.app_sdk_summary_mpin_input_start_p2p_money_receive,
                            InputUtils.formatAmount(transferRequest.getPaymentItem().getAmount()),
                            recipientMsisdn
                    );

            MPin pin = pinProvider.verifyMPin(mPinMessage, new Bundle());

            if (pin.getPinHash() != null) {
                // Amount, currency, note and card come from the request. The sender address is
                // null for address recipients, because toPartnerAddress maps only phone
                // recipients.
                P2pStartResult result = ((P2PModule) ServiceLocator.get("P2PModuleImpl")).startReceive(
                                new StartP2PReceiveMoneyCommand.StartP2PReceiveMoneyCommandBuilder()
                                        .setUuid(UUID.randomUUID())
                                        .setAmount(transferRequest.getPaymentItem().getAmount().getValue())
                                        .setCurrency(transferRequest.getPaymentItem().getAmount().getCurrency())
                                        .setNote(transferRequest.getPaymentItem().getDescription())
                                        .setSenderAddress(toPartnerAddress(transferRequest.getRecipient()))
                                        .setBankCard(transferRequest.getOptions().getCardId())
                                        .setPin(pin)
                                        .build());
                // Wraps the cmnId returned by startReceive.
                return new CmnIdHolder(result.cmnId);
            } else {
                // After a cancelled prompt the holder carries no cmnId, only enabled set to true;
                // no exception is raised.
                return new CmnIdHolder().setEnabled(true);
            }
        } catch (Exception e) {
            throw toSdkException(e);
        }
    }

    public CmnIdHolder startMoneySending(TransferOrder transferOrder) throws AppSdkException {
        LOGGER.info("Start P2P money sending");

        try {
            String recipientMsisdn;
            // The recipient's number or address is used only in the prompt text; the command gets
            // its address from toPartnerAddress.
            if(transferOrder.getRecipient() instanceof PhoneRecipient){
                recipientMsisdn = ((PhoneRecipient) transferOrder.getRecipient()).getMsisdn();
            } else {
                recipientMsisdn = ((AddressRecipient) transferOrder.getRecipient()).getAddress();
            }
            String mPinMessage = context
                    .getString(
                            R.string.app_sdk_summary_mpin_input_start_p2p_money_send,
                            InputUtils.formatAmount(transferOrder.getPaymentItem().getAmount()),
                            recipientMsisdn
                    );

            MPin pin = pinProvider.verifyMPin(mPinMessage, new Bundle());

            if (pin.getPinHash() != null) {
                // The receiver address is null unless the recipient is a PhoneRecipient.
                CmnId cmnId = ((P2PModule) ServiceLocator.get("P2PModuleImpl")).startSend(
                                new P2PSendMoneyCommand.P2PSendMoneyBuilder()
                                        .setAmount(transferOrder.getPaymentItem().getAmount().getValue())
                                        .setCurrency(transferOrder.getPaymentItem().getAmount().getCurrency())
                                        .setDetails(transferOrder.getPaymentItem().getDescription())
                                        .setReceiverAddress(toPartnerAddress(transferOrder.getRecipient()))
                                        .setBankCard(transferOrder.getOptions().getCardId())
                                        .setUuid(UUID.randomUUID())
                                        .setPin(pin)
                                        .build()).cmnId;
                return new CmnIdHolder(cmnId);
            } else {
                // A cancel is reported through a holder with no cmnId and enabled set to true.
                return new CmnIdHolder().setEnabled(true);
            }
        } catch (Exception e) {
            throw toSdkException(e);
        }
    }

    // only phone recipients are mapped to a partner address
    public final PartnerAddress toPartnerAddress(Recipient recipient) {
        // Example: an AddressRecipient leaves this null, and that null becomes the command's
        // partner address.
        PartnerAddress partnerAddress = null;
        if (recipient instanceof PhoneRecipient) {
            partnerAddress = new PartnerAddress(((PhoneRecipient) recipient).getMsisdn(),
                            ((PhoneRecipient) recipient).getProviderId());
        }

        return partnerAddress;
    }

    /**
     * Returns a new list; the input list is not modified.
     */
    public List<ThinClientProcess> getPendingProcesses(List<ThinClientProcess> pendingP2pReceivedTransactions) throws AppSdkException {
        List<ThinClientProcess> awaitingP2pReceivedTransactions = filterWaitingForWallet(pendingP2pReceivedTransactions);
        return awaitingP2pReceivedTransactions;
    }

    public final List<ThinClientProcess> filterWaitingForWallet(List<ThinClientProcess> pendingProcesses) {
        List<ThinClientProcess> awaitingPendingProcesses = new ArrayList<>();
        for (ThinClientProcess thinClientProcess : pendingProcesses) {
            // Each element must be a BaseP2pTransaction; any other type throws ClassCastException,
            // which this path does not wrap.
            BaseP2pTransaction baseP2pTransaction = (BaseP2pTransaction) thinClientProcess;
            // Keeps only processes whose status category is WAITING_FOR_CURRENT_WALLET; an empty
            // input gives an empty list.
            if (baseP2pTransaction.getStatus().getCategory() == ProcessStatusCategory.WAITING_FOR_CURRENT_WALLET) {
                awaitingPendingProcesses.add(baseP2pTransaction);
            }
        }
        return awaitingPendingProcesses;
    }


}
