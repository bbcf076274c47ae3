/*
 * Abstract base that forwards a name, variant, prefix and suffix unchanged to BaseCommand.
 */
package app.cad.command;

public abstract class AbstractTool extends BaseCommand {

    public AbstractTool(String name, int variant, String prefix, String suffix) {
        super(name, variant, prefix, suffix);
    }
}
