/*
 * Exposes one shared "_U" command instance with flags 1.
 */
package app.cad.command;

import androidx.annotation.NonNull;

public final class Undo extends AbstractCommand {

	@NonNull
	public static final Undo INSTANCE = new Undo("_U", 1);

	public Undo(String command, int flags) {
		super(command, flags);
	}
}
