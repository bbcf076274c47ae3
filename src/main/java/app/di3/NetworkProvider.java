/*
 * A Dagger factory whose variant picks the product. Variant 0 gives a ThrottleGate of 5 seconds, 1
 * gives one of 85 milliseconds, and any other value gives a NetworkMonitor around a
 * ConnectivityManager. module is typed Object because its class depends on variant: an AppModule
 * for 0 and 1, and an AppServiceFactory otherwise.
 */
package app.di3;

import android.net.ConnectivityManager;

import app.analytics.NetworkMonitor;
import app.cloud2.ThrottleGate;
import app.dependencies.AppServiceFactory;

import java.util.concurrent.TimeUnit;

import dagger.internal.Factory;

public final class NetworkProvider implements Factory {

    public final int variant;
    public final Object module;

    public NetworkProvider(int i, Object obj) {
        this.variant = i;
        this.module = obj;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        switch (this.variant) {
            case 0:
                ((AppModule) this.module).getClass();
                return new ThrottleGate(5, TimeUnit.SECONDS);
            case 1:
                ((AppModule) this.module).getClass();
                return new ThrottleGate(85, TimeUnit.MILLISECONDS);
            default:
                // The service factory's result is cast to ConnectivityManager; any other type
                // throws ClassCastException.
                Object systemService = ((AppServiceFactory) this.module).get();
                return new NetworkMonitor((ConnectivityManager) systemService);
        }
    }
}
