/*
 * ORMLite table mapping for a payment instrument record. The record holds its type, state, card
 * details and several authentication-related strings. Each column name comes from a string
 * constant, so the annotations and any query code can use the same names. toString prints every
 * field so a record can be inspected in logs.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Arrays;

@DatabaseTable(tableName = PaymentMpi.TABLE_NAME)
public class PaymentMpi {

    /**
     * The database assigns this id on insert, and ORMLite writes it back to the object.
     */
    @DatabaseField(columnName = ID, generatedId = true)
    public int id;

    /**
     * Must be set before a row is created, because the column rejects null; ORMLite stores the
     * enum by name.
     */
    @DatabaseField(columnName = TYPE, canBeNull = false)
    public Mpi.Type type;

    @DatabaseField(columnName = STATE, canBeNull = false)
    public String state;

    @DatabaseField(columnName = OPERATION, canBeNull = true)
    public String operation;

    @DatabaseField(columnName = IS_DIRTY, canBeNull = false)
    public boolean isDirty;

    @DatabaseField(columnName = CORRELATION_ID, canBeNull = true)
    public String correlationId;

    @DatabaseField(columnName = DISPLAY_NAME)
    public String displayName;

    /**
     * No two rows may share a piName, and the index also serves lookups by this column.
     */
    @DatabaseField(columnName = PI_NAME, unique = true, uniqueIndex = true)
    public String piName;

    @DatabaseField(columnName = CARD_TYPE)
    public String cardType;

    @DatabaseField(columnName = CURRENCY)
    public String currency;

    @DatabaseField(columnName = EXPIRY_DATE)
    public String expiryDate;

    /**
     * Stored as a raw byte blob; the explicit dataType tells ORMLite to save the array's bytes
     * directly.
     */
    @DatabaseField(columnName = FUNCTION_MASK, dataType = DataType.BYTE_ARRAY)
    public byte[] functionMask;

    @DatabaseField(columnName = LAST_FOUR_DIGITS)
    public String lastFourDigits;

    @DatabaseField(columnName = PI_CLIENT_CODE, dataType = DataType.BYTE_ARRAY)
    public byte[] piClientCode;

    /**
     * Rows without a value get UNKNOWN, and a stored name that matches no AuthType constant also
     * reads back as UNKNOWN instead of failing.
     */
    @DatabaseField(columnName = AUTH_TYPE, defaultValue = "UNKNOWN", unknownEnumName = "UNKNOWN", canBeNull = false)
    public BankCard.AuthType authType;

    @DatabaseField(columnName = AUTH_PENDING)
    public boolean authPending;

    @DatabaseField(columnName = ACS_URL)
    public String acsUrl;

    @DatabaseField(columnName = PA_REQ)
    public String paReq;

    @DatabaseField(columnName = XID)
    public String xid;

    @DatabaseField(columnName = TERM_URL)
    public String termUrl;

    /**
     * Boxed Integer, so the column can hold null when no result code has been set.
     */
    @DatabaseField(columnName = RESULT_CODE)
    public Integer resultCode;

    @DatabaseField(columnName = WEB_PAGE, canBeNull = true)
    public String webPage;

    /**
     * The list is Java-serialized into a single column, which needs a field type that is
     * Serializable, as ArrayList is.
     */
    @DatabaseField(columnName = COOKIE_LIST, canBeNull = true, dataType = DataType.SERIALIZABLE)
    public ArrayList<String> cookieList;

    /**
     * These must be compile-time constants to appear in the annotations. Changing a value renames
     * the column that existing databases expect.
     */
    public static final String TABLE_NAME = "paymentMpi";
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String STATE = "state";
    public static final String OPERATION = "operation";
    public static final String IS_DIRTY = "isDirty";
    public static final String CORRELATION_ID = "correlationId";
    public static final String DISPLAY_NAME = "displayName";
    public static final String PI_NAME = "piName";
    public static final String CARD_TYPE = "cardType";
    public static final String CURRENCY = "currency";
    public static final String EXPIRY_DATE = "expiryDate";
    public static final String FUNCTION_MASK = "functionMask";
    public static final String LAST_FOUR_DIGITS = "lastFourDigits";
    public static final String PI_CLIENT_CODE = "piClientCode";
    public static final String AUTH_TYPE = "authType";
    public static final String AUTH_PENDING = "authPending";
    public static final String ACS_URL = "acsUrl";
    public static final String PA_REQ = "paReq";
    public static final String XID = "xid";
    public static final String TERM_URL = "termUrl";
    public static final String RESULT_CODE = "resultCode";
    public static final String WEB_PAGE = "webPage";
    public static final String COOKIE_LIST = "cookieList";

    @Override
    public String toString() {
        // Byte arrays go through Arrays.toString so their contents print, not their identity.
        return "MpiDto{" +
                "id=" + id +
                ", type=" + type +
                ", state='" + state + '\'' +
                ", operation='" + operation + '\'' +
                ", isDirty=" + isDirty +
                ", correlationId='" + correlationId + '\'' +
                ", displayName='" + displayName + '\'' +
                ", piName='" + piName + '\'' +
                ", cardType='" + cardType + '\'' +
                ", currency='" + currency + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", functionMask=" + Arrays.toString(functionMask) +
                ", lastFourDigits='" + lastFourDigits + '\'' +
                ", piClientCode=" + Arrays.toString(piClientCode) +
                ", authType=" + authType +
                ", authPending=" + authPending +
                ", acsUrl='" + acsUrl + '\'' +
                ", paReq='" + paReq + '\'' +
                ", xid='" + xid + '\'' +
                ", termUrl='" + termUrl + '\'' +
                ", resultCode=" + resultCode +
                ", webPage='" + webPage + '\'' +
                ", cookieList=" + cookieList +
                '}';
    }
}
