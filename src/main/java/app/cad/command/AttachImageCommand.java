/*
 * Builds an image-attach command under the "-IMAGE" description, quoting either a bare path or a
 * name=path pair, and reports a single cancel flag.
 */
package app.cad.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class AttachImageCommand extends SimpleCommand {
	public AttachImageCommand(@Nullable final String imageName, @NonNull final String imagePath) {
		// With a null or empty name only the path is quoted, so path "a.png" yields  _ATTACH
		// "a.png" followed by the fixed tail.
		super(
				"-IMAGE",
				118,
				null,
				// the image is attached as "name=path" when a name is given
				" _ATTACH \"" + (imageName == null || imageName.length() == 0 ? imagePath : imageName + '=' + imagePath) + "\"\n" + "\\\\0");
		// Java requires super to run first, so imagePath is checked only after the command string
		// has been built from it.
		Intrinsics.checkNotNullParameter(imagePath, "imagePath");
	}

	@NonNull
	@Override
	public Set<CommandFlag> getCancelCommands() {
		return kotlin.collections.SetsKt.setOf(CommandFlag.TREAT_AS_MENU_MACRO);
	}
}
