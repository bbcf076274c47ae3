package app.cad.command;

/**
 * The find commands the toolbar lists together: Find itself, FINDINCLUDE and FINDMATCH.
 */
public interface FindCommand {
}
