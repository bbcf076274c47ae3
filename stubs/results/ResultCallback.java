// Stand-in for the data transport runtime's TransportScheduleCallback under a given name: told
// once an event is scheduled, with the failure or null.
package results;

public interface ResultCallback {
    void onScheduled(Exception error);
}
