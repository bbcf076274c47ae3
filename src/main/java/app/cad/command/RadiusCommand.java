package app.cad.command;

public final class RadiusCommand extends GeomCommand {
    /**
     * The full name is "_MEASUREGEOM _RADIUS"; the leading space separates the suffix.
     */
    public static final RadiusCommand INSTANCE = new RadiusCommand(" _RADIUS");

    public RadiusCommand(String suffix) {
        super(suffix);
    }
}
