package app.cad.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

/**
 * One of the image commands (-IMAGE with its options) run as a menu macro, like the image attach.
 */
public final class ImageCommand extends SimpleCommand {
    public ImageCommand(@NonNull String description, int flags, @Nullable String jithMacro, @Nullable String peerEventIfCancel) {
        super(description, flags, jithMacro, peerEventIfCancel);
    }

    @NonNull
    @Override
    public Set<CommandFlag> getCancelCommands() {
        return kotlin.collections.SetsKt.setOf(CommandFlag.TREAT_AS_MENU_MACRO);
    }
}
