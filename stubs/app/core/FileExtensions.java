// Stand-in for the data transport runtime's SQLiteEventStore.Metadata under a given name: one
// name and value pair of an event's metadata.
package app.core;

import java.util.Objects;

public final class FileExtensions {
    public final String name;
    public final String value;

    public FileExtensions(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FileExtensions)) {
            return false;
        }
        FileExtensions that = (FileExtensions) other;
        return Objects.equals(name, that.name) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
