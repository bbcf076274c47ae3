/*
 * Wraps a single c_2 value in a final field that is set once at construction.
 */
package app.ui.compose;

import g2.c_2;

public final class LayoutResultHolder {
    public final c_2 layoutResult;

    public LayoutResultHolder(c_2 layoutResult) {
        this.layoutResult = layoutResult;
    }
}
