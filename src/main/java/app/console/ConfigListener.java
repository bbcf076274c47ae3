/*
 * Implementers must handle onItemsUpdated; onStateChanged is an optional no-op.
 */
package app.console;

import app.cad.command.SysVarKey;

import java.util.ArrayList;

public interface ConfigListener {
    void onItemsUpdated(ArrayList items);

    default void onStateChanged(SysVarKey var) {
    }
}
