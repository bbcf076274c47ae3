/*
 * Command with a display name, an enabled flag and a required link to the parent command it
 * belongs to; its cancel set holds one flag.
 */
package app.cad.command;

import kotlin.collections.SetsKt;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public class NamedSubCommand extends BaseCommand {
    public final String displayName;
    public final boolean isEnabled;
    public final BaseCommand parentTool;

    public NamedSubCommand(String displayName, String command, boolean isEnabled, BaseCommand parentTool) {
        super(command, 94, null, null);
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(command, "command");
        Intrinsics.checkNotNullParameter(parentTool, "parentTool");
        this.displayName = displayName;
        this.isEnabled = isEnabled;
        this.parentTool = parentTool;
    }

    @Override
    public final Set getCancelCommands() {
        return SetsKt.setOf(CommandFlag.SUPPRESS_EXIT_ON_ERROR);
    }
}
