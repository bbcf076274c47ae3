package app.cad.command;

/**
 * A sketch tool command shown under a label of its own (Pen, Highlighter, Color): label is the
 * title, command the text that goes to the engine. The flags are those of the sketch command
 * itself (SketchCommand.SKETCH): no key code, prefix or suffix, silent, unseparated, and the
 * command text is its own internal command.
 */
public abstract class LabeledCommand extends BaseCommand {
    public final String label;

    public LabeledCommand(String label, String command) {
        super(command, 124, null, null);
        this.label = label;
    }
}
