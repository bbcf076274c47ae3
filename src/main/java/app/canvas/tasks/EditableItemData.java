/*
 * Pairs a trace section with an enabled flag as an immutable item for the trace list.
 */
package app.canvas.tasks;

import traceitems.TraceSection;

public final class EditableItemData extends TraceListItem {
    public final TraceSection payload;
    public final boolean enabled;

    public EditableItemData(TraceSection payload, boolean enabled) {
        this.payload = payload;
        this.enabled = enabled;
    }
}
