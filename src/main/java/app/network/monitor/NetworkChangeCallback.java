package app.network.monitor;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.internal.Intrinsics;

import y1.s1_2;

/**
 * Forwards both connectivity events to s1_2.b with the owner, passing true for onAvailable and
 * false for onLost.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final s1_2 owner;

    public NetworkChangeCallback(s1_2 networkMonitor) {
        this.owner = networkMonitor;
    }

    @Override  // android.net.ConnectivityManager$NetworkCallback
    public final void onAvailable(Network network) {
        // Kotlin null check: a null network throws here, before anything reaches the owner.
        Intrinsics.checkNotNullParameter(network, "network");
        s1_2.b(this.owner, network, true);
    }

    @Override  // android.net.ConnectivityManager$NetworkCallback
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        s1_2.b(this.owner, network, false);
    }
}
