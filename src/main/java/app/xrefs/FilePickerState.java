package app.xrefs;

/** Where the palette's file picker stands: returned is set once the picker has handed back a pick. */
public final class FilePickerState {
    public boolean returned;
}
