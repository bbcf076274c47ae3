// Stand-in for a kotlinx.coroutines Channel under a given name: events offered and taken in order.
package channels;

import java.util.concurrent.ConcurrentLinkedQueue;

public class EventChannel {
    public final ConcurrentLinkedQueue<Object> events = new ConcurrentLinkedQueue<>();

    public boolean offer(Object event) {
        return events.offer(event);
    }
}
