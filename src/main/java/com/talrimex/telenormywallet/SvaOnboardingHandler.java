/*
 * Turns a Process element into a ThinClientProcess of type SVA_ONBOARDING. It hands the element
 * and processParser to the helper, which does the parsing; any exception from it propagates to the
 * caller of parse.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import org.w3c.dom.Element;

/**
 * Parses a SVA_ONBOARDING process.
 */
public class SvaOnboardingHandler implements XmlParser<ThinClientProcess> {
    public final ProcessXmlParser processParser;
    public final OnboardingHelper helper;

    public SvaOnboardingHandler(ProcessXmlParser processParser, OnboardingHelper helper) {
        this.processParser = processParser;
        this.helper = helper;
    }

    @Override
    public ThinClientProcess parse(Element element) throws Exception {
        return helper.parse(element, processParser, ThinClientProcessType.SVA_ONBOARDING);
    }
}
