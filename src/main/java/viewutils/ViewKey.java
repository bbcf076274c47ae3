package viewutils;

import android.view.View;

public final class ViewKey {
    public final int hash;
    private final View view;
    private final String tag;

    public ViewKey(View view, String tag) {
        // Equal view and tag hashes give an equal key hash. Two keys compare equal only when
        // their views and tags are equal.
        this.view = view;
        this.tag = tag;
        this.hash = view.hashCode() ^ tag.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ViewKey)) {
            return false;
        }
        ViewKey other = (ViewKey) obj;
        return this.hash == other.hash && this.view.equals(other.view) && this.tag.equals(other.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
