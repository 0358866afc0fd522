/*
 * Thin facade over ParkingService that forwards each parking call with its arguments unchanged and
 * lets AppSdkException propagate. The service is built once from the context and the dispatcher of
 * the AppSdkImpl passed in, so every call goes through that dispatcher.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.parking.model.InvoiceType;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingCategory;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingProcess;
import com.melrebex.sdk.core.engine.thin.parking.model.Vehicle;
import com.melrebex.sdk.core.impl.ParkingService;
import com.melrebex.sdk.core.impl.AppSdkImpl;

public class ParkingClient {

    public final ParkingService parkingSdk;

    public ParkingClient(Context context, AppSdkImpl transactionManager) {
        // Only the dispatcher is taken from transactionManager. The AppSdkImpl itself is not
        // stored.
        parkingSdk = new ParkingService(context, transactionManager.dispatcher);
    }

    /**
     * All seven arguments pass to ParkingService.startParking in the same order. mailingAddress
     * and requestParams go to the service as given.
     */
    public StartParkingResponse startParking(String nmfrId, Vehicle vehicle, ParkingCategory category,
                                           InvoiceType invoiceType, ParkingRequestParams requestParams,
                                           WalletItem mailingAddress, String zoneName) throws AppSdkException {
        return parkingSdk.startParking(nmfrId, vehicle, category, invoiceType, requestParams, mailingAddress, zoneName);
    }

    public ParkingInfoResponse getParkingDetails(CmnId parkingId) throws AppSdkException {
        return parkingSdk.getParkingInfo(parkingId);
    }

    /**
     * Despite the method name, this forwards to getProcessStatus for the given position.
     */
    public ProcessStatusResponse fetchParkingSession(GeoPoint geoPoint) throws AppSdkException {
        return parkingSdk.getProcessStatus(geoPoint);
    }

    /**
     * The receipt is fetched as the process details for the given nmfrId.
     */
    public ProcessDetailsResponse getReceipt(String nmfrId) throws AppSdkException {
        return parkingSdk.getProcessDetails(nmfrId);
    }

    /**
     * Ends the parking session through endParking.
     */
    public ParkingResult endParking(ParkingProcess request) throws AppSdkException {
        return parkingSdk.endParking(request);
    }

    /**
     * Forwards to payForParking. The timeout is passed through untouched, in whatever unit
     * ParkingService expects.
     */
    public ParkingResult processParkingAttempt(ParkingProcess request, int timeout) throws AppSdkException {
        return parkingSdk.payForParking(request, timeout);
    }
}
