/*
 * Shares one labeled command whose label and command text are both Highlighter, as constant
 * HIGHLIGHTER.
 */
package app.cad.command;

public final class HighlighterCommand extends LabeledCommand {
    public static final HighlighterCommand HIGHLIGHTER = new HighlighterCommand("Highlighter", "Highlighter");

    public HighlighterCommand(String label, String command) {
        super(label, command);
    }
}
