/*
 * Loads a value of type T on a background thread, preferring a locally serialized Kryo copy and
 * downloading again when the server reports a newer version. doInBackground first makes sure an
 * API key is stored in PersistentStorage. It then either checks freshness with a conditional
 * request or downloads directly. Each download is written to a ".raw" file, parsed by the supplied
 * Parser2, and the parsed object is serialized back under fileName. A 401 from the freshness check
 * clears the stored key, so a later run sees it empty and calls loadApiKey.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.melrebex.app.utils.PersistentStorage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.impl.cookie.DateUtils;

/**
 * Runs as an AsyncTask with no input and no progress; the background result is a TimedResult, or
 * null when neither the local file nor a download yields a value.
 */
public class CachedRemoteLoader<T> extends AsyncTask<Void, Void, CachedRemoteLoader.TimedResult<T>> {

    public static final Logger LOG = Logger.getLogger(CachedRemoteLoader.class);
    public final String url;
    public final String fileName;
    public final Parser2<T> parser;
    public final Class<T> type;
    public final OkHttpClient httpClient;
    public final Context context;

    public CachedRemoteLoader(Class<T> type, String url, String fileName, Parser2<T> parser, Context context) {
        this.url = url;
        this.fileName = fileName;
        this.parser = parser;
        this.type = type;
        // Each loader builds its own client, and both network calls in this class run
        // synchronously through it on the background thread.
        httpClient = new OkHttpClient.Builder().build();
        this.context = context;
    }

    @Override
    public TimedResult<T> doInBackground(Void... params) {

        // Resolves fileName inside the app's private files directory, the same place openFileInput
        // and openFileOutput use, so exists() and lastModified() describe the serialized copy.
        File localFile = context.getFileStreamPath(fileName);
        boolean shouldSerialize = false;
        T result = null;
        long timestamp = 0;

        // Raw downloads go to a separate file, so the serialized copy under fileName is only
        // overwritten after parsing produced a value.
        String temp_fileName = fileName + ".raw";
        String apiKey = PersistentStorage.getFacadeAuthKey();

        // The API key is needed for all requests we perform
        // We need to attempt to load it only if it's empty
        if (TextUtils.isEmpty(apiKey)) {
            // If loading fails the key stays empty, and fetchBody and isRemoteNewer both return
            // early, so only a readable local file can produce a result.
            apiKey = loadApiKey();
            PersistentStorage.setFacadeAuthKey(apiKey);
        }

        if (localFile.exists()) {
            log("Kryo file exists, checking whether there is a later remote version");

            // We have a local file, ask the server whether there is a version newer than the file
            if (isRemoteNewer(url, localFile.lastModified(), apiKey)) {
                log("There is a later remote version, starting download");
                result = downloadRemote(temp_fileName, apiKey);
                if (result != null) {
                    shouldSerialize = true;
                    // A fresh download is dated with the current time rather than with any server
                    // header.
                    timestamp = new Date().getTime();
                }
            }
            else {
                log("Remote file is not newer, using local kryo file");
            }

            // Reached both when the remote is not newer and when the newer download failed, so the
            // older local copy still serves as a fallback.
            if (result == null) {

                log("Deserializing local kryo file...");
                try {
                    result = new KryoSerializer().deserialize(context.openFileInput(fileName), type);
                    timestamp = localFile.lastModified();
                } catch (Exception e) {
                    log("Deserializing failed");
                    LOG.error(e);
                }
                // A local file that cannot be read or deserialized triggers a full download, which
                // is then written back over it.
                if (result == null) {
                    result = downloadRemote(temp_fileName, apiKey);
                    if (result != null) {
                        shouldSerialize = true;
                        timestamp = new Date().getTime();
                    }
                }
            }

        } else {

            log("Kryo file doesn't exist, downloading");
            result = downloadRemote(temp_fileName, apiKey);

            if (result != null) {
                shouldSerialize = true;
                timestamp = new Date().getTime();
            }
        }

        // Only freshly downloaded data is serialized again; a value read from the local file is
        // returned as is and keeps the file's timestamp.
        if (shouldSerialize) {

            log("Serializing parsed data");
            try {
                new KryoSerializer().serialize(result, new BufferedOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE)));
            } catch (FileNotFoundException e) {
                log("Serializing failed");
                LOG.error(e);
            }
        }

        // Example: a local file modified at time M, answered by the server with 304, yields
        // TimedResult(value, Date(M)).
        return result != null ? new TimedResult<>(result, new Date(timestamp)) : null;
    }

    /**
     * Returns null when the body is empty, the temp file cannot be written, or the parser throws;
     * the parsed value comes from reading the temp file back, not from the in-memory string.
     */
    public final T downloadRemote(String temp_fileName, String apiKey) {
        String data = fetchBody(url, apiKey);

        if (TextUtils.isEmpty(data)) {
            log("Error while downloading remote file");
            return null;
        }

        // Write downloaded file using temporary file name
        T result = null;
        if (writeFile(data, context, temp_fileName)) {
            // Parse the downloaded file
            log("Parsing downloaded data");
            try {
                result = parser.parse(new BufferedInputStream(context.openFileInput(temp_fileName)));
            } catch (Exception e) {
                log("Parsing downloaded file failed");
                LOG.error(e);
            }
        }

        return result;
    }

    /**
     * Returns null without a key and an empty string on network errors or non-2xx codes;
     * downloadRemote treats both as failure through TextUtils.isEmpty.
     */
    public final String fetchBody(String url, String apiKey) {
        if (TextUtils.isEmpty(apiKey)) {
            return null;
        }
        
        Request.Builder requestBuilder = new Request.Builder().url(url);

        // Each request carries a new random message id alongside fixed source and environment
        // headers; isRemoteNewer sends the same set.
        requestBuilder.header("msgcntx_src", "Example.App")
                .header("msgcntx_id", UUID.randomUUID().toString())
                .header("msgcntx_env", "UAT");

        requestBuilder.header("apikey", apiKey);

        Request request = requestBuilder.build();

        try {
            Response response = httpClient.newCall(request).execute();

            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);

            // HttpResponse2 headers
            final Headers headers = response.headers();
            for (int i = 0; i < headers.size(); i++) {
                LOG.info(headers.name(i) + ": " + headers.value(i));
            }
            LOG.info("Result-code: " + response.code());
            LOG.info("Cache-control: " + response.cacheControl());

            // Get the raw content
            return response.body().string();

        } catch (Exception e) {
            LOG.error(e);
        }
        return "";
    }

    /**
     * Looks the ticketing module up in ServiceLocator by name; a missing module or any exception
     * while fetching yields null.
     */
    public final String loadApiKey() {
        // load the api key from facade
        TicketingModule module = (TicketingModule) ServiceLocator.getService("TelenorTicketingModule");
        if (module != null) {
            try {
                return module.fetchReceiptId(AuthKeyInfoRequest.create());
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public final boolean isRemoteNewer(String url, long lastModified, String apiKey) {
        if (TextUtils.isEmpty(apiKey)) {
            return false;
        }

        // the If-Modified-Since must match the date format from facade
        String modifiedHeader = DateUtils.formatDate(new Date(lastModified), "EEE, dd MMM yyyy HH:mm:ss 'GMT'");

        Request.Builder requestBuilder = new Request.Builder().url(url);

        requestBuilder.header("msgcntx_src", "Example.App")
                .header("msgcntx_id", UUID.randomUUID().toString())
                .header("msgcntx_env", "UAT");

        requestBuilder.header("apikey", apiKey);

        // The local file's modification time is sent as the cutoff, so a server that honours it
        // answers 304 when nothing has changed since then.
        requestBuilder.header("If-Modified-Since", modifiedHeader);

        Request request = requestBuilder.build();

        try {
            Response response = httpClient.newCall(request).execute();
            try {
                // HttpResponse2 headers
                final Headers headers = response.headers();
                for (int i = 0; i < headers.size(); i++) {
                    LOG.info(headers.name(i) + ": " + headers.value(i));
                }
                LOG.info("Result-code: " + response.code());
                LOG.info("Cache-control: " + response.cacheControl().toString());

                // Invalid key: clear it so it gets loaded again
                if (response.code() == 401) {
                    PersistentStorage.setFacadeAuthKey(null);
                }
                // Only a 2xx code other than 304 counts as newer; 304, 401, other errors and
                // exceptions all report false, so the local file is used.
                return response.code() != 304 && response.isSuccessful();
            } finally {
                // The body is closed in finally because only the status code and headers are
                // needed here.
                response.body().close();
            }
        } catch (Exception e) {
            LOG.error(e);
        }
        return false;
    }

    public final void log(String msg) {
        LOG.info(fileName + ":" + msg);
    }

    /**
     * Writes body as UTF-8 into the private file name, replacing any earlier content; returns
     * false if opening or writing throws.
     */
    public final boolean writeFile(String body, Context context, String name) {
        FileOutputStream outputStream = null;
        boolean success = true;
        try {
                outputStream = context.openFileOutput(name,
                        Context.MODE_PRIVATE);
                byte[] data = MelrebexUtils.utf8Bytes(body);
                outputStream.write(data);
                outputStream.close();
        } catch (Exception e) {
            log("Error while saving the file");
            LOG.error(e);
            success = false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    LOG.error(e);
                }
            }
        }
        return success;
    }

    /**
     * Turns the downloaded bytes into T; any exception it throws makes downloadRemote return null.
     */
    public interface Parser2<T> {
        T parse(InputStream inputStream) throws Exception;
    }

    /**
     * Pairs the loaded value with the time it was downloaded or with the local file's modification
     * time.
     */
    public static class TimedResult<T> {
        public final T value;
        public final Date date;

        public TimedResult(T value, Date date) {
            this.value = value;
            this.date = date;
        }
    }
}
