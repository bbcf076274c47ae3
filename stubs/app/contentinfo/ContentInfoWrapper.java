// Stand-in for androidx.core's ContentInfoCompat under a given name: wraps the ContentInfoApi that
// reads the built content.
package app.contentinfo;

public final class ContentInfoWrapper {
    public final ContentInfoApi compat;

    public ContentInfoWrapper(ContentInfoApi compat) {
        this.compat = compat;
    }

    @Override
    public String toString() {
        return compat.toString();
    }
}
