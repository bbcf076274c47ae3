/*
 * Base for commands built with no command text, zero and no extra strings.
 */
package app.cad.command;

public abstract class DefaultCommandBase extends SimpleCommand {
    protected DefaultCommandBase() {
        super(null, 0, null, null);
    }
}
