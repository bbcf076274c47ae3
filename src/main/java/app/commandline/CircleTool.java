/*
 * Single shared CircleTool, a ResultState with nothing beyond its INSTANCE.
 */
package app.commandline;

public final class CircleTool extends ResultState {
    public static final CircleTool INSTANCE = new CircleTool();
}
