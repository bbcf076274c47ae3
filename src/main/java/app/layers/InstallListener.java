package app.layers;

/**
 * The companion object of LayersPaletteFragment; it holds no members.
 */
public final class InstallListener {
}
