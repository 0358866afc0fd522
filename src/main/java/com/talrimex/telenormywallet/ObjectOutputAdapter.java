package com.talrimex.telenormywallet;

import java.io.IOException;
import java.io.ObjectOutput;

/**
 * ObjectOutput whose writeObject hands each object to the serializer; flush and close go straight
 * to the inherited output.
 */
public class ObjectOutputAdapter extends BaseObjectOutput implements ObjectOutput {

    public final Serializer serializer;

    public ObjectOutputAdapter(Serializer serializer, OutputSink sink) {
        super(sink);
        this.serializer = serializer;
    }

    @Override
    public void writeObject(Object object) throws IOException {
        serializer.writeValue(output, object);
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
