/*
 * A Dagger factory that builds a new SyncAnalyticsListener on each get() from three providers:
 * storage, analytics reporter and commit listener list. Because the listener's constructor adds
 * the listener to that list, every get() call registers one more listener.
 */
package app.cloud2;

import app.analytics.AnalyticsReporter;
import app.analytics.ListenerList;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;

public final class SyncListenerFactory implements dagger.internal.Factory {
    public final javax.inject.Provider analyticsManager;
    public final javax.inject.Provider commitListener;
    public final javax.inject.Provider storageProvider;

    /**
     * Argument order is storage, analytics, listener list. The fields take their meaning only from
     * this positional mapping.
     */
    public SyncListenerFactory(javax.inject.Provider lazyProvider, javax.inject.Provider lazyProvider2, javax.inject.Provider lazyProvider3) {
        this.storageProvider = lazyProvider;
        this.analyticsManager = lazyProvider2;
        this.commitListener = lazyProvider3;
    }

    @Override
    public final Object get() {
        CloudStorage cloudStorage = (CloudStorage) this.storageProvider.get();
        AnalyticsReporter analyticsReporter = (AnalyticsReporter) this.analyticsManager.get();
        ListenerList listenerList = (ListenerList) this.commitListener.get();
        // A new instance every call, not a cached one.
        return new SyncAnalyticsListener(cloudStorage, analyticsReporter, listenerList);
    }
}
