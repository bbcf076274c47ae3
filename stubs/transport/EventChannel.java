// Stand-in for the data transport runtime's TransportContext under a given name: a backend name
// with the priority its events go out at.
package transport;

import priorities.DeliveryPriority;

public final class EventChannel {
    public final String backendName;
    public final DeliveryPriority priority;

    public EventChannel(String backendName, DeliveryPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public EventChannel withPriority(DeliveryPriority priority) {
        return new EventChannel(backendName, priority);
    }
}
