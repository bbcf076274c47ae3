package stitch;

/**
 * The companion object of PlotContainerFragment; it holds no members.
 */
public final class PlotContainerCompanion {
}
