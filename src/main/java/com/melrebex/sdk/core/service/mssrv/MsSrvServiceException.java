/*
 * Service exception tagged "MsSrv", so a fixed code of 1109 gives the message "MsSrv 1109".
 */
package com.melrebex.sdk.core.service.mssrv;

import com.melrebex.sdk.core.service.ServiceException;

public class MsSrvServiceException extends ServiceException {
    private static final long serialVersionUID = 1L;

    public MsSrvServiceException(int resultCode) {
        super("MsSrv", resultCode);
    }
}
