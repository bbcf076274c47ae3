/*
 * Wraps the _MODEL command text, type 3, in one shared constant MODEL.
 */
package app.cad.command;

public final class ModelCommand extends AbstractCommand {
    public static final ModelCommand MODEL = new ModelCommand("_MODEL", 3);

    public ModelCommand(String command, int type) {
        super(command, type);
    }
}
