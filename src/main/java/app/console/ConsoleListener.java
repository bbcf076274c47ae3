/*
 * Console callbacks that all have default bodies, so implementers override only the events they
 * need.
 */
package app.console;

import app.cad.command.BaseCommand;
import app.cad.command.CommandStatus;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public interface ConsoleListener {
    /**
     * Empty default with no null check, unlike most of its siblings; onText is the same.
     */
    default void onCommandsChanged(ArrayList availableCommands) {
    }

    /**
     * Overrides that skip super also skip the Intrinsics.checkNotNullParameter calls in these defaults.
     */
    default void onLastCommandChanged(String lastCommand) {
        Intrinsics.checkNotNullParameter(lastCommand, "lastCommand");
    }

    default void onPromptChanged(String prompt, String defaultPrompt) {
        // prompt is checked before defaultPrompt, so a null prompt fails first whatever
        // defaultPrompt holds.
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(defaultPrompt, "defaultPrompt");
    }

    default void onToolChanged(BaseCommand currentTool) {
        Intrinsics.checkNotNullParameter(currentTool, "currentTool");
    }

    /**
     * Only tool goes to Intrinsics.checkNotNullParameter here; event does not.
     */
    default void onToolEvent(CommandStatus event, BaseCommand tool) {
        Intrinsics.checkNotNullParameter(tool, "tool");
    }

    /**
     * As with onToolChanged, the default body only rejects a null argument and otherwise does
     * nothing.
     */
    default void onHistoryChanged(String history) {
        Intrinsics.checkNotNullParameter(history, "history");
    }

    default void onText(String text) {
    }
}
