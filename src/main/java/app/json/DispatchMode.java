/*
 * Two states, POSTED and DISPATCHED, with ordinals 0 and 1 in declaration order.
 */
package app.json;

public enum DispatchMode {
    POSTED,
    DISPATCHED;
}
