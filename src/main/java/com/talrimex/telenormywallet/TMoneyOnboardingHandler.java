/*
 * Parses a Process element through the static GenericThinClientProcess.parse, using the stored
 * processParser and the T_MONEY_ONBOARDING type. There is no helper object here, and exceptions
 * propagate unchanged.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import org.w3c.dom.Element;

/**
 * Parses a T_MONEY_ONBOARDING process.
 */
public class TMoneyOnboardingHandler implements XmlParser<ThinClientProcess> {
    public final ProcessXmlParser processParser;

    public TMoneyOnboardingHandler(ProcessXmlParser processParser) {
        this.processParser = processParser;
    }

    @Override
    public ThinClientProcess parse(Element element) throws Exception {
        return GenericThinClientProcess.parse(element, processParser, ThinClientProcessType.T_MONEY_ONBOARDING);
    }
}
