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
    VETOED
}
