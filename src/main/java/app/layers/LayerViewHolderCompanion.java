package app.layers;

/**
 * Companion of {@link LayerViewHolder}; the holder is built only through its constructor.
 */
public final class LayerViewHolderCompanion {
}
