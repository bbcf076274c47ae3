/*
 * A DialogAction carrying one MarkupImportSource value, with no null check.
 */
package app.cloud2;

import traceitems.MarkupImportSource;

public final class ValueEvent2 extends DialogAction {

    public final MarkupImportSource value;

    public ValueEvent2(MarkupImportSource value) {
        this.value = value;
    }
}
