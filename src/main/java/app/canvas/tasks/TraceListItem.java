package app.canvas.tasks;

/**
 * A row of the traces palette's list: a section header (EditableItemData) or a trace
 * (TraceItemHolder).
 */
public abstract class TraceListItem {
}
