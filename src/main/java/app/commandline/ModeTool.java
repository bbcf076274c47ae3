/*
 * Base for mode tools; isEnabled is true only for ColorTool unless a subclass overrides it.
 */
package app.commandline;

import app.cad.command.BaseCommand;

public abstract class ModeTool extends BaseCommand {
    public ModeTool() {
        super("", 126, null, null);
    }

    @Override
    public boolean isEnabled() {
        return this instanceof ColorTool;
    }

}
