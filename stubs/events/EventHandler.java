// Stand-in for firebase-components' EventHandler under a given name: receives published events.
package events;

public interface EventHandler {
    void handle(EventPayload payload);
}
