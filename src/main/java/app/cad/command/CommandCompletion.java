package app.cad.command;

/**
 * Whether the active tool's command can be completed from the command line.
 */
public enum CommandCompletion {
    COMPLETABLE,
    NOT_COMPLETABLE
}
