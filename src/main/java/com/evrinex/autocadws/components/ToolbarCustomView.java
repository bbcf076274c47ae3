package com.evrinex.autocadws.components;

/** A panel that a tool bar row shows in place of its items; the row dismisses it when cleared. */
public interface ToolbarCustomView {
    void dismiss();
}
