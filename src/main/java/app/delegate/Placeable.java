package app.delegate;

/**
 * The type the engine and plot bridges share, so one field can hold either; it adds no members.
 */
public interface Placeable {
}
