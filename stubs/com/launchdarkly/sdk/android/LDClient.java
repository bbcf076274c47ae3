// Stand-in for LaunchDarkly Android's LDClient (the Android client SDK is not in Maven Central):
// there is no flag server here, so every variation answers the caller's default value. It keeps
// the one instance init() makes, the current evaluation context and the flag listeners.
package com.launchdarkly.sdk.android;

import android.app.Application;
import com.launchdarkly.sdk.LDContext;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class LDClient implements Closeable {
    private static final Object lock = new Object();
    private static LDClient instance;

    private final LDConfig config;
    private volatile LDContext context;
    private final Map<String, List<FeatureFlagChangeListener>> listeners = new HashMap<>();

    protected LDClient(LDConfig config, LDContext context) {
        this.config = config;
        this.context = context;
    }

    /** Makes the client once; later calls return the first instance. */
    public static LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        // startWaitSeconds is ignored and the application is only null-checked, so init returns at
        // once, whereas LaunchDarkly's client blocks for up to that many seconds while it fetches
        // flags.
        if (application == null || config == null || context == null) {
            throw new IllegalArgumentException("Client initialization requires a valid application, configuration and context");
        }
        synchronized (lock) {
            if (instance == null) {
                instance = new LDClient(config, context);
            }
            return instance;
        }
    }

    public static LDClient get() throws LaunchDarklyException {
        synchronized (lock) {
            if (instance == null) {
                throw new LaunchDarklyException("LDClient.get() was called before init()!");
            }
            return instance;
        }
    }

    public LDContext getContext() {
        return context;
    }

    /** Switches to the given context; the returned future is already done. */
    public Future<Void> identify(LDContext context) {
        CompletableFuture<Void> result = new CompletableFuture<>();
        if (context == null || !context.isValid()) {
            result.completeExceptionally(new LaunchDarklyException("Invalid context: " + (context == null ? null : context.getError())));
            return result;
        }
        this.context = context;
        result.complete(null);
        return result;
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        return defaultValue;
    }

    public int intVariation(String flagKey, int defaultValue) {
        return defaultValue;
    }

    public double doubleVariation(String flagKey, double defaultValue) {
        return defaultValue;
    }

    public String stringVariation(String flagKey, String defaultValue) {
        return defaultValue;
    }

    public void registerFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        synchronized (listeners) {
            // Listeners are only stored; nothing here ever calls them, whereas the library
            // notifies them whenever a flag's value changes.
            listeners.computeIfAbsent(flagKey, k -> new ArrayList<>()).add(listener);
        }
    }

    public void unregisterFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        synchronized (listeners) {
            List<FeatureFlagChangeListener> list = listeners.get(flagKey);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
