package com.events.queue;

import com.evrinex.autocadws.events.bus.BusProvider;
import com.squareup.otto.Bus;

/**
 * Events that wait for the connection: while the queue is enabled and an event waits, the return
 * of the connection is posted to the queue's bus (the screens' one bus). Nothing in this version
 * enables the queue or leaves an event waiting.
 */
public final class PendingEventQueue {

    public static boolean enabled;

    public static boolean hasPending;

    public static final Bus defaultQueue = BusProvider.getInstance();

    private PendingEventQueue() {
    }

    public static void post(Bus queue, Object event) {
        queue.post(event);
    }
}
