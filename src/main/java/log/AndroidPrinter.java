package log;

import android.util.Log;

/**
 * Maps each level to the android.util.Log call of the same rank by ordinal, so reordering LogLevel
 * constants changes which call is used.
 */
public final class AndroidPrinter extends Printer {
	public final ConsolePrinter consolePrinter = new ConsolePrinter();

	@Override
	public final void print(LogLevel logLevel, String message, String tag) {
		try {
			// Levels in declaration order: verbose, debug, info, warn, error, assert
			switch (logLevel.ordinal()) {
				case 0:
					Log.v(tag, message);
					return;
				case 1:
					Log.d(tag, message);
					return;
				case 2:
					Log.i(tag, message);
					return;
				case 3:
					Log.w(tag, message);
					return;
				case 4:
					Log.e(tag, message);
					return;
				case 5:
					Log.wtf(tag, message);
					return;
				// An ordinal above 5 prints nothing.
				default:
					return;
			}
		} catch (Exception e) {
			// Fall back to standard output where android.util.Log is unavailable
			this.consolePrinter.print(logLevel, message, tag);
		}
	}
}
