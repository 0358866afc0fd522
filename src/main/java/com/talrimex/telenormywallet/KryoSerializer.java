/*
 * Reads and writes objects with Kryo over caller-supplied streams, building a fresh Kryo from
 * KryoFactory on every call.
 */
package com.talrimex.telenormywallet;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.io.InputStream;
import java.io.OutputStream;

public class KryoSerializer {

	public static final Logger LOGGER = Logger.getLogger(KryoSerializer.class);



	public <T> T deserialize(InputStream inputStream, Class<T> type) {
		KryoFactory kryoFactory = new KryoFactory();
		Kryo serializer = kryoFactory.create();

		Input streamInput = new Input(inputStream);

        try {
        	
        	T object = serializer.readObject(streamInput, type);
        	return object;
        } catch (Exception error) {
        	// A failed read is logged and falls through to return null, so a caller cannot tell it
        	// apart from a stored null.
        	LOGGER.error(error);
        } finally {
        	streamInput.close();
        }

        return null;
	}

	public void serialize(Object object, OutputStream outputStream) {
		KryoFactory kryoFactory = new KryoFactory();
		Kryo serializer = kryoFactory.create();

		Output outputSink = new Output(outputStream);

		try {
			serializer.writeObject(outputSink, object);
		} finally {
			// Closing the Output flushes buffered bytes first; write errors are not caught and
			// reach the caller.
			outputSink.close();
		}
	}
}
