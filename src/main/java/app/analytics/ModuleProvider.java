/*
 * Dagger factory whose selector, fixed at construction, decides what get returns. Most selectors
 * build a new instance on every call. Selectors 5 to 7 return Firebase Performance singletons, and
 * 8 returns the fixed PRODUCTION environment.
 */
package app.analytics;

import app.canvas.EngineSessionHolder;
import app.canvas.MetricsProvider;
import app.dispatch2.EventDispatchLambda;
import app.infobar.InfoBarPriorityQueue;
import app.pricing.PurchaseUpdateListener;
import com.evrinex.autocad.crosscloudfs.localfile.LocalFileProvider;
import com.evrinex.autocad.engine.generated.Telemetry;
import com.evrinex.autocad.services.common.Environment;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class ModuleProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        // Selectors 0 to 10 each have their own case; any other value, including a negative one,
        // builds an InfoBarPriorityQueue.
        switch (this.selector) {
            case 0:
                return new CrossCloudLogger();

            case 1:
                return new CompanionHolder();

            case 2:
                return new SystemWrapper();

            case 3:
                return new MetricsProvider();

            case 4:
                // Every call for selector 4 registers the telemetry handler again and adds one
                // more telemetry callback bound to the new session holder.
                EngineSessionHolder engineSession = new EngineSessionHolder();

                Telemetry telemetry = Telemetry.INSTANCE;
                telemetry.registerEventHandler();
                telemetry.addOnTelemetryEventEventsCallback(new EventDispatchLambda(23, engineSession));

                return engineSession;

            case 5:
                com.google.firebase.perf.config.ConfigResolver holder = com.google.firebase.perf.config.ConfigResolver.getInstance();
                // Dagger's contract for non-nullable providers: a null singleton throws
                // NullPointerException with this message.
                dagger.internal.Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
                return holder;

            case 6:
                RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
                dagger.internal.Preconditions.checkNotNull(remoteConfig, "Cannot return null from a non-@Nullable @Provides method");
                return remoteConfig;

            case 7:
                SessionManager manager = SessionManager.getInstance();
                dagger.internal.Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
                return manager;

            case 8:
                Environment environment2 = Environment.PRODUCTION;
                if (environment2 != null)
                    return environment2;
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");

            case 9:
                return new PurchaseUpdateListener();

            case 10:
                return new LocalFileProvider();

            default:
                return new InfoBarPriorityQueue();
        }
    }

    public final int selector;

    public ModuleProvider(int selector) {
        this.selector = selector;
    }

    /**
     * The extra argument is accepted but never stored or used.
     */
    public ModuleProvider(int selector, Object argument) {
        this.selector = selector;
    }
}
