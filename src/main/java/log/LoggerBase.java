package log;

import java.util.List;

import app.request.ValueHolder;

public class LoggerBase extends ValueHolder {
    public LoggerBase(LoggerSettings loggerSettings, String tag) {
        super(5, loggerSettings);
    }

    /** A logger observes no property: ValueHolder's property role is not a logger's. */
    @Override
    public void onValueChanged(Object oldValue, Object newValue, xo.e_2 property) {
        throw new UnsupportedOperationException("A logger observes no property");
    }

    /** A logger makes no database call: ValueHolder's query role is not a logger's. */
    @Override
    public wrappers.Value createCall(kotlin.jvm.functions.Function1 block) {
        throw new UnsupportedOperationException("A logger makes no database call");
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
