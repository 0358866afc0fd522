package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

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
    public CmnId startDigitalization(StartDigitalizationRequest request) throws Exception {
        // -1 means no card index. When one is set, the resolved CMN ID replaces any that is
        // already on the request.
        if(request.getCardIndex() != -1) {                            // Card index is set, resolve it to the CMN ID
            request.setCmnId(cardIdResolver.resolveCmnId(request.getCardIndex()));
        }
        // The response handler turns the reply into the CmnId used to track the digitization.
        return requestExecutor.execute(
                request,
                MelrebexUtils.requestOptions(false),
                "StartBankCardNfcDigitalizationCommandRequest",
                new MpiRequestXmlWriter(),
                new CmnIdResponseHandler());
    }

    /**
     * Changes the NFC lifecycle state for a card. If a card index is set on the request,
     * it is resolved to the CMN ID, replacing any CMN ID already set.
     * @return The ID to track status
     */
    @Override
    @NonNull
    public CmnId changeCardLifecycle(ChangeLifecycleRequest request) throws Exception {
        if(request.getCardIndex() != -1) {                            // Card index is set, resolve it to the CMN ID
            request.setCmnId(cardIdResolver.resolveCmnId(request.getCardIndex()));
        }
        return requestExecutor.execute(
                request,
                MelrebexUtils.requestOptions(false),
                "StartChangeNfcBankCardLifecycleCommandRequest",
                new ChangeLifecycleXmlWriter(),
                new CmnIdResponseHandler());
    }
}
