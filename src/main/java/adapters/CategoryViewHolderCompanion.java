package adapters;

/**
 * The companion of {@link CategoryViewHolder}: it holds nothing; the adapter only touches it before building a
 * holder.
 */
public final class CategoryViewHolderCompanion {
}
