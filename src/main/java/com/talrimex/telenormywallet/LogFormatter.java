/*
 * Turns a log record into one line of text made of a level letter, the formatted time, the tag and
 * the message, separated by spaces and ending in a newline, then converts it to bytes.
 */
package com.talrimex.telenormywallet;

public class LogFormatter implements ByteEncoder {
	@Override
	public byte[] encode(LogRecord record) {
		char symbol;

		switch (record.level) {
		case TRACE:
			symbol = 'T';
			break;
		case DEBUG:
			symbol = 'D';
			break;
		case INFO:
			symbol = 'I';
			break;
		case WARNING:
			symbol = 'W';
			break;
		case ERROR:
			symbol = 'E';
			break;
		// Any level other than the five listed prints as '?'.
		default:
			symbol = '?';
			break;
		}

		String output = new StringBuilder()
				.append(symbol).append(' ')
				.append(MelrebexUtils.formatTime(record.time)).append(' ')
				.append(record.tag).append(' ')
				.append(record.message).append('\n')
				.toString();

		return MelrebexUtils.toBytes(output);
	}
}
