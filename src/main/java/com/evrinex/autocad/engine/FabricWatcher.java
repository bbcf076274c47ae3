/*
 * Lets one listener hear about stalls that native code reports. setListener stores the listener in
 * a static field before it starts the native watcher with the given timeout. removeListener clears
 * the field before it stops the watcher. onFabricThreadStalled forwards each report to whatever
 * listener is stored at that moment.
 */
package com.evrinex.autocad.engine;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import listeners.FabricWatcherListener;

@Keep
public final class FabricWatcher {
    /**
     * Holds only one listener, so a second setListener call replaces the first.
     */
    private static FabricWatcherListener listener;
    public static final Companion Companion = new Companion(null);

    public static final void onFabricThreadStalled(int stallTime, String messageAddress, int cadTime) {
        Companion.onFabricThreadStalled(stallTime, messageAddress, cadTime);
    }

    @Keep
    public static final class Companion {
        private final native void startFabricWatcherNative(int timeout);

        private final native void stopFabricWatcherNative();

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void setListener(FabricWatcherListener listener, int timeout) {
            FabricWatcher.listener = listener;
            startFabricWatcherNative(timeout);
        }

        public final void removeListener() {
            FabricWatcher.listener = null;
            stopFabricWatcherNative();
        }

        public final void onFabricThreadStalled(int stallTime, String messageAddress, int cadTime) {
            FabricWatcherListener currentListener = FabricWatcher.listener;
            // A report that arrives before any listener is set, or after removeListener, is
            // dropped.
            if (currentListener != null) {
                currentListener.onFabricThreadStalled(stallTime, messageAddress, cadTime);
            }
        }
    }
}
