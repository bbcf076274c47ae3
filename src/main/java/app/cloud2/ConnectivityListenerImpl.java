/*
 * Relays connect and disconnect notifications to the listeners held in a ListenerList. Each
 * callback wraps its mapping name in a ConnectedEvent or DisconnectedEvent and hands it to
 * forEachItem, which applies it to the list's items.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;

import app.analytics.ListenerList;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityListenerImpl implements CloudStorage.ConnectivityListener {
    public final ListenerList dispatcher;

    public ConnectivityListenerImpl(ListenerList listenerList) {
        this.dispatcher = listenerList;
    }

    @Override
    public final void onConnected(String str) {
        // A null mapping name fails here, before anything is dispatched.
        Intrinsics.checkNotNullParameter(str, "mappingName");
        ListenerList listenerList = this.dispatcher;
        ConnectedEvent connectedEvent = new ConnectedEvent(str);
        listenerList.forEachItem(connectedEvent);
    }

    @Override
    public final void onDisconnected(String str) {
        // The same null check guards the disconnect path.
        Intrinsics.checkNotNullParameter(str, "mappingName");
        ListenerList listenerList = this.dispatcher;
        DisconnectedEvent disconnectedEvent = new DisconnectedEvent(str);
        listenerList.forEachItem(disconnectedEvent);
    }
}
