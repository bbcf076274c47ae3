package app.commandline;

/**
 * Shared instance. The toolbar's first level: filterTools gives it the top tools for direct editing, the measure commands otherwise.
 */
public final class MeasureToolGroup extends ToolGroup {
    public static final MeasureToolGroup INSTANCE = new MeasureToolGroup();
}
