/*
 * Adapts a Kryo Output to java.io.ObjectOutput. Primitive writes come from KryoDataOutput.
 * writeObject records each object's class along with its data, so a reader can rebuild it without
 * knowing the type. flush and close pass straight to the wrapped output.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import java.io.ObjectOutput;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.KryoDataOutput;
import com.esotericsoftware.kryo.io.Output;

public class ObjectOutputAdapter extends KryoDataOutput implements ObjectOutput {

    public final Kryo serializer;

    public ObjectOutputAdapter(Kryo serializer, Output sink) {
        super(sink);
        this.serializer = serializer;
    }

    @Override
    public void writeObject(Object object) throws IOException {
        // output is the sink passed to the superclass constructor, so objects and primitives share
        // one stream.
        serializer.writeClassAndObject(output, object);
    }

    @Override
    public void flush() throws IOException {
        output.flush();
    }

    @Override
    public void close() throws IOException {
        output.close();
    }
}
