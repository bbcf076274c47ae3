// Stand-in for firebase-components' Event under a given name: an event's type and payload.
package events;

public final class EventPayload {
    public final Class type;
    public final Object payload;

    public EventPayload(Class type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
