/*
 * Moves bytes between a FileChannel and an okio Buffer at an explicit file position, repeating
 * channel calls until the whole requested count has been copied.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import java.nio.channels.FileChannel;

import okio.Buffer;

public final class FileChannelTransfer {

	public final FileChannel channel;

	public FileChannelTransfer(FileChannel channel) {
		this.channel = channel;
	}

	/**
	 * Copies count file bytes starting at position into sink; a negative count throws before
	 * anything is copied.
	 */
	public void transferToSink(long position, Buffer sink, long count) throws IOException {
		if (count < 0) {
			throw new IndexOutOfBoundsException();
		}
		// A single channel call may copy fewer bytes than asked, so each pass advances position
		// and shrinks count by what was actually moved.
		while (count > 0) {
			long copyCount = channel.transferTo(position, count, sink);
			position += copyCount;
			count -= copyCount;
		}
	}

	public void transferFromSource(long position, Buffer source, long count) throws IOException {
		// count must be between zero and source.size(). Otherwise the call throws before anything is
		// transferred.
		if (count < 0 || count > source.size()) {
			throw new IndexOutOfBoundsException();
		}
		while (count > 0) {
			long copyCount = channel.transferFrom(source, position, count);
			position += copyCount;
			count -= copyCount;
		}
	}
}
