package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.product.messages.CallProductProviderCommand;

/**
 * Writes a CallProductProviderCommand: ProviderId, the Function to run, its Parameters (left out
 * when there are none), then the command metadata.
 */
public class CallProductProviderSerializer implements QueryClient.Serializer<CallProductProviderCommand> {
    @Override
    public String serialize(CallProductProviderCommand command) {
        XmlBuilder xml = new XmlBuilder();
        // Element order is ProviderId, Function, Parameters, then metadata. Every openTag needs
        // its closeTag.
        xml.openTag("CallProductProviderCommand")
                .openTag("ProviderId").appendEscaped(String.valueOf(command.getProviderId())).closeTag()
                .openTag("Function").appendEscaped(command.getFunction()).closeTag();
        // This writes nothing when the command has no parameters.
        ProductDetailQuerySerializer.parameters(xml, command.getParameters());
        // The metadata is added raw, not escaped, because it is already XML. The final closeTag
        // ends CallProductProviderCommand.
        xml.appendRaw(ReversalParams.commandMetaData(command.getVersion(), command.getUuid()))
                .closeTag();
        return xml.toString();
    }
}
