package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The CallFromMobileResponse member of a JSON MobCom answer: the return code and the result text.
 */
public class CallFromMobileResponse {
    /**
     * Gson leaves returnCode at 0 and result at null when the JSON lacks them.
     */
    public int returnCode;
    public String result;

    public int getReturnCode() {
        return returnCode;
    }

    public String getResult() {
        return result;
    }

    public static TypeAdapter<CallFromMobileResponse> typeAdapter(Gson gson) {
        // The gson argument is not used. A fresh default Gson builds the adapter, so the caller's
        // settings and registered adapters do not apply.
        return new Gson().getAdapter(CallFromMobileResponse.class);
    }
}
