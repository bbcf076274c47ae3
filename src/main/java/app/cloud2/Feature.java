package app.cloud2;

/**
 * What the account's plan lets an open drawing use beyond editing: importing markups onto
 * connected paper, and traces. A canvas mode carries the list of these.
 */
public enum Feature {
    CONNECTED_PAPER,
    TRACE
}
