/*
 * Builds a lottery entry text and opens an SMS composer addressed to a number read from the
 * "AppSettings" store. sendLottoSms validates the operator, game type and week count, then hands
 * the text to sendSms.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.lotto.data.LottoSheet;

import java.util.List;

public class LottoSmsSender {

    public static void sendLottoSms(Context context, GameType gameType, int weeks, List<LottoSheet> sheets) {
        // The operator check runs first, so nothing is read or built for an unsupported operator.
        if (!OperatorUtils.isInAnyGroup(context)) {
            throw new IllegalArgumentException("Unsupported operator");
        }

        SettingsStore store = (SettingsStore) ServiceLocator.get("AppSettings");
        String address = store.getString("SmsAddressLottoOutStart");

        StringBuilder messageText = new StringBuilder();
        switch (gameType) {
            case OTOS:
                messageText.append("L5");
                break;
            case HATOS:
                messageText.append("L6");
                break;
            case SKANDINAV:
                messageText.append("LS");
                break;
            case EUROJACKPOT:
                messageText.append("EJ");
                break;
            default:
                throw new IllegalArgumentException("Unsupported game type");
        }
        // One week adds no digits, while 2, 5 or 10 are appended after the game code. For example,
        // HATOS for 2 weeks gives "L62".
        switch (weeks) {
            case 1:
                break;
            case 2:
            case 5:
            case 10:
                messageText.append(weeks);
                break;
            default:
                throw new IllegalArgumentException("Unsupported weeks");
        }

        // The list needs at least one sheet, and only the first two are read. For example, sheets
        // [1,2,3,4,5,6] and [7,8,9,10,11,12] give "L62,1,2,3,4,5,6,B,7,8,9,10,11,12".
        for (Integer number : sheets.get(0).getNumbers()) {
            messageText.append(',');
            messageText.append(number.toString());
        }
        if (sheets.size() > 1) {
            messageText.append(",");
            messageText.append("B");
            for (Integer number : sheets.get(1).getNumbers()) {
                messageText.append(',');
                messageText.append(number.toString());
            }
        }


        sendSms(context, address, messageText.toString());
    }

    public static void sendSms(Context context, String address, String text) {
        Uri uri = Uri.parse("smsto:" + address);
        Intent launchIntent = new Intent(Intent.ACTION_SENDTO, uri);
        launchIntent.putExtra("sms_body", text);
        // NEW_TASK lets the activity start from a non-Activity context.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
    }

}
