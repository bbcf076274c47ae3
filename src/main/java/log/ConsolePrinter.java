/*
 * Writes one log line to standard output: level, colon, an optional parenthesized tag, then the
 * message.
 */
package log;

public final class ConsolePrinter extends Printer {
	@Override
	public final void print(LogLevel logLevel, String message, String tag) {
		StringBuilder sb = new StringBuilder();
		sb.append(logLevel + ":");
		sb.append(" ");
		// An empty tag drops the parentheses and their trailing space.
		if (tag.length() > 0) {
			sb.append("(" + tag + ")");
			sb.append(" ");
		}
		sb.append(message);
		String line = sb.toString();
		System.out.println(line);
	}
}
