/*
 * Loads a Properties subtype, created by the subclass's createProperties, from a file, path, URI,
 * URL, classpath resource, stream or reader. Each source that opens its own stream here passes it
 * to loadFromStream and closes it afterwards. Streams and readers supplied by the caller are left
 * open.
 */
package com.talrimex.telenormywallet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public abstract class PropertiesLoader<T extends Properties> {
    public abstract T createProperties();

    public T loadFromFile(File file) throws FileNotFoundException, IOException {
        try (InputStream inputStream = new FileInputStream(file)) {
            return loadFromStream(inputStream);
        }
    }

    public T loadFromStream(InputStream stream) throws IOException {
        // A missing classpath resource gives a null stream from getResourceAsStream, so
        // loadFromResource returns null instead of throwing.
        if (stream == null) {
            return null;
        }
        T result = createProperties();
        result.load(stream);
        return result;
    }

    public T loadFromReader(Reader reader) throws IOException {
        // There is no null check here, unlike loadFromStream, so a null reader makes
        // Properties.load throw NullPointerException.
        T result = createProperties();
        result.load(reader);
        return result;
    }

    public T loadFromResource(ClassLoader classLoader, String path) throws IOException {
        try (InputStream inputStream = classLoader.getResourceAsStream(path)) {
            return loadFromStream(inputStream);
        }
    }

    public T loadFromFilePath(String path) throws IOException {
        try (InputStream inputStream = new FileInputStream(path)) {
            return loadFromStream(inputStream);
        }
    }

    public T loadFromUri(URI uri) throws IOException {
        // Paths.get throws when no installed file system handles the URI's scheme, so an http URI
        // fails here. loadFromUrl handles those.
        return loadFromPath(Paths.get(uri));
    }

    public T loadFromUrl(URL url) throws IOException {
        try (InputStream inputStream = url.openStream()) {
            return loadFromStream(inputStream);
        }
    }

    public T loadFromPath(Path path) throws IOException {
        try (InputStream inputStream = Files.newInputStream(path)) {
            return loadFromStream(inputStream);
        }
    }

}
