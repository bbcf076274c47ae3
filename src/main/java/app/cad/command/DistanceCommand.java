/*
 * A singleton measuring command whose full name is "_MEASUREGEOM _DISTANCE".
 */
package app.cad.command;

public final class DistanceCommand extends GeomCommand {
    public static final DistanceCommand INSTANCE = new DistanceCommand(" _DISTANCE");

    public DistanceCommand(String suffix) {
        super(suffix);
    }
}
