/*
 * Defines one shared "_CONTROL _NONE" command instance; the public constructor still allows other
 * instances to be made.
 */
package app.cad.command;

import androidx.annotation.NonNull;

public final class ControlNone extends AbstractCommand {

	@NonNull
	public static final ControlNone INSTANCE = new ControlNone("_CONTROL _NONE", 1);

	public ControlNone(String command, int flags) {
		super(command, flags);
	}

}
