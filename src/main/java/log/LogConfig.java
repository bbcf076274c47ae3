/*
 * Holds Verbose as the level LoggerBase assigns to the shared logger's settings.
 */
package log;

public abstract class LogConfig {
    public static final LogLevel defaultLevel = LogLevel.Verbose;
}
