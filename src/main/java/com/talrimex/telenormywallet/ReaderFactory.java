package com.talrimex.telenormywallet;

/**
 * Creates a reader for a source.
 */
public class ReaderFactory {
	/**
	 * Returns the SourceReader after it has read the source; any exception from read propagates.
	 */
	public static ReaderFactory fromSource(Source param) throws Exception {
		SourceReader srcReader = new SourceReader();
		srcReader.read(param);
		return srcReader;
	}
}
