package app.canvas.tasks;

/**
 * List item pairing a ListFolderCoroutine payload with an enabled flag.
 */
public final class EditableItemData extends TraceListItem {
    public final ListFolderCoroutine payload;
    public final boolean enabled;

    public EditableItemData(ListFolderCoroutine payload, boolean enabled) {
        this.payload = payload;
        this.enabled = enabled;
    }
}
