package injection;

import app.dependencies.AppComponent;

/**
 * Keeps the application graph where code without the application object can reach it. The
 * application's graph factory (ActionLambda kind 1) stores each component it builds here; null
 * until then.
 */
public final class JsonConverterFactories {
    public static AppComponent component;

    private JsonConverterFactories() {
    }
}
