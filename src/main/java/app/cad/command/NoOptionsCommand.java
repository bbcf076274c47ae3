package app.cad.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

public final class NoOptionsCommand extends SimpleCommand {
	@NonNull
	@Override
	public Set<CommandFlag> getCancelCommands() {
		// The cancel set is built from CommandFlag.NONE alone, whereas AttachImageCommand uses
		// TREAT_AS_MENU_MACRO.
		return kotlin.collections.SetsKt.setOf(CommandFlag.NONE);
	}

	public NoOptionsCommand(@NonNull final String description, final int flags, @Nullable final String macroRepresentation, @Nullable final String sendWhenCanceling) {
		super(description, flags, macroRepresentation, sendWhenCanceling);
	}
}
