/*
 * Single shared OffsetTool, a ResultState with nothing beyond its INSTANCE.
 */
package app.commandline;

public final class OffsetTool extends ResultState {
    public static final OffsetTool INSTANCE = new OffsetTool();
}
