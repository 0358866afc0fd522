/*
 * Service exception tagged "ParkingGw"; the caller supplies the result code, which also appears in
 * the message.
 */
package com.melrebex.sdk.core.service.parkinggw;

import com.melrebex.sdk.core.service.ServiceException;

public class ParkingGwServiceException extends ServiceException {

    private static final long serialVersionUID = 1L;

    public ParkingGwServiceException(int resultCode) {
        super("ParkingGw", resultCode);
    }

}
