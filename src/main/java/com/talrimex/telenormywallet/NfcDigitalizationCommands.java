package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import androidx.annotation.NonNull;

public class NfcDigitalizationCommands implements NfcCommands {
    public final ConfigHolder cardIdResolver;
    public final QueryClient requestExecutor;

    public NfcDigitalizationCommands(ConfigHolder cardIdResolver, QueryClient requestExecutor) {
        this.cardIdResolver = cardIdResolver;
        this.requestExecutor = requestExecutor;
    }

    /**
     * Starts a process to digitize an NFC bank card.
     * @throws Exception Any error
     */
    @Override
    @NonNull
    public CmnId startDigitalization(BankCardDigitizationRequest request) throws Exception {
        // -1 means no card index. When one is set, the card's payment instrument replaces any
        // sender already on the request.
        if(request.getSlot() != -1) {                            // Card index is set, resolve it to the card's instrument
            request.setSender(cardIdResolver.getActiveMpiRequest(request.getSlot()));
        }
        // The response handler turns the reply into the CmnId used to track the digitization.
        return requestExecutor.execute(
                request,
                MelrebexUtils.randomUuid(false),
                "StartBankCardNfcDigitalizationCommandRequest",
                new MpiRequestXmlWriter(),
                new CmnIdResponseHandler());
    }

    /**
     * Changes the NFC lifecycle state for a card. If a card index is set on the request,
     * it is resolved to the card's payment instrument, replacing any sender already set.
     * @return The ID to track status
     */
    @Override
    @NonNull
    public CmnId changeCardLifecycle(ChangeLifecycleRequest request) throws Exception {
        if(request.getCardIndex() != -1) {                            // Card index is set, resolve it to the card's instrument
            request.setSender(cardIdResolver.getActiveMpiRequest(request.getCardIndex()));
        }
        return requestExecutor.execute(
                request,
                MelrebexUtils.randomUuid(false),
                "StartChangeNfcBankCardLifecycleCommandRequest",
                new ChangeLifecycleXmlWriter(),
                new CmnIdResponseHandler());
    }
}
