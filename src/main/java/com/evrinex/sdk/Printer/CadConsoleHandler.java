package com.evrinex.sdk.Printer;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Writes each record to the Android log, tagged with the printer's identifier and the caller.
 */
public class CadConsoleHandler extends MaggicalPrinterHandler {

    @Override
    public void publish(LogRecord logRecord) {
        if (!isLoggable(logRecord)) {
            return;
        }
        PrinterDelegate delegate = mHandlerDelegate != null ? mHandlerDelegate.get() : null;
        String tag = delegate != null ? delegate.getIdentifier() : "Printer";
        String message = delegate != null ? delegate.getTag() + " " + logRecord.getMessage() : logRecord.getMessage();
        int level = logRecord.getLevel().intValue();
        if (level >= Level.SEVERE.intValue()) {
            Log.e(tag, message);
        } else if (level >= Level.WARNING.intValue()) {
            Log.w(tag, message);
        } else if (level >= Level.INFO.intValue()) {
            Log.i(tag, message);
        } else if (level >= Level.FINE.intValue()) {
            Log.d(tag, message);
        } else {
            Log.v(tag, message);
        }
    }
}
