/*
 * Listens for memory-pressure and configuration callbacks on behalf of a MemoryCacheOwner held
 * only weakly, and trims that owner's image cache, bitmap pool and LRU cache on trim events. The
 * constructor chooses a connectivity gate, records its initial availability in isOnline and
 * registers itself with the context. shutdown unregisters the callbacks and stops the gate. A
 * callback that finds the owner has been garbage-collected calls shutdown, so this object stops
 * listening once its owner is gone.
 */
package app.core4;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import app.viewbinding.FragmentViewBindingKt;
import app.cache.LruMemoryCache;
import app.connectivity.NetworkMonitor;
import app.loader.MemoryCacheOwner;
import app.network.monitor.AlwaysAvailable;
import app.network.monitor.AvailabilityGate;
import app.services.ServiceLookup;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryPressureCallbacks implements ComponentCallbacks2 {
    public final Context context;
    public final AvailabilityGate connectivityMonitor;
    /**
     * Weak, so these callbacks do not keep the cache owner alive; each callback checks it before
     * use.
     */
    public final WeakReference<MemoryCacheOwner> owner;
    public final AtomicBoolean isShutdown = new AtomicBoolean(false);
    public volatile boolean isOnline = false;

    public MemoryPressureCallbacks(MemoryCacheOwner memoryCacheOwner, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.owner = new WeakReference<>(memoryCacheOwner);
        AvailabilityGate availabilityGateAlwaysAvailable = AlwaysAvailable.INSTANCE;
        ConnectivityManager connectivityManager = ServiceLookup.getSystemService(context, ConnectivityManager.class);
        // Network monitoring is only possible with the network state permission.
        if (connectivityManager != null && FragmentViewBindingKt.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
            try {
                // If creating the monitor throws, the always-available gate chosen above stays in
                // place.
                availabilityGateAlwaysAvailable = new NetworkMonitor(connectivityManager, this);
            } catch (Exception unused) {
            }
        }
        this.connectivityMonitor = availabilityGateAlwaysAvailable;
        this.isOnline = this.connectivityMonitor.isAvailable();
        this.context.registerComponentCallbacks(this);
    }

    public final void shutdown() {
        // getAndSet lets only the first call run the teardown, even when several callbacks or
        // threads reach shutdown.
        if (this.isShutdown.getAndSet(true)) {
            return;
        }
        this.context.unregisterComponentCallbacks(this);
        this.connectivityMonitor.shutdown();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        if (this.owner.get() != null) {
            return;
        }
        shutdown();
    }

    @Override
    public final void onLowMemory() {
        // Level 80 is at least 40, so a low-memory signal trims the image cache and bitmap pool
        // and then empties the LRU cache.
        onTrimMemory(80);
    }

    @Override
    public final void onTrimMemory(int level) {
        MemoryCacheOwner memoryCacheOwner = this.owner.get();
        if (memoryCacheOwner != null) {
            memoryCacheOwner.imageCache.trimToLevel(level);
            memoryCacheOwner.bitmapPool.trimToLevel(level);
            LruMemoryCache lruCache = memoryCacheOwner.lruCache;
            synchronized (lruCache) {
                // Level 40 and above clears the cache; levels 10 to 19 halve it.
                if (level >= 40) {
                    lruCache.trimTo(-1);
                } else if (10 <= level && level < 20) {
                    // For example, maxSize 100 at level 15 trims to 50. Levels from 20 to 39, and
                    // levels below 10, leave the LRU cache unchanged.
                    lruCache.trimTo(lruCache.maxSize / 2);
                }
            }
            return;
        }
        shutdown();
    }
}
