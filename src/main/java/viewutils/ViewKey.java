package viewutils;

import android.view.View;

public final class ViewKey {
    public final int hash;

    public ViewKey(View view, String tag) {
        // Equal view and tag hashes give an equal key. Any two keys whose combined hashes match
        // compare equal.
        this.hash = view.hashCode() ^ tag.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ViewKey && this.hash == obj.hashCode();
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
