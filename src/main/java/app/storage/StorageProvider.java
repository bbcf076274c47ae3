package app.storage;

import android.net.ConnectivityManager;

import app.analytics.NetworkMonitor;

/**
 * The application graph's provider of the network monitor (kind 2, the one the graph builds): each
 * get() watches the ConnectivityManager that the wrapped factory yields.
 */
public final class StorageProvider implements dagger.internal.Factory {
    public final int kind;
    public final javax.inject.Provider connectivityProvider;

    public StorageProvider(int kind, javax.inject.Provider connectivityProvider) {
        this.kind = kind;
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public final Object get() {
        return new NetworkMonitor((ConnectivityManager) connectivityProvider.get());
    }
}
