package adapters;

/**
 * The companion of {@link ColorSelectorViewHolder}: it holds nothing; the adapter only touches it before building a
 * holder.
 */
public final class ColorSelectorViewHolderCompanion {
}
