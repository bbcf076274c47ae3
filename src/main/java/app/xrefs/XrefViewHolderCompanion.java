package app.xrefs;

/** The companion object of {@link XrefViewHolder}; it has no members of its own. */
public final class XrefViewHolderCompanion {
}
