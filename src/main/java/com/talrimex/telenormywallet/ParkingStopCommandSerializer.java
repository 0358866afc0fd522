/*
 * Serializes a parking stop command to XML: a ParkingStopCommandRequest element holding the
 * escaped CmnId, followed by raw command metadata built from the command's version and UUID.
 */
package com.talrimex.telenormywallet;

public class ParkingStopCommandSerializer implements QueryClient.Serializer<ParkingStopCommand> {
	@Override
	public String serialize(ParkingStopCommand command) {
		XmlBuilder xmlBuilder = new XmlBuilder();
		xmlBuilder.openTagWithAttribute("ParkingStopCommandRequest", "xmlns=\"http://gateway.example\"")
				.openTag("CmnId")
				.appendEscaped(command.getCmnId().asString())
				.closeTag();
		xmlBuilder.appendRaw(ReversalParams.commandMetaData(command.getVersion(), command.getUuid()));
		xmlBuilder.closeTag();
		return xmlBuilder.toString();
	}

}
