/*
 * Single shared GridTool, a ResultState with nothing beyond its INSTANCE.
 */
package app.commandline;

public final class GridTool extends ResultState {
    public static final GridTool INSTANCE = new GridTool();
}
