/*
 * Builds the receive-sender transaction from the common fields filled by parseTransaction, then
 * resolves both participants to local MPI numbers with MoneySendToOwnMpiHandler.findMpiId.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendReceiverInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendSenderInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.mpitompi.MastercardMoneySendMpiToMpiReceiveSender;

import org.w3c.dom.Element;

/**
 * Parses the sender's side of a money request between payment instruments.
 */
public class MpiToMpiReceiveSenderHandler implements XmlParser<MastercardMoneySendMpiToMpiReceiveSender> {
    public final ProcessXmlParser processParser;
    public final ConfigHolder configHolder;

    public MpiToMpiReceiveSenderHandler(ProcessXmlParser processParser, ConfigHolder configHolder) {
        this.processParser = processParser;
        this.configHolder = configHolder;
    }

    @Override
    public MastercardMoneySendMpiToMpiReceiveSender parse(Element element) throws Exception {
        MastercardMoneySendMpiToMpiReceiveSender.Builder builder = MastercardMoneySendMpiToMpiReceiveSender.builder();
        // The shared process fields, amounts and dates are filled first on the same builder.
        MoneySendToOwnMpiHandler.parseTransaction(element, processParser, builder);
        // Each id is resolved on its own and is null when that participant has no Mpi element or
        // its name is not found in the ConfigHolder. The first two arguments of each info are
        // null.
        return builder.setSenderInfo(new MastercardMoneySendSenderInfo(null, null, MoneySendToOwnMpiHandler.findMpiId(element, "MoneySender", configHolder)))
                .setReceiverInfo(new MastercardMoneySendReceiverInfo(null, null, MoneySendToOwnMpiHandler.findMpiId(element, "MoneyReceiver", configHolder)))
                .build();
    }
}
