package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import org.w3c.dom.Element;

/**
 * Reads an onboarding process (eCash, SVA): the SDK keeps its common fields, state and timeout.
 */
public class OnboardingHelper {
    /**
     * No onboarding-specific fields are read here; exceptions from the generic parser propagate to
     * the caller.
     */
    public ThinClientProcess parse(Element element, ProcessXmlParser processParser, ThinClientProcessType type) throws Exception {
        return GenericThinClientProcess.parse(element, processParser, type);
    }
}
