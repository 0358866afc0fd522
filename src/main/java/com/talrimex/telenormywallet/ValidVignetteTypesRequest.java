package com.talrimex.telenormywallet;

import java.util.Date;

/**
 * NMFR gateway GetValidVignetteTypes: the vignette types that can be bought from a start date.
 */
public class ValidVignetteTypesRequest {

    public final Date validityStart;

    /**
     * The date is not checked for null and is held as passed, not copied.
     */
    public ValidVignetteTypesRequest(Date validityStart) {
        this.validityStart = validityStart;
    }
}
