/*
 * Writes a PropertyListQuery as XML: a PropertyListQuery element with one Type child holding the
 * query's type. Any other Query subtype fails the cast with ClassCastException.
 */
package com.talrimex.telenormywallet;

public class PropertyListQuerySerializer implements QueryCodec.Serializer {

        @Override
        public String serialize(Query query) {
                PropertyListQuery q = (PropertyListQuery) query;

                XmlBuilder result = new XmlBuilder().startElement("PropertyListQuery");
                result.addElement("Type", q.type);
                result.endElement();

                return result.toString();
        }
}
