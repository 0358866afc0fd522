/*
 * Service exception whose service name is always "MobCom"; callers supply only the result code.
 */
package com.melrebex.sdk.core.service.mobcom;

import com.melrebex.sdk.core.service.ServiceException;

public class MobComException extends ServiceException {
    private static final long serialVersionUID = 1L;

    public MobComException(int resultCode) {
        super("MobCom", resultCode);
    }
}
