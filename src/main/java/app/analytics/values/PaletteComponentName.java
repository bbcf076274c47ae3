/*
 * Each click action holds a label fixed at construction, and getValue returns it through
 * ValueProvider, so REMOVE_TRACE_CONTRIBUTION yields the spaced text "Remove Trace Contribution"
 * rather than its constant name.
 */
package app.analytics.values;

import data.value.ValueProvider;

/**
 * What a canvas palette click did.
 */
public enum PaletteComponentName implements ValueProvider {
    PALETTE_CATEGORY("Palette Category"),
    EXPANDED("Expanded"),
    COLLAPSED("Collapsed"),
    CREATE_TRACE("Create Trace"),
    OPEN_TRACE("Open Trace"),
    RENAME_TRACE("Rename Trace"),
    DELETE_TRACE("Delete Trace"),
    REMOVE_TRACE_CONTRIBUTION("Remove Trace Contribution"),
    DELETE("Delete"),
    RENAME("Rename"),
    CREATE_NEW("Create New");

    public final String value;

    PaletteComponentName(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
