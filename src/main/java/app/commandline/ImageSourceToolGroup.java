package app.commandline;

/**
 * Shared instance. filterTools gives it the image-source commands, shown only with connected paper.
 */
public final class ImageSourceToolGroup extends ToolGroup {
    public static final ImageSourceToolGroup INSTANCE = new ImageSourceToolGroup();
}
