/*
 * Turns a rejected action event into a string of nested elements, fixed UserAction text "Rejected"
 * first, then CmnId and ProcessType, then an optional References block built with XmlBuilder.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;

import java.util.List;

public class RejectedActionSerializer implements QueryClient.Formatter<ActionEvent>
{
    @Override
    public String format(ActionEvent event)
    {
        XmlBuilder builder = new XmlBuilder();

        builder.open("UserAction")
            .text("Rejected")
            .close()
            .open("CmnId")
            .text(event.cmnId.asString())
            .close()
            .open("ProcessType")
            .text(event.processType.name())
            .close();

        List<StringKeyValue> pairs = event.references;

        // A null or empty reference list leaves out the References element entirely.
        if (pairs != null && pairs.size() > 0)
        {
            builder.open("References");

            for (StringKeyValue pair : event.references)
            {
                // Each pair becomes a Reference element holding Key and Value children, and the
                // last close ends that Reference.
                builder = builder.open("Reference").open("Key").text(pair.getKey()).close().open("Value").text(pair.getValue()).close().close();
            }

            // Closes the References element opened before the loop.
            builder = builder.close();
        }

        return builder.toString();
    }
}
