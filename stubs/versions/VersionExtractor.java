// Stand-in for firebase-common's LibraryVersionComponent.VersionExtractor under a given name: kind
// picks what is read from the app's context (22 target SDK, 23 min SDK, 24 device type, other:
// installer).
package versions;

public final class VersionExtractor {
    public final int kind;

    public VersionExtractor(int kind) {
        this.kind = kind;
    }
}
