package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

import org.w3c.dom.Element;

/**
 * Sends the payment platform's queries and commands through the CPC forwarder (CorePackage:
 * `new QueryClient(cpcMessageForwarder)`): the request is written to XML by its serializer, sent
 * synchronously under its message type, and the reply element is read by its parser.
 */
public class QueryClient {

    /** Reads a reply element. */
    public interface ElementParser<T> {
        T parse(Element element) throws Exception;
    }

    /** The same role as ElementParser, under the name some parsers implement. */
    public interface Parser<T> extends ElementParser<T> {
    }

    /** The same role as ElementParser, under the name some parsers implement. */
    public interface ResponseParser<T> extends ElementParser<T> {
    }

    /** Writes a request's XML body. */
    public interface Serializer<T> {
        String serialize(T value);
    }

    /** The same role as Serializer, written as format(T) by its implementers. */
    public interface Formatter<T> extends Serializer<T> {
        /**
         * Implementers write format only; serialize forwards to it.
         */
        String format(T value);

        @Override
        default String serialize(T value) {
            return format(value);
        }
    }

    public final SoapMessageBuilder forwarder;

    public QueryClient(SoapMessageBuilder forwarder) {
        this.forwarder = forwarder;
    }

    /**
     * Sends synchronously, so the calling thread blocks until the reply arrives; do not call on
     * the main thread.
     */
    public <Q, R> R execute(Q request, String correlationId, String messageType, Serializer<? super Q> serializer,
            ElementParser<R> parser) throws Exception {
        Element reply = forwarder.buildQueryRequest(messageType, serializer.serialize(request), correlationId);
        return parser.parse(reply);
    }

    /** As execute, but the request is signed with the MPIN given as its context. */
    public <Q, R> R executeWithContext(Q request, MPin context, String correlationId, String messageType,
            Serializer<? super Q> serializer, ElementParser<R> parser) throws Exception {
        Element reply = forwarder.buildSecuredRequest(messageType, serializer.serialize(request), context, correlationId);
        return parser.parse(reply);
    }

    /**
     * Same as execute, under the name query callers use.
     */
    public <Q, R> R query(Q request, String correlationId, String messageType, Serializer<? super Q> serializer,
            ElementParser<R> parser) throws Exception {
        return execute(request, correlationId, messageType, serializer, parser);
    }
}
