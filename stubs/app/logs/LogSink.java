// Stand-in (a name TypedHolder's merged cases give): where warnings are written.
package app.logs;

public interface LogSink {
    void warn(String message);
}
