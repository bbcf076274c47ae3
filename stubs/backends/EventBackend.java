// Stand-in for the data transport runtime's TransportBackend under a given name: a backend that
// decorates the events it will send.
package backends;

import encoding.EventEncoder;

public interface EventBackend extends EventEncoder {
}
