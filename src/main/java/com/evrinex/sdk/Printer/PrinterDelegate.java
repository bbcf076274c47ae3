package com.evrinex.sdk.Printer;

/**
 * What a printer handler asks of the printer it writes for: the caller's tag and the identifier.
 */
public interface PrinterDelegate {
    String getTag();

    String getIdentifier();
}
