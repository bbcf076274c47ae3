package log;

import java.util.List;

import app.request.ValueHolder;

public class LoggerBase extends ValueHolder {
    public LoggerBase(LoggerSettings loggerSettings, String tag) {
        super(5, loggerSettings);
    }

    public static final DefaultLogger logger;

    static {
        // Builds the shared logger with the default level, the Android printer only, and an empty
        // tag.
        List printers = pe.d_2.N(new AndroidPrinter());
        LoggerSettings loggerSettings = new LoggerSettings();
        loggerSettings.level = LogConfig.defaultLevel;
        loggerSettings.printers = printers;
        logger = new DefaultLogger(loggerSettings, "");
    }
}
