package app.network.monitor;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.NetworkMonitor;

/**
 * Forwards both connectivity events to the owning NetworkMonitor, which marks the network up on
 * onAvailable and down on onLost.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor owner;

    public NetworkChangeCallback(NetworkMonitor networkMonitor) {
        this.owner = networkMonitor;
    }

    @Override  // android.net.ConnectivityManager$NetworkCallback
    public final void onAvailable(Network network) {
        // Kotlin null check: a null network throws here, before anything reaches the owner.
        Intrinsics.checkNotNullParameter(network, "network");
        this.owner.onAvailable(network);
    }

    @Override  // android.net.ConnectivityManager$NetworkCallback
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        this.owner.onLost(network);
    }
}
