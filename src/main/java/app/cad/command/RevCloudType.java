package app.cad.command;

public final class RevCloudType extends CadCommand {
    /**
     * The only constant, with ordinal 0 and marker 0.
     */
    public static final RevCloudType REVCLOUD = new RevCloudType("REVCLOUD", 0, (byte) 0);

    public RevCloudType(String name, int ordinal, byte marker) {
        super(name, ordinal, marker);
    }
}
