/*
 * Turns a MoneySend transaction and its status into display values. Sender and receiver info are
 * found by testing the transaction's concrete type, and the MPI id helpers build on those lookups.
 * Status and transaction type map to drawable and string resource ids, and the format methods join
 * names, phone numbers and masked card numbers into multi-line text. All methods are static and
 * keep no state. An unknown transaction type gives null info or the "sent" type text.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatusCategory;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendMpiToBankCardTransaction;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendOwnMpiToOwnMpiTransaction;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendPersonalData;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendReceiverInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendSenderInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendTransaction;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendParticipantAddress;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MsisdnAddress;
import com.melrebex.sdk.core.engine.thin.moneysend.model.mpitompi.MastercardMoneySendMpiToMpiReceiveReceiver;
import com.melrebex.sdk.core.engine.thin.moneysend.model.mpitompi.MastercardMoneySendMpiToMpiReceiveSender;
import com.melrebex.sdk.core.engine.thin.moneysend.model.mpitompi.MastercardMoneySendMpiToMpiSendReceiver;
import com.melrebex.sdk.core.engine.thin.moneysend.model.mpitompi.MastercardMoneySendMpiToMpiSendSender;

/**
 * Texts and icons of a MasterCard MoneySend transaction for SendMoneyDetailsFragment.
 */
public class MoneySendFormatter {

    /**
     * Tests six concrete types in turn, each of which carries sender info; any other type gives
     * null, and so does a null transaction, since instanceof is false for null.
     */
    public static MastercardMoneySendSenderInfo getSenderInfo(MastercardMoneySendTransaction trx) {
        if (trx instanceof MastercardMoneySendOwnMpiToOwnMpiTransaction) {
            return ((MastercardMoneySendOwnMpiToOwnMpiTransaction) trx).getSenderInfo();
        } else if (trx instanceof MastercardMoneySendMpiToBankCardTransaction) {
            return ((MastercardMoneySendMpiToBankCardTransaction) trx).getSenderInfo();
        } else if (trx instanceof MastercardMoneySendMpiToMpiSendSender) {
            return ((MastercardMoneySendMpiToMpiSendSender) trx).getSenderInfo();
        } else if (trx instanceof MastercardMoneySendMpiToMpiSendReceiver) {
            return ((MastercardMoneySendMpiToMpiSendReceiver) trx).getSenderInfo();
        } else if (trx instanceof MastercardMoneySendMpiToMpiReceiveSender) {
            return ((MastercardMoneySendMpiToMpiReceiveSender) trx).getSenderInfo();
        } else if (trx instanceof MastercardMoneySendMpiToMpiReceiveReceiver) {
            return ((MastercardMoneySendMpiToMpiReceiveReceiver) trx).getSenderInfo();
        }
        return null;
    }

    /**
     * Only the four MPI-to-MPI types carry receiver info here; own-card and bank-card transfers
     * give null, so getReceiverMpiId is also null for them.
     */
    public static MastercardMoneySendReceiverInfo getReceiverInfo(MastercardMoneySendTransaction trx) {
        if (trx instanceof MastercardMoneySendMpiToMpiSendSender) {
            return ((MastercardMoneySendMpiToMpiSendSender) trx).getReceiverInfo();
        } else if (trx instanceof MastercardMoneySendMpiToMpiSendReceiver) {
            return ((MastercardMoneySendMpiToMpiSendReceiver) trx).getReceiverInfo();
        } else if (trx instanceof MastercardMoneySendMpiToMpiReceiveSender) {
            return ((MastercardMoneySendMpiToMpiReceiveSender) trx).getReceiverInfo();
        } else if (trx instanceof MastercardMoneySendMpiToMpiReceiveReceiver) {
            return ((MastercardMoneySendMpiToMpiReceiveReceiver) trx).getReceiverInfo();
        }
        return null;
    }

    /** The paying card's MPI id, or null when the transaction names none. */
    public static Integer getSenderMpiId(MastercardMoneySendTransaction trx) {
        MastercardMoneySendSenderInfo info = getSenderInfo(trx);
        return info == null ? null : info.getMpiId();
    }

    /** This wallet's card in the transaction: the paying card's MPI id, else the receiving card's (Filters). */
    public static Integer getMpiId(MastercardMoneySendTransaction trx) {
        Integer mpiId = getSenderMpiId(trx);
        // The sender's id wins whenever present. Example: a received transfer whose sender info
        // has no MPI id falls through to the receiver's id; if both are null, the result is null.
        return mpiId != null ? mpiId : getReceiverMpiId(trx);
    }

    /** The receiving card's MPI id, or null when the transaction names none. */
    public static Integer getReceiverMpiId(MastercardMoneySendTransaction trx) {
        MastercardMoneySendReceiverInfo info = getReceiverInfo(trx);
        return info == null ? null : info.getMpiId();
    }

    public static int getStatusIconRes(ProcessStatus status) {
        // Any status outside the FINISHED category gets the waiting icon, whatever its exact
        // value.
        if (status.getCategory() != ProcessStatusCategory.FINISHED) {
            return R.drawable.ic_trx_action_userwait;
        }
        // Among finished statuses only SUCCESSFUL gets the active icon; every other finished
        // status gets the error icon.
        return status == ProcessStatus.SUCCESSFUL ? R.drawable.ic_mpi_active : R.drawable.ic_mpi_error;
    }

    public static int getStatusLabel(ProcessStatus status) {
        if (status.getCategory() != ProcessStatusCategory.FINISHED) {
            // Unfinished statuses other than REQUIRES_APPROVAL (taken from ProcessStatuses) all
            // read as in progress; finished ones split on ProcessStatus.SUCCESSFUL, as in the icon
            // choice.
            return status == ProcessStatuses.REQUIRES_APPROVAL
                    ? R.string.send_money_status_waiting_for_approval : R.string.send_money_status_in_progress;
        }
        return status == ProcessStatus.SUCCESSFUL ? R.string.send_money_status_successful : R.string.send_money_status_failed;
    }

    public static int getTransactionTypeRes(MastercardMoneySendTransaction trx) {
        if (trx instanceof MastercardMoneySendOwnMpiToOwnMpiTransaction) {
            return R.string.send_money_type_own_mpi;
        } else if (trx instanceof MastercardMoneySendMpiToBankCardTransaction) {
            return R.string.send_money_type_bank_card;
        } else if (trx instanceof MastercardMoneySendMpiToMpiSendReceiver || trx instanceof MastercardMoneySendMpiToMpiReceiveReceiver) {
            return R.string.send_money_type_received;
        }
        return R.string.send_money_type_sent;
    }

    /** The sender's name and, on the sending side, the sender's own number. */
    public static String formatSenderInfo(Context context, MastercardMoneySendSenderInfo info, boolean sendingSide) {
        // No info gives an empty string, not null, so the result can go straight into a text view.
        if (info == null) {
            return "";
        }
        String name = formatName(info.getPersonalData());
        String address = formatReceiverAddress(context, info.getSenderParticipantAddress());
        // The number is added on the sending side, or when there is no name to show. Example: name
        // "Ann Lee" and number "12345" give "Ann Lee\n12345" on the sending side and "Ann Lee"
        // otherwise; with an empty name, either side gives "12345".
        if (sendingSide || name.isEmpty()) {
            return name.isEmpty() ? address : address.isEmpty() ? name : name + "\n" + address;
        }
        return name;
    }

    public static String formatReceiverAddress(Context context, MoneySendParticipantAddress address) {
        // Only an MsisdnAddress yields text; any other address type, and null, gives an empty
        // string.
        if (address instanceof MsisdnAddress) {
            return ((MsisdnAddress) address).getMsisdn();
        }
        return "";
    }

    public static String formatSenderCard(Context context, BankCard card) {
        // The sender's card always shows its own display name together with the masked number.
        return formatReceiverCard(context, card, null, true);
    }

    /** The card's name and masked number; ownerName, when given, replaces the card's name. */
    public static String formatReceiverCard(Context context, BankCard card, String ownerName, boolean withNumber) {
        // A null ownerName falls back to the card's displayName; card itself must not be null,
        // because its fields are read directly.
        String name = ownerName != null ? ownerName : card.displayName;
        if (!withNumber) {
            // Without the number the result is just the name, which can be null.
            return name;
        }
        String number = MpiUtils.formatCardNumber(context, card.lastFourDigits);
        // A null name leaves only the masked number; otherwise name and number go on two lines.
        return name == null ? number : name + "\n" + number;
    }

    private static String formatName(MastercardMoneySendPersonalData data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Joins first name, middle initial and last name with single spaces and skips null or
        // empty parts, so a missing middle initial gives "Ann Lee" with no double space.
        for (String part : new String[]{data.getFirstName(), data.getMiddleInitial(), data.getLastName()}) {
            if (part != null && !part.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
