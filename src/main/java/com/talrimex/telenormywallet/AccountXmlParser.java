/*
 * Turns a DOM element holding account data into address entries, a profile and a list of key/value
 * properties. Each top-level parser finds its container tag among all descendants and returns null
 * when that tag is absent or has no child nodes. Each record is read from its first Meta and Data
 * descendants, and every text and id read goes through the shared reader field.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AccountXmlParser {
    /**
     * Shared static helper through which every parse method reads a named child's text or id.
     */
    public static final XmlElements.XmlHelper reader = XmlElements.DEFAULT_LOOKUP;

    public static List<AddressEntry> parseAddresses(Element element) throws XmlException {
        NodeList elementsByTagName = element.getElementsByTagName("AddressList");
        // Null, not an empty list, comes back when there is no AddressList or it has no child
        // nodes; an AddressList holding only whitespace text does have children, so it yields an
        // empty list instead.
        if (elementsByTagName == null || elementsByTagName.getLength() == 0 || !elementsByTagName.item(0).hasChildNodes()) {
            return null;
        }
        ArrayList<AddressEntry> arrayList = new ArrayList<>();
        // getElementsByTagName searches all descendants in document order, so AddressData elements
        // at any depth under the first AddressList are each parsed.
        NodeList addressNodes = ((Element) elementsByTagName.item(0)).getElementsByTagName("AddressData");
        for (int i = 0; i < addressNodes.getLength(); i++) {
            Element addressData = (Element) addressNodes.item(i);
            Element meta = (Element) addressData.getElementsByTagName("Meta").item(0);
            Element data = (Element) addressData.getElementsByTagName("Data").item(0);
            // The same Data element goes to all three sub-parsers, and each of them leaves its
            // field null when its own tag is missing.
            arrayList.add(new AddressEntry.Builder().setId(reader.getChildUuid(meta, "Id")).setAddress(parseAddress(data)).setCompany(parseCompany(data)).setPerson(parsePerson(data)).setMemo(reader.getChildText(data, "Memo")).setPhoneNumber(reader.getChildText(data, "PhoneNumber")).build());
        }
        return arrayList;
    }

    /**
     * Reads the first Company descendant at any depth below the given element, or returns null if
     * there is none; parsePerson and parseAddress follow the same pattern.
     */
    public static CompanyInfo parseCompany(Element element) {
        NodeList elementsByTagName = element.getElementsByTagName("Company");
        if (elementsByTagName == null || elementsByTagName.getLength() == 0) {
            return null;
        }
        Element company = (Element) elementsByTagName.item(0);
        return CompanyInfo.builder().setCompanyName(reader.getChildText(company, "CompanyName")).setVat(reader.getChildText(company, "Vat")).build();
    }

    public static PersonName parsePerson(Element element) {
        NodeList elementsByTagName = element.getElementsByTagName("Person");
        if (elementsByTagName == null || elementsByTagName.getLength() == 0) {
            return null;
        }
        Element person = (Element) elementsByTagName.item(0);
        return PersonName.builder().setFirstName(reader.getChildText(person, "FirstName")).setMiddleInitial(reader.getChildText(person, "MiddleInitial")).setLastName(reader.getChildText(person, "LastName")).build();
    }

    public static PostalAddress parseAddress(Element element) {
        NodeList elementsByTagName = element.getElementsByTagName("Address");
        if (elementsByTagName == null || elementsByTagName.getLength() == 0) {
            return null;
        }
        Element address = (Element) elementsByTagName.item(0);
        return PostalAddress.builder().setCity(reader.getChildText(address, "City")).setCountry(reader.getChildText(address, "Country")).setCountrySubdivision(reader.getChildText(address, "CountrySubdivision")).setStreet(reader.getChildText(address, "Street")).setZipCode(reader.getChildText(address, "ZipCode")).build();
    }

    public static Profile parseProfile(Element element) throws XmlException {
        NodeList elementsByTagName = element.getElementsByTagName("ProfileData");
        if (elementsByTagName == null || elementsByTagName.getLength() == 0 || !elementsByTagName.item(0).hasChildNodes()) {
            return null;
        }
        // Only the first ProfileData is used: its Id comes from Meta and its Email from Data.
        Element meta = (Element) ((Element) elementsByTagName.item(0)).getElementsByTagName("Meta").item(0);
        Element data = (Element) ((Element) elementsByTagName.item(0)).getElementsByTagName("Data").item(0);
        return Profile.builder().setId(reader.getChildUuid(meta, "Id")).setEmail(reader.getChildText(data, "Email")).build();
    }

    public static List<StringKeyValue> parseProperties(Element element) {
        NodeList elementsByTagName = element.getElementsByTagName("PropertyList");
        if (elementsByTagName == null || elementsByTagName.getLength() == 0 || !elementsByTagName.item(0).hasChildNodes()) {
            return null;
        }
        ArrayList<StringKeyValue> arrayList = new ArrayList<>();
        NodeList propertyNodes = ((Element) elementsByTagName.item(0)).getElementsByTagName("PropertyData");
        for (int i = 0; i < propertyNodes.getLength(); i++) {
            Element propertyData = (Element) propertyNodes.item(i);
            // Each PropertyData becomes one pair of its Type and Value text; repeated Types stay
            // as separate entries in document order.
            arrayList.add(new StringKeyValue(reader.getChildText(propertyData, "Type"), reader.getChildText(propertyData, "Value")));
        }
        return arrayList;
    }
}
