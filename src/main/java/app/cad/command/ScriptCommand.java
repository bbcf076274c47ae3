package app.cad.command;

/**
 * A script sent to the command line as it is, followed by a newline.
 */
public final class ScriptCommand extends AbstractCommand {
    public ScriptCommand(String script, int variant) {
        super(script, variant);
    }
}
