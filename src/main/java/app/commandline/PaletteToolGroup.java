package app.commandline;

/**
 * Shared instance. filterTools gives it the palette commands.
 */
public final class PaletteToolGroup extends ToolGroup {
    public static final PaletteToolGroup INSTANCE = new PaletteToolGroup();
}
