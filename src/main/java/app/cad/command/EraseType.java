/*
 * Declares the ERASE CadCommand constant and supplies the SDK command it maps to.
 */
package app.cad.command;

public final class EraseType extends CadCommand {
    public static final EraseType ERASE = new EraseType("ERASE", 4, (byte) 0);

    public EraseType(String name, int ordinal, byte marker) {
        super(name, ordinal, marker);
    }

    @Override // app.cad.command.CadCommand
    public final com.launchdarkly.sdk.android.x_2 getSdkCommand() {
        return new SingleFingerPanCommand(false).toRequest();
    }
}
