package app.xrefs;

/**
 * What the user picked for an external reference: resolve its path or detach it. Handlers
 * dispatch on the ordinal, so the order is fixed.
 */
public enum XrefActionType {
    RESOLVE_PATH,
    DETACH
}
