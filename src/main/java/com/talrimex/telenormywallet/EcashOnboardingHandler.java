/*
 * Turns an XML process element into a ThinClientProcess by passing it, together with the shared
 * process parser, to the onboarding helper with the process type fixed to
 * ECASH_ONBOARDING_PROCESS_DETAILS. The two collaborators are its only state, so one instance can
 * be reused across elements.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import org.w3c.dom.Element;

/**
 * Parses a ECASH_ONBOARDING_PROCESS_DETAILS process.
 */
public class EcashOnboardingHandler implements XmlParser<ThinClientProcess> {
    public final ProcessXmlParser processParser;
    public final OnboardingHelper helper;

    public EcashOnboardingHandler(ProcessXmlParser processParser, OnboardingHelper helper) {
        this.processParser = processParser;
        this.helper = helper;
    }

    @Override
    public ThinClientProcess parse(Element element) throws Exception {
        return helper.parse(element, processParser, ThinClientProcessType.ECASH_ONBOARDING_PROCESS_DETAILS);
    }
}
