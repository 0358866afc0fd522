/*
 * Stores card properties as strings in the private preference file card_data, and card images as
 * files named card_image_ plus the card id in the app's files directory; clear() removes both
 * kinds, addData merges keys in, and addImage copies a stream into a file.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrebex.sdk.api.AppSdkException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The deprecated card details of WalletProcessManager, kept on the device: the properties in
 * private preferences, each card's image in an app file.
 */
public class CardManager {
    public static final String PREFS_NAME = "card_data";
    public final Context context;

    public CardManager(Context context) {
        this.context = context;
    }

    public final SharedPreferences preferences() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public StringMap listCards() {
        // The map is copied, so the result is detached from the preferences; the unchecked cast
        // relies on every stored value being a String, as addData writes them.
        return new StringMap((Map<String, String>) (Map<String, ?>) new HashMap<>(preferences().getAll()));
    }

    public void clear() {
        // apply() commits in memory at once and writes to disk in the background.
        preferences().edit().clear().apply();
        File[] images = context.getFilesDir().listFiles();
        // listFiles returns null when the directory cannot be listed, and then no image is
        // deleted.
        if (images != null) {
            for (File image : images) {
                if (image.getName().startsWith("card_image_")) {
                    image.delete();
                }
            }
        }
    }

    public void addData(Map<String, String> cardData) {
        SharedPreferences.Editor editor = preferences().edit();
        for (Map.Entry<String, String> entry : cardData.entrySet()) {
            // Keys already stored are overwritten; keys absent from cardData stay.
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public void addImage(String cardId, InputStream inputStream) throws AppSdkException {
        // An image already stored for the same id is replaced; only the output stream is closed
        // here, not the input.
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), "card_image_" + cardId))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure, including an IOException, is rethrown as the AppSdkException that
            // ErrorMapper builds.
            throw ErrorMapper.fromException(context, e);
        }
    }
}
