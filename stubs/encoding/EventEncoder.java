// Stand-in for the data transport runtime's TransportBackend.decorate under a given name: adds the
// backend's metadata to an event before it is stored.
package encoding;

import transport.EventRecord;

public interface EventEncoder {
    EventRecord decorate(EventRecord event);
}
