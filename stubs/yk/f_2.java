// Stand-in for Firebase components' event bus under a short name (DispatchRunnable case 19): d hands
// a payload to every handler subscribed to its type.
package yk;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class f_2 {
    private final Map<Class, List<Consumer<Object>>> handlers = new ConcurrentHashMap<>();

    public void subscribe(Class type, Consumer<Object> handler) {
        handlers.computeIfAbsent(type, key -> new CopyOnWriteArrayList<>()).add(handler);
    }

    public void d(Class type, Object payload) {
        List<Consumer<Object>> subscribed = handlers.get(type);
        if (subscribed != null) {
            for (Consumer<Object> handler : subscribed) {
                handler.accept(payload);
            }
        }
    }
}
