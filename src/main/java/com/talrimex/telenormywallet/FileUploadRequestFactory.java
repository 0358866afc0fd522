/*
 * Builds an UploadFile service request whose XML body carries the content type and the Base64 file
 * text, with a fresh random UUID each time.
 */
package com.talrimex.telenormywallet;

import android.util.Base64;

import java.util.UUID;

public class FileUploadRequestFactory {
	public static String toBase64(byte[] fileData) {
		// Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
		return Base64.encodeToString(fileData, 0);
	}

	public ServiceRequest createUploadRequest(String contentType, byte[] fileData) {
		XmlBuilder xml = new XmlBuilder();
		String base64File = toBase64(fileData);
		xml.openTagWithAttribute("RequestBase", "xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" i:type=\"FileRequest\"")
				.openTag("ContentType").appendEscaped(contentType).closeTag()
				.openTag("BinaryContent").appendEscaped(base64File).closeTag()
				.closeTag();

		return new ServiceRequest("UploadFile", xml.toString(), UUID.randomUUID().toString());
	}
}
