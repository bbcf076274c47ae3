package log;

/** The logger's levels, in the order of Android's log priorities (see AndroidPrinter). */
public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert
}
