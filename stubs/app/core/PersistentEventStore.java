// Stand-in for the data transport runtime's EventStore under a given name: the store of events
// waiting to be sent.
package app.core;

public interface PersistentEventStore {
}
