package com.talrimex.telenormywallet;

/**
 * Base type of the ticketing requests that AssignProductRequest extends; it adds no properties.
 */
public abstract class TicketingRequest {
}
