// Stand-in for the data transport runtime's schedule critical section under a given name: stores
// the decorated event for its channel in the scheduler's store.
package work;

import scheduling.EventScheduler;
import sync.GuardedSection;
import transport.EventChannel;
import transport.EventRecord;

public final class ScheduledEvent implements GuardedSection {
    public final EventScheduler scheduler;
    public final EventChannel channel;
    public final EventRecord event;

    public ScheduledEvent(EventScheduler scheduler, EventChannel channel, EventRecord event) {
        this.scheduler = scheduler;
        this.channel = channel;
        this.event = event;
    }

    @Override
    public Object execute() {
        ((TaskStore) scheduler.guard).persist(channel, event);
        return null;
    }
}
