// Stand-in (a name TypedHolder's merged cases give): a logger taking a priority with a message, a
// message with a tag, or a message with details.
package app.logging;

public interface LogAdapter {
    void log(int priority, Object message);

    void logDetailed(int priority, Object message, Object detail, String tag);

    void logTagged(Object message, String tag, int priority);
}
