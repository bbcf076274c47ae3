/*
 * Base logging handler whose publish, close and flush do nothing; Printer.addNewHandler fills its
 * weak delegate reference with that Printer.
 */
package com.evrinex.sdk.Printer;

import java.lang.ref.WeakReference;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

@SuppressWarnings("UnusedParameters")
public class MaggicalPrinterHandler extends Handler {

    protected WeakReference<PrinterDelegate> mHandlerDelegate;

    @Override
    public void publish(LogRecord logRecord) {}

    @Override
    public void close() {}

    @Override
    public void flush() {}
}
