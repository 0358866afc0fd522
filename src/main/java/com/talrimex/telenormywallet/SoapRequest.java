package com.talrimex.telenormywallet;

public class SoapRequest {

    public final String name;

    public final SoapEnvelope target;

    public SoapRequest(String name, SoapEnvelope target)
    {
        // Both arguments go through MelrebexUtils checks when the object is constructed.
        this.name = MelrebexUtils.requireNotEmpty(name);
        this.target = MelrebexUtils.requireNonNullMessage(target, "The validated object is null");
    }
}
