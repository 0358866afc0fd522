/*
 * Declares how to obtain Kryo Input and Output objects over empty buffers, given sizes, byte
 * arrays, array ranges or streams, with setExtensionRegistry supplying the Kryo instance.
 */
package com.talrimex.telenormywallet;

import java.io.InputStream;
import java.io.OutputStream;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

/**
 * Factory for creating input and output streams.
 */
public interface ProtoStreamFactory {

	void setExtensionRegistry( Kryo extensionRegistry );

	// Input creation

	Input newEmptyInput();

	Input newInputWithSize(int size);

	Input newInputFromBytes( byte bytes[] );
	Input newInputFromBytesRange( byte bytes[], int offset, int length );
	Input newInputFromStream( InputStream stream, int offset );
	Input newInput(InputStream is);
	
	// Output creation

	Output newOutputBuffer();
	Output newOutputWithSize(int size);
	Output newOutputFromBytes( byte[] b );
	Output newOutputFromArray( byte[] b, int length );
	Output newOutputFromStream( OutputStream os );
	Output newOutputToStream(OutputStream out, int size);
	Output newOutputWithOffset( int offset, int size );
	
}
