/*
 * Converts bank-card data between an 11-field byte record and PaymentMpi/PaymentSingle objects,
 * and builds a BankCard from a PaymentMpi. decodeFields splits the bytes with FieldReader and
 * copies fields by position. encode writes the same positions in the same order through
 * FieldWriter. The auth type travels as a string and is mapped by parseAuthType and
 * authTypeToString. createMpi goes through createBankCard to populateBankCard, which sets the base
 * fields through populateMpi and then the card fields.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;

public class BankCardMpiDataCodec extends BaseMpiCodec {

    public static final String UNKNOWN_AUTH_TYPE = "Unknown";
    public static final String BASIC_AUTH_TYPE = "Basic";
    public static final String THREE_D_SECURE_AUTH_TYPE = "3dSecure";

    @Override
    public void decodeFields(PaymentMpi paymentMpi, PaymentSingle paymentSingle, byte[]
            bytes) {
        FieldReader fieldReader = new FieldReader(bytes);
        String[] fields = fieldReader.getParts();
        // Index 10 is the highest position read, so a record with fewer than 11 parts would
        // overrun the array. Positions 3 and 9 are never read.
        if (fields.length < 11) {
            throw new IllegalArgumentException("Not enough data");
        }
        paymentMpi.type = (Mpi.Type.BANK_CARD);
        paymentMpi.piName = (FieldReader.identity(fields[0]));
        paymentMpi.displayName = (FieldReader.identity(fields[1]));
        paymentSingle.mpId = (FieldReader.identity(fields[2]));
        paymentMpi.piClientCode = (FieldReader.decodeBase64(fields[4]));
        paymentMpi.expiryDate = (FieldReader.identity(fields[5]));
        paymentMpi.lastFourDigits = (FieldReader.identity(fields[6]));
        paymentMpi.cardType = (FieldReader.identity(fields[7]));
        paymentMpi.functionMask = (FieldReader.decodeBase64(fields[8]));
        paymentMpi.authType = (parseAuthType(FieldReader.identity(fields[10])));
    }

    @Override
    public byte[] encode(PaymentMpi paymentMpi, PaymentSingle paymentSingle) {
        // The 3-D Secure challenge data that populateBankCard attaches while auth is pending has
        // no slot in this record. Exporting is therefore refused until authPending is cleared.
        if (paymentMpi.authPending) {
            throw new IllegalStateException("Auth pending, cannot export");
        }
        FieldWriter fieldWriter = new FieldWriter();
        // The write order must match the positions that decodeFields reads. The two
        // writeBytes(null) calls fill positions 3 and 9, so the fields after them stay aligned
        // when the record is decoded.
        return fieldWriter.writeString(paymentMpi.piName)
                .writeSanitized(paymentMpi.displayName)
                .writeString(paymentSingle.mpId)
                .writeBytes(null)
                .writeBytes(paymentMpi.piClientCode)
                .writeString(paymentMpi.expiryDate)
                .writeString(paymentMpi.lastFourDigits)
                .writeSanitized(paymentMpi.cardType)
                .writeBytes(paymentMpi.functionMask)
                .writeBytes(null)
                .writeString(authTypeToString(paymentMpi.authType))
                .toBytes();
    }

    @Override
    public Mpi createMpi(PaymentMpi paymentMpi) {
        return createBankCard(paymentMpi);
    }

    /**
     * Matching is exact and case-sensitive. Only "Basic" and "3dSecure" map to known types; null,
     * "Unknown", "basic" or any other text yields UNKNOWN.
     */
    public final BankCard.AuthType parseAuthType(String str) {
        BankCard.AuthType authType = BankCard.AuthType.UNKNOWN;
        if (str != null) {
            if (str.equals(BASIC_AUTH_TYPE)) {
                authType = BankCard.AuthType.BASIC;
            } else if (str.equals(THREE_D_SECURE_AUTH_TYPE)) {
                authType = BankCard.AuthType.THREE_D_SECURE;
            }
        }
        return authType;
    }

    /**
     * This is the inverse of parseAuthType, so each known type survives an encode/decode round
     * trip. A null argument makes the switch throw NullPointerException. The default branch only
     * runs for an enum constant not listed here.
     */
    public final String authTypeToString(BankCard.AuthType authType) {
        switch (authType) {
            case UNKNOWN:
                return UNKNOWN_AUTH_TYPE;
            case BASIC:
                return BASIC_AUTH_TYPE;
            case THREE_D_SECURE:
                return THREE_D_SECURE_AUTH_TYPE;
            default:
                throw new IllegalArgumentException("Unknown auth type " + authType);
        }
    }

    public void populateBankCard(BankCard.BankCardBuilder builder, PaymentMpi paymentMpi) {
        // Base fields are applied first, so the card-specific setters below take precedence for
        // any property both steps set.
        super.populateMpi(builder, paymentMpi);
        builder.setDisplayName(paymentMpi.displayName);
        builder.setPiName2(paymentMpi.piName);
        builder.setCardType(paymentMpi.cardType);
        builder.setCurrency(paymentMpi.currency);
        builder.setExpiryDate(paymentMpi.expiryDate);
        builder.setLastFourDigits(paymentMpi.lastFourDigits);
        builder.setAuthType(paymentMpi.authType);

        // The challenge data is attached only while auth is still pending and the type is
        // THREE_D_SECURE. In every other case the builder gets no 3-D Secure data.
        if (paymentMpi.authPending && BankCard.AuthType.THREE_D_SECURE.equals(paymentMpi.authType)) {
            AuthData authData = new AuthData.Builder()
                    .setAcsUrl(paymentMpi.acsUrl)
                    .setPaReq(paymentMpi.paReq)
                    .setXid(paymentMpi.xid)
                    .setTermUrl(paymentMpi.termUrl)
                    .setWebPage(paymentMpi.webPage)
                    .setCookieList(paymentMpi.cookieList)
                    .build();
            builder.setThreeDSecure(authData);
        }

        // The constant is on the left, so a null operation simply skips this override instead of
        // throwing.
        if ("OP_DELETE_CONFIRM_SENDING".equals(paymentMpi.operation)) {
            builder.setPiName("STATE_DELETE_SENT");
        }

        builder.setCardId(paymentMpi.resultCode);
    }

    public BankCard createBankCard(PaymentMpi paymentMpi) {
        BankCard.BankCardBuilder builder = new BankCard.BankCardBuilder();
        populateBankCard(builder, paymentMpi);
        return builder.buildCard();
    }
}
