// Stand-in for the data transport runtime's event store under a given name: the guard critical
// sections run under, and where scheduled events are kept until they are uploaded.
package work;

import guards.TaskGuard;
import transport.EventChannel;
import transport.EventRecord;

public interface TaskStore extends TaskGuard {
    void persist(EventChannel channel, EventRecord event);
}
