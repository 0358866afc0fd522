package com.talrimex.telenormywallet;

/**
 * The other party of a P2P transfer: a phone number (PhoneRecipient) or an address
 * (AddressRecipient).
 */
public abstract class Recipient {
}
