// Stand-in (a name TypedHolder's merged cases give): a logger that writes warnings.
package app.httplog;

public interface LogWriter {
    void logWarning(String message);
}
