/*
 * Single shared HatchTool, a ResultState with nothing beyond its INSTANCE.
 */
package app.commandline;

public final class HatchTool extends ResultState {
    public static final HatchTool INSTANCE = new HatchTool();
}
