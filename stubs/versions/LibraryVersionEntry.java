// Stand-in for firebase-common's LibraryVersion under a given name: a library's name and version.
package versions;

public final class LibraryVersionEntry {
    public final String libraryName;
    public final String version;

    public LibraryVersionEntry(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
