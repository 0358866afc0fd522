/*
 * Checks that CardType.fromCardNumber gives a type id from a number, typed with or without spaces.
 * It also checks that serialize followed by parse keeps the type id and sets the provider name to
 * "ProviderOther". A null stored value parses to type 8 with no provider name.
 */
package com.melrebex.app.mpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CardTypeTest {

    @Test
    public void typeComesFromTheNumbersIssuerAndSurvivesSerializing() {
        assertEquals(0, CardType.fromCardNumber("4111 1111 1111 1111").typeId);
        assertEquals(1, CardType.fromCardNumber("5500000000000004").typeId);
        assertEquals(2, CardType.fromCardNumber("378282246310005").typeId);
        assertEquals(9, CardType.fromCardNumber("6759649826438453").typeId);

        CardType parsed = CardType.parse(CardType.fromCardNumber("378282246310005").serialize());
        assertEquals("ProviderOther", parsed.providerName);
        assertEquals(2, parsed.typeId);
    }

    @Test
    public void aCardWithoutStoredTypeIsOther() {
        CardType type = CardType.parse(null);
        assertNull(type.providerName);
        assertEquals(8, type.typeId);
    }
}
