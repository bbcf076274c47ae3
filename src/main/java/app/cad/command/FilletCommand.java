/*
 * Exposes one shared FILLET command, passing classId 4 and code 126 through CadCommand.
 */
package app.cad.command;

public final class FilletCommand extends CadCommand {
    public static final FilletCommand fillet = new FilletCommand("FILLET", 4, (byte) 0);

    public FilletCommand(String str, int i, byte b) {
        super(str, i, b);
    }
}
