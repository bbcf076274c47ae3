package app.commandline;

/**
 * Shared instance of the annotate list's New trace tool.
 */
public final class NewTraceCommand extends ModeTool {
    public static final Companion Companion = new Companion();
    public static final NewTraceCommand INSTANCE = new NewTraceCommand();

    public static final class Companion {
    }
}
