/*
 * A singleton measuring command with an empty suffix, so its full name is "_MEASUREGEOM".
 */
package app.cad.command;

public final class EmptyGeomCommand extends GeomCommand {
    public static final EmptyGeomCommand INSTANCE = new EmptyGeomCommand("");

    public EmptyGeomCommand(String suffix) {
        super(suffix);
    }
}
