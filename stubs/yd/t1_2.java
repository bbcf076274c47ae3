// Stand-in for the Dropbox SDK's WriteMode under its renamed name: c is ADD and a(rev) the update
// of that revision (null when rev is not a revision), handing on to the real WriteMode.
package yd;

import com.dropbox.core.v2.files.WriteMode;

public final class t1_2 {
    public static final t1_2 c = new t1_2(WriteMode.ADD);

    public final WriteMode mode;

    private t1_2(WriteMode mode) {
        this.mode = mode;
    }

    /** WriteMode.update(rev), or null when rev is not a valid revision. */
    public static t1_2 a(String rev) {
        try {
            return new t1_2(WriteMode.update(rev));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
