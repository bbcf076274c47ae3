package app.console;

import app.cad.command.BaseCommand;
import app.cad.command.CommandStatus;

import java.util.ArrayList;

import app.checks.k_2;

/**
 * Every method has a default, so implementers override only the events they need.
 */
public interface ConsoleListener {
    default void onCommandsChanged(ArrayList availableCommands) {
    }

    /**
     * Overrides that skip super also skip the k_2.f calls in these defaults.
     */
    default void onLastCommandChanged(String lastCommand) {
        k_2.f(lastCommand, "lastCommand");
    }

    default void onPromptChanged(String prompt, String defaultPrompt) {
        k_2.f(prompt, "prompt");
        k_2.f(defaultPrompt, "defaultPrompt");
    }

    default void onToolChanged(BaseCommand currentTool) {
        k_2.f(currentTool, "currentTool");
    }

    /**
     * Only tool goes to k_2.f here; event does not.
     */
    default void onToolEvent(CommandStatus event, BaseCommand tool) {
        k_2.f(tool, "tool");
    }

    default void onHistoryChanged(String history) {
        k_2.f(history, "history");
    }

    default void onText(String text) {
    }
}
