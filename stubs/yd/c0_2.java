// Stand-in for the Dropbox SDK's package-private ListRevisionsArg under its renamed name (see ud.a_2).
package yd;

import com.dropbox.core.v2.files.ListRevisionsMode;

public final class c0_2 {
    public final String path;
    public final ListRevisionsMode mode;
    public final Long limit;

    public c0_2(String path, ListRevisionsMode mode, Long limit) {
        this.path = path;
        this.mode = mode;
        this.limit = limit;
    }
}
