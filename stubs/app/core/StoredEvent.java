// Stand-in for the data transport runtime's PersistedEvent under a given name: a stored event's
// row id, channel and record.
package app.core;

import transport.EventChannel;
import transport.EventRecord;

public final class StoredEvent {
    public final long id;
    public final EventChannel channel;
    public final EventRecord record;

    public StoredEvent(long id, EventChannel channel, EventRecord record) {
        this.id = id;
        this.channel = channel;
        this.record = record;
    }
}
