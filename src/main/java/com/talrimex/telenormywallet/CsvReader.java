package com.talrimex.telenormywallet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Reads comma-separated records from a stream (the metro lines' raw station files), one record a
 * non-empty line; the stream is closed after reading.
 */
public class CsvReader {

    private final InputStream inputStream;

    public CsvReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    /**
     * All records in file order; null when the stream cannot be read.
     */
    public ArrayList<String[]> readRecords() {
        ArrayList<String[]> records = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Whitespace-only lines are skipped, so they never become one-field records.
                if (!line.trim().isEmpty()) {
                    // Limit -1 keeps trailing empty fields: "a,b," gives three fields, not two.
                    records.add(line.split(",", -1));
                }
            }
        } catch (IOException e) {
            // A read error returns null, not the records read so far.
            return null;
        }
        return records;
    }
}
