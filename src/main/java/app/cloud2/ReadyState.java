/*
 * Data-free DialogAction variant that exposes one shared INSTANCE for reuse.
 */
package app.cloud2;

public final class ReadyState extends DialogAction {
    public static final ReadyState INSTANCE = new ReadyState();
}
