package app.cad.command;

/**
 * BaseCommand's companion object. Nothing reads members of it; the list of created command
 * classes is BaseCommand's static createdClasses.
 */
public final class ItemSelectedEvent {
}
