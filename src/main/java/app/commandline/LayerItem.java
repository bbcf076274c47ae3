package app.commandline;

/**
 * Shared instance of the image sources' file picker tool.
 */
public final class LayerItem extends ModeTool {
    public static final Companion Companion = new Companion();
    public static final LayerItem INSTANCE = new LayerItem();

    public static final class Companion {
    }
}
