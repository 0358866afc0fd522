/*
 * Wraps the ParkingApi found in ServiceLocator to start, query, end and pay for parking. Each
 * method looks the API up again and builds a request, most of them with a new random UUID. Any
 * exception thrown inside its try block is turned into an AppSdkException by toSdkException.
 * payForParking first asks the MPinManager to verify the user's MPIN with a prompt that shows the
 * amount, and it reports a cancellation without calling the API when no PIN hash comes back.
 * applyInvoice decides which mailing and billing addresses go into a purchase request.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.parking.model.InvoiceType;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingCategory;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingProcess;
import com.melrebex.sdk.core.engine.thin.parking.model.Vehicle;
import com.talrimex.telenormywallet.BaseSdkService;
import com.talrimex.telenormywallet.EndParkingResponse;
import com.talrimex.telenormywallet.GeoPoint;
import com.talrimex.telenormywallet.InputUtils;
import com.talrimex.telenormywallet.ParkingApi;
import com.talrimex.telenormywallet.ParkingInfoRequest;
import com.talrimex.telenormywallet.ParkingInfoResponse;
import com.talrimex.telenormywallet.ParkingPurchaseRequest;
import com.talrimex.telenormywallet.ParkingRequestParams;
import com.talrimex.telenormywallet.ParkingResult;
import com.talrimex.telenormywallet.ParkingStopCommand;
import com.talrimex.telenormywallet.PayParkingRequest;
import com.talrimex.telenormywallet.ProcessDetailsRequest;
import com.talrimex.telenormywallet.ProcessDetailsResponse;
import com.talrimex.telenormywallet.ProcessStatusRequest;
import com.talrimex.telenormywallet.ProcessStatusResponse;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.StartParkingResponse;
import com.talrimex.telenormywallet.WalletItem;

import java.util.UUID;

public class ParkingService extends BaseSdkService {

    /**
     * Used only by payForParking, to verify the MPIN.
     */
    public MPinManager engine;

    public ParkingService(Context context, MPinManager engine) {
        super(context);
        this.engine = engine;
    }

    public StartParkingResponse startParking(String zone,
                                             Vehicle vehicle,
                                             ParkingCategory category,
                                             InvoiceType invoiceType,
                                             ParkingRequestParams invoice,
                                             WalletItem walletItem,
                                             String note) throws AppSdkException {

        // The lookup runs before the try block, so a failing lookup or cast escapes without being
        // turned into an AppSdkException.
        ParkingApi api = (ParkingApi) ServiceLocator.get(ParkingApi.KEY);
        try {
            // Zone, vehicle and category are set on the builder first, then applyInvoice adds the
            // invoice type and any addresses.
            ParkingPurchaseRequest.Builder builder = applyInvoice(new ParkingPurchaseRequest.Builder()
                    .setUuid(UUID.randomUUID())
                    .setZoneId(zone)
                    .setVehicle(vehicle)
                    .setCategory(category), invoiceType, invoice, walletItem);

            // TextUtils.isEmpty is true for null or "", so the reference is set only for a
            // non-empty note.
            if(!TextUtils.isEmpty(note))
                builder.setReference(note);

            return api.startParking(builder.build());
        } catch (Exception e) {
            throw toSdkException(e);
        }
    }

    public ParkingInfoResponse getParkingInfo(CmnId id) throws AppSdkException {
        ParkingApi api = (ParkingApi) ServiceLocator.get(ParkingApi.KEY);
        try {
            // Each info request gets a fresh random UUID.
            return api.fetchParkingInfo(new ParkingInfoRequest(UUID.randomUUID(), id));
        } catch (Exception e) {
            throw toSdkException(e);
        }
    }

    public ProcessStatusResponse getProcessStatus(GeoPoint location) throws AppSdkException {
        ParkingApi api = (ParkingApi) ServiceLocator.get(ParkingApi.KEY);
        try {
            // This request is built from the location alone, with no UUID.
            return api.fetchProcessStatus(new ProcessStatusRequest(location));
        } catch (Exception e) {
            throw toSdkException(e);
        }
    }

    public ProcessDetailsResponse getProcessDetails(String processId) throws AppSdkException {
        ParkingApi api = (ParkingApi) ServiceLocator.get(ParkingApi.KEY);
        try {
            return api.fetchProcessDetails(new ProcessDetailsRequest.Builder().setProcessId(processId).build());
        } catch (Exception e) {
            throw toSdkException(e);
        }
    }

    public ParkingResult endParking(ParkingProcess process) throws AppSdkException {
        ParkingApi api = (ParkingApi) ServiceLocator.get(ParkingApi.KEY);
        try {
            // A process without payment details fails here, inside the try block, so it comes back
            // as an AppSdkException.
            String processId = process.getPaymentDetails().getProcessId();
            EndParkingResponse result = api.endParking(new ParkingStopCommand(UUID.randomUUID(), new CmnId(processId)));
            // On success the result is never marked cancelled and carries the reference from the
            // response.
            return new ParkingResult()
                    .setCancelled(false)
                    .setReference(result.reference);
        } catch (Exception e) {
            throw toSdkException(e);
        }
    }

    public ParkingResult payForParking(ParkingProcess process, int topMinutes) throws AppSdkException {
        ParkingApi api = (ParkingApi) ServiceLocator.get(ParkingApi.KEY);
        // The amount is built outside the try block and is used only to format the MPIN prompt
        // text.
        Amount2 amount = new Amount2.Builder()
                .setValue(process.getPaymentDetails().getAmount().mAmount)
                .setCurrency(process.getPaymentDetails().getAmount().mCurrency)
                .build();

        try {
            // The prompt is the localized start-parking string filled with the formatted amount,
            // and an empty Bundle is passed along with it.
            MPin mPin = engine.verifyMPin(context.getString(R.string.app_sdk_summary_mpin_input_start_parking, InputUtils.formatAmount(amount)), new Bundle());
            // A null PIN hash means no PIN was obtained, so no request is sent and the result is
            // marked cancelled.
            if (mPin.getPinHash() != null) {
                String processId = process.getPaymentDetails().getProcessId();
                // topMinutes and the verified MPin are passed through unchanged.
                EndParkingResponse result = api.payParking(new PayParkingRequest(UUID.randomUUID(), processId, topMinutes, mPin));
                return new ParkingResult()
                        .setCancelled(false)
                        .setReference(result.reference);
            } else {
                return new ParkingResult()
                        .setCancelled( true );
            }
        } catch (Exception e) {
            throw toSdkException(e);
        }
    }

    /**
     * The invoice type is always set. Addresses are set only when the type is not None and invoice
     * data is present; otherwise the builder comes back with just the type.
     */
    public final ParkingPurchaseRequest.Builder applyInvoice(ParkingPurchaseRequest.Builder builder, InvoiceType invoiceType, ParkingRequestParams invoiceData, WalletItem walletItem){
        builder.setInvoiceType(invoiceType);
        if (invoiceType != InvoiceType.None && invoiceData != null) {
            // A supplied walletItem is kept only for Paper invoices. For example, a Paper invoice
            // with a walletItem mails to that item, while any other type, or Paper without a
            // walletItem, mails to an address copied from the invoice data.
            if (walletItem == null || invoiceType != InvoiceType.Paper) {
                // The invoice's address becomes the mailing address tag by tag (Name, ZipCode,
                // Country, City, Street, as ParkingXmlWriter writes the two).
                walletItem = WalletItem.builder()
                        .setCity(invoiceData.getCity())
                        .setCountry(invoiceData.getCountry())
                        .setName(invoiceData.getName())
                        .setStreet(invoiceData.getStreet())
                        .setZipCode(invoiceData.getZipCode())
                        .build();
            }
            builder.setMailingAddress(walletItem);
            // The billing address is always the invoice data itself, whichever mailing address was
            // chosen.
            builder.setBillingAddress(invoiceData);
        }

        return builder;
    }
}
