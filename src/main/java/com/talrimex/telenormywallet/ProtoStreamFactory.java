package com.talrimex.telenormywallet;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Factory for creating input and output streams.
 */
public interface ProtoStreamFactory {

	void setExtensionRegistry( Serializer extensionRegistry );

	// Input creation

	ProtoInput newEmptyInput();

	ProtoInput newInputWithSize(int size);

	ProtoInput newInputFromBytes( byte bytes[] );
	/**
	 * offset and length select a slice of bytes instead of the whole array.
	 */
	ProtoInput newInputFromBytesRange( byte bytes[], int offset, int length );
	ProtoInput newInputFromStream( InputStream stream, int offset );
	ProtoInput newInput(InputStream is);
	
	// Output creation

	OutputSink newOutputBuffer();
	OutputSink newOutputWithSize(int size);
	OutputSink newOutputFromBytes( byte[] b );
	OutputSink newOutputFromArray( byte[] b, int length );
	OutputSink newOutputFromStream( OutputStream os );
	/**
	 * Takes a size along with the target stream, unlike newOutputFromStream.
	 */
	OutputSink newOutputToStream(OutputStream out, int size);
	OutputSink newOutputWithOffset( int offset, int size );
	
}
