package app.xrefs;

/**
 * Holds no members; XrefActionsFragment exposes one instance as its Companion.
 */
public final class XrefActionsFragmentCompanion {
}
