/*
 * A concrete LoggerBase that forwards its settings and tag unchanged.
 */
package log;

public final class DefaultLogger extends LoggerBase {
    public DefaultLogger(LoggerSettings loggerSettings, String tag) {
        super(loggerSettings, tag);
    }
}
