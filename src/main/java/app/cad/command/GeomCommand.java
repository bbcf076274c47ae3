/*
 * Measuring commands share the command "MEASUREGEOM" and flags 118, which make them silent, and
 * they always report themselves disabled.
 */
package app.cad.command;

public abstract class GeomCommand extends BaseCommand {
    public GeomCommand(String suffix) {
        super("MEASUREGEOM", 118, null, suffix);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
