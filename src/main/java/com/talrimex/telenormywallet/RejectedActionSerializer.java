package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;

import java.util.List;

/**
 * Serializes a rejected action as XML elements UserAction, CmnId and ProcessType, then a
 * References block with one Key and Value pair per entry.
 */
public class RejectedActionSerializer implements Formatters.Formatter<ActionEvent>
{
    @Override
    public String format(ActionEvent event)
    {
        XmlBuilder builder = new XmlBuilder();

        builder.openElement("UserAction")
            .text("Rejected")
            .closeElement()
            .openElement("CmnId")
            .text(event.cmnId.asString())
            .closeElement()
            .openElement("ProcessType")
            .text(event.processType.name())
            .closeElement();

        List<StringKeyValue> pairs = event.references;

        // A null or empty reference list writes no References element at all, rather than an empty
        // one.
        if (pairs != null && pairs.size() > 0)
        {
            builder.openElement("References");

            for (StringKeyValue pair : event.references)
            {
                builder = builder.openElement("Reference").openElement("Key").text(pair.getKey()).closeElement().openElement("Value").text(pair.getValue()).closeElement().closeElement();
            }

            // Closes References; each Reference already closed its own Key, Value and itself
            // inside the loop.
            builder = builder.closeElement();
        }

        return builder.toString();
    }
}
