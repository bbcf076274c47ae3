package com.events.queue;

/** The connection is back (posted to PendingEventQueue). */
public final class ConnectivityEvent {
}
