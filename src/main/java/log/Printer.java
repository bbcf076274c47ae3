/*
 * Base for log outputs; each subclass writes one message with its level and tag.
 */
package log;

public abstract class Printer {
    public abstract void print(LogLevel logLevel, String message, String tag);
}
