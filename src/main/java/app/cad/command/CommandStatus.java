package app.cad.command;

/**
 * How a command finished, one constant for each engine CommandFinishedStatus (Default, Ended,
 * Cancelled, Failed, Vetoed); console listeners get it with the tool that finished.
 */
public enum CommandStatus {
    DEFAULT,
    ENDED,
    CANCELLED,
    FAILED,
    VETOED;

    /** The companion that a finished status is mapped through (the mapping is written where it is read). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
