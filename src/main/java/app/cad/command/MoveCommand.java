package app.cad.command;

public final class MoveCommand extends CadCommand {

    /**
     * Shared MOVE instance, built with variant 4 and marker 0.
     */
    public static final MoveCommand MOVE = new MoveCommand("MOVE" , 4 , (byte) 0);

    // the byte only selects the matching CadCommand constructor
    public MoveCommand(String name, int variant, byte marker) {
        super(name, variant, marker);
    }
}
