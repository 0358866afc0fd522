/*
 * Wraps an SSL socket so the streams it hands out count bytes and report them to registered
 * listeners: writes go to addPrimary, reads to addSecondary. Each getInputStream or
 * getOutputStream call returns a new counting wrapper, which reports through the static
 * onBytesRead and onBytesWritten helpers into the owner's notify methods. The listener set and
 * every notification share one lock, so listeners run on the thread doing the I/O while that lock
 * is held.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLSocket;

public class ObservableSslSocket extends SslSocketWrapper {

	/**
	 * A set, so adding the same listener twice registers it once; addListener ignores null.
	 */
	public final Set<ByteCountListener> listeners = new HashSet<ByteCountListener>();
	public final Object lock = new Object();

	public ObservableSslSocket(SSLSocket socket) {
		super(socket);
	}

	public ObservableSslSocket addListener(ByteCountListener listener) {
		if (listener != null) {
			synchronized (lock) {
				listeners.add(listener);
			}
		}

		return this;
	}

	public ObservableSslSocket removeListener(ByteCountListener listener) {
		synchronized (lock) {
			listeners.remove(listener);
		}

		return this;
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return new CountingInputStream(this, super.getInputStream());
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		return new CountingOutputStream(this, super.getOutputStream());
	}

	/**
	 * Listener callbacks run while the lock is held, so one that blocks holds up every other
	 * reader, writer and registration.
	 */
	public final void notifyWritten(int length) {
		synchronized (lock) {
			for (ByteCountListener listener : listeners) {
				listener.addPrimary(length);
			}
		}
	}

	public final void notifyRead(int length) {
		synchronized (lock) {
			for (ByteCountListener listener : listeners) {
				listener.addSecondary(length);
			}
		}
	}

	public static void onBytesWritten(ObservableSslSocket socket, int length) {
		socket.notifyWritten(length);
	}

	public static void onBytesRead(ObservableSslSocket socket, int length) {
		socket.notifyRead(length);
	}

	public static class CountingInputStream extends InputStreamWrapper {

		public final ObservableSslSocket owner;

		public CountingInputStream(ObservableSslSocket owner, InputStream in) {
			super(in);
			this.owner = owner;
		}

		@Override
		public int read() throws IOException {
			int c = super.read();
			onBytesRead(owner, 1);
			return c;
		}

		@Override
		public int read(byte[] buffer) throws IOException {
			int count = super.read(buffer);
			onBytesRead(owner, count);
			return count;
		}

		@Override
		public int read(byte[] buffer, int offset, int length) throws IOException {
			int count = super.read(buffer, offset, length);
			onBytesRead(owner, count);
			return count;
		}
	}

	public static class CountingOutputStream extends DelegatingOutputStream {

		public final ObservableSslSocket owner;

		public CountingOutputStream(ObservableSslSocket owner, OutputStream out) {
			super(out);
			this.owner = owner;
		}

		@Override
		public void write(int oneByte) throws IOException {
			// Notified only after the wrapped write returns, so a write that throws reports
			// nothing.
			super.write(oneByte);
			onBytesWritten(owner, 1);
		}

		@Override
		public void write(byte[] buffer, int offset, int count) throws IOException {
			super.write(buffer, offset, count);
			// Reports count, because write either writes every requested byte or throws.
			onBytesWritten(owner, count);
		}

		@Override
		public void write(byte[] buffer) throws IOException {
			super.write(buffer);
			// Counts the whole array, since write(byte[]) writes every element.
			onBytesWritten(owner, buffer.length);
		}
	}
}
