package app.cloud2;

/**
 * Base of the outcomes of a version conflict; receivers check the concrete type.
 */
public abstract class ConflictState {
}
