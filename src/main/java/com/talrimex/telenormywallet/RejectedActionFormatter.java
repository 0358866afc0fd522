/*
 * Formats a user action request as an XML fragment that marks the action Rejected and carries its
 * escaped CmnId.
 */
package com.talrimex.telenormywallet;

public class RejectedActionFormatter implements QueryClient.Formatter<UserActionRequest> {
    @Override
    public String format(UserActionRequest value) {
        return new XmlBuilder().openTag("UserAction").appendEscaped("Rejected").closeTag().openTag("CmnId").appendEscaped(value.cmnId.asString()).closeTag().toString();
    }
}
