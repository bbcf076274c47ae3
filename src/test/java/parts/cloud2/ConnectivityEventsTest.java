/*
 * Checks ConnectivityListenerImpl, which relays connect and disconnect events, with their mapping
 * name, to each CloudStorage.ConnectivityListener held in a ListenerList. Two listeners tagged
 * first and second record every call. The expected log shows each event reaching both of them, in
 * list order, before the next event starts. A null mapping name throws NullPointerException even
 * with no listeners registered.
 */
package parts.cloud2;

import static org.junit.Assert.assertEquals;

import app.analytics.ListenerList;
import app.cloud2.ConnectivityListenerImpl;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** A storage going on or off line reaches every connectivity listener, with its mapping name. */
public class ConnectivityEventsTest {
    @Test
    public void connectAndDisconnectReachEachListenerInOrder() {
        List<String> seen = new ArrayList<>();
        ListenerList sink = new ListenerList();
        // Listeners are added in this order, which is the order the expected log relies on.
        for (String name : new String[]{"first", "second"}) {
            sink.items.add(new CloudStorage.ConnectivityListener() {
                @Override public void onConnected(String mapping) { seen.add(name + " up " + mapping); }
                @Override public void onDisconnected(String mapping) { seen.add(name + " down " + mapping); }
            });
        }
        ConnectivityListenerImpl listener = new ConnectivityListenerImpl(sink);
        listener.onConnected("BOX");
        listener.onDisconnected("GDrive");
        assertEquals(List.of("first up BOX", "second up BOX", "first down GDrive", "second down GDrive"), seen);
    }

    @Test(expected = NullPointerException.class)
    public void nullMappingNameIsRejected() {
        // The list is empty, so the exception cannot come from a listener.
        new ConnectivityListenerImpl(new ListenerList()).onConnected(null);
    }
}
