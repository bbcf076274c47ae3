// Stand-in for the data transport runtime's DefaultScheduler under a given name: the backends by
// name, the store that is also the guard its critical sections run under, and its logger.
package scheduling;

import java.util.Map;
import java.util.logging.Logger;

import backends.EventBackend;
import guards.TaskGuard;

public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("EventScheduler");

    public final Map<String, EventBackend> backendRegistry;
    public final TaskGuard guard;

    public EventScheduler(Map<String, EventBackend> backendRegistry, TaskGuard guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}
