package search.ui;

/** Companion of {@link BrowseFragment}; its arguments are set by the caller that opens it. */
public final class BrowseFragmentCompanion {
}
