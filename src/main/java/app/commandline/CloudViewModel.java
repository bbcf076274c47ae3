package app.commandline;

/**
 * Shared instance of the image sources' file manager tool.
 */
public final class CloudViewModel extends ModeTool {
    public static final Companion Companion = new Companion();
    public static final CloudViewModel INSTANCE = new CloudViewModel();

    public static final class Companion {
    }
}
