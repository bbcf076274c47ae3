/*
 * Provides one shared trace-close command whose text ends in a newline and which uses flags 5.
 */
package app.cad.command;

import androidx.annotation.NonNull;

/**
 * Closes a trace.
 */
public final class TraceClose extends AbstractCommand {

	@NonNull
	public static final TraceClose INSTANCE = new TraceClose("_TRACE _CLOSE\n", 5);

	public TraceClose(String command, int flags) {
		super(command, flags);
	}

}
