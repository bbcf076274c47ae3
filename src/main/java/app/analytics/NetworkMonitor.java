/*
 * Keeps a connected flag for the device's default network and passes each change to registered
 * callbacks. The constructor seeds the flag from the active network's capabilities, then registers
 * with the connectivity manager, which later calls onAvailable and onLost. Each of these sets the
 * flag and tells every listener the new state.
 */
package app.analytics;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager connectivityManager;
    /**
     * A concurrent queue lets listeners be added or removed while a callback is iterating, without
     * a ConcurrentModificationException.
     */
    public final ConcurrentLinkedQueue listeners;
    public boolean connected;

    public NetworkMonitor(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.connectivityManager = connectivityManager;
        this.listeners = new ConcurrentLinkedQueue();
        // When no capabilities are reported, the flag starts false.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Transports 0, 1 and 3: cellular, Wi-Fi and Ethernet.
        this.connected =
                networkCapabilities != null
                        && (networkCapabilities.hasTransport(0)
                                || networkCapabilities.hasTransport(1)
                                || networkCapabilities.hasTransport(3));
        // Registration comes last, so the initial snapshot cannot overwrite a callback that
        // arrives right away.
        connectivityManager.registerDefaultNetworkCallback(this);
    }

    public final void addListener(VisibilityCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.listeners.add(callback);
    }

    public final void removeListener(VisibilityCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.listeners.remove(callback);
    }

    @Override
    public final void finalize() {
        this.connectivityManager.unregisterNetworkCallback(this);
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Unlike the constructor, this sets the flag true for any available network, whatever its
        // transport.
        this.connected = true;
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((VisibilityCallback) it.next()).onChanged(true);
        }
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        this.connected = false;
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((VisibilityCallback) it.next()).onChanged(false);
        }
    }
}
