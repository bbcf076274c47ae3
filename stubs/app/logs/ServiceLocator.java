// Stand-in (a name TypedHolder's merged cases give): a registry of services by type; resolve gives
// the one registered for a type, or null when none is.
package app.logs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLocator {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static void register(Class<?> type, Object service) {
        services.put(type, service);
    }

    public static Object resolve(Class<?> type) {
        return services.get(type);
    }
}
