/*
 * Base for commands that pass a description, flags and two optional strings straight to
 * BaseCommand, adding no state of their own.
 */
package app.cad.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SimpleCommand extends BaseCommand {



	public SimpleCommand(@NonNull final String description, final int flags, @Nullable final String jithMacro, @Nullable final String peerEventIfCancel) {
		super(description, flags, jithMacro, peerEventIfCancel);
	}
}
