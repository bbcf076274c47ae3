/*
 * Base for text subcommands; it passes a verb and a command to NamedSubCommand together with false
 * and the SketchCommand.SKETCH constant.
 */
package app.cad.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public abstract class TextCommand extends NamedSubCommand {
	public TextCommand(@Nullable final String verb, @NonNull final String command) {
		super(verb, command, false, SketchCommand.SKETCH);
		Intrinsics.checkNotNullParameter(command, "command");
	}
}
