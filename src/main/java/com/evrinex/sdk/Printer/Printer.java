/*
 * Wraps the java.util.logging "global" logger behind a lazily created singleton, with level-named
 * instance methods and one-letter static shortcuts that all route through getInstance.
 * Construction turns off parent handlers and opens the logger to every level, so records reach
 * only handlers added through addNewHandler or addHandler. Handlers derived from
 * MaggicalPrinterHandler get a weak back-reference to this Printer, through which they can read
 * the identifier and the caller tag it supplies as a PrinterDelegate.
 */
package com.evrinex.sdk.Printer;

import java.lang.ref.WeakReference;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Printer implements PrinterDelegate {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built Printer to
     * other threads.
     */
    private static volatile Printer instance = null;

    private Logger globalLogger = null;
    private CadConsoleHandler cadConsoleHandler = null;

    private String mIdentifier = null;

    public Printer() {
        setupLoggers();
    }

    public static Printer getInstance() {
        if (instance == null) {
            synchronized (Printer.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a Printer.
                if (instance == null) {
                    instance = new Printer();
                }
            }
        }

        return instance;
    }

    private void setupLoggers() {
        globalLogger = Logger.getLogger("global");

        // Without this, records would also go to the parent logger's handlers as well as the ones
        // added here.
        globalLogger.setUseParentHandlers(false);
        globalLogger.setLevel(Level.ALL);
    }

    // LEVELS
    public enum ADLevel {VERBOSE, DEBUG, INFO, WARNING, ERROR}

    public void setLevel(ADLevel level) {
        Level newLevel;
        switch (level) {
            case VERBOSE:
                newLevel = Level.ALL;
                break;
            case DEBUG:
                newLevel = Level.FINE;
                break;
            case INFO:
                newLevel = Level.INFO;
                break;
            case WARNING:
                newLevel = Level.WARNING;
                break;
            case ERROR:
                newLevel = Level.SEVERE;
                break;
            default:
                newLevel = Level.ALL;
                break;
        }

        // Only the logger's threshold changes; each handler keeps its own level, so a
        // WARNING-level handler still drops INFO records after setLevel(DEBUG).
        globalLogger.setLevel(newLevel);
    }

    // HANDLERS
    public void addNewHandler(Handler handler) {
        if (handler instanceof MaggicalPrinterHandler) {
            // An existing delegate is kept, so adding the same handler again, or to another
            // Printer, does not rebind it.
            if (((MaggicalPrinterHandler) handler).mHandlerDelegate == null) {
                ((MaggicalPrinterHandler) handler).mHandlerDelegate = new WeakReference<PrinterDelegate>(this);
            }
        }

        globalLogger.addHandler(handler);
    }

    public static void addHandler(Handler handler) {
        Printer.getInstance().addNewHandler(handler);
    }

    // IDENTIFIER
    public void setNewIdentifier(String newIdentifier) {
        mIdentifier = newIdentifier;
    }

    public static void setIdentifier(String newIdentifier) {
        Printer.getInstance().setNewIdentifier(newIdentifier);
    }

    // LOGS
    public void verbose(String newLog) {
        // finest sits below FINE, so these records pass the logger only at VERBOSE or the
        // constructor's ALL setting.
        globalLogger.finest(newLog);
    }

    public static void v(String newLog) {
        Printer.getInstance().verbose(newLog);
    }

    public void debug(String newLog) {
        globalLogger.fine(newLog);
    }

    public static void d(String newLog) {
        Printer.getInstance().debug(newLog);
    }

    public void info(String newLog) {
        globalLogger.info(newLog);
    }

    public static void i(String newLog) {
        Printer.getInstance().info(newLog);
    }

    public void warning(String newLog) {
        globalLogger.warning(newLog);
    }

    public static void w(String newLog) {
        Printer.getInstance().warning(newLog);
    }

    public void error(String newLog) {
        globalLogger.severe(newLog);
    }

    public static void e(String newLog) {
        Printer.getInstance().error(newLog);
    }


    // PRINTER DELEGATE
    @Override
    public String getTag() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        String lastTag = "";

        // Scans the whole stack and keeps the frame after the last one whose class name contains
        // this class's simple name, e.g. PrinterHockeyHandler also matches; the result is
        // "File.java:line", or an empty string when nothing matches.
        for (int iii = 0; iii < stackTrace.length; iii += 1) {
            StackTraceElement ele = stackTrace[iii];
            if (ele.getClassName().contains(this.getClass().getSimpleName()) && stackTrace.length > iii + 1) {
                lastTag = stackTrace[iii + 1].getFileName() + ":" + stackTrace[iii + 1].getLineNumber();
            }
        }

        return lastTag;
    }

    @Override
    public String getIdentifier() {
        // Falls back to "Anonymous" until setIdentifier or setNewIdentifier stores a non-null
        // value.
        return (mIdentifier != null) ? mIdentifier : "Anonymous";
    }
}
