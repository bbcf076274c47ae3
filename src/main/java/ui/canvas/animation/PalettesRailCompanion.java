package ui.canvas.animation;

/**
 * The companion object of PalettesRail; it holds no members.
 */
public final class PalettesRailCompanion {
}
