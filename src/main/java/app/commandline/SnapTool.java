/*
 * Single shared SnapTool, a ResultState with nothing beyond its INSTANCE.
 */
package app.commandline;

public final class SnapTool extends ResultState {
    public static final SnapTool INSTANCE = new SnapTool();
}
