package app.cad.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TextCommand extends NamedSubCommand {
	/**
	 * Only verb and command vary; the other two arguments are fixed.
	 */
	public TextCommand(@Nullable final String verb, @NonNull final String command) {
		super(verb, command, false, SketchCommand.SKETCH);
		qo.k_2.f(command, "command");
	}
}
