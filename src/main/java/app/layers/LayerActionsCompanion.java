package app.layers;

/**
 * The type of LayerActionsFragment's companion object; it holds no members.
 */
public class LayerActionsCompanion {
}
