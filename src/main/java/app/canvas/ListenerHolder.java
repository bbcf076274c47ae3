/*
 * Holds one mutable EventQueue that EngineEventHandler's sketch branch dispatches to when it is
 * non-null.
 */
package app.canvas;

import app.events.EventQueue;

public final class ListenerHolder {
    public EventQueue listeners;
}
