// Stand-in for the Dropbox SDK's Metadata under its renamed name: a is the name, c the display
// path and a() the entry's path. of() wraps an SDK entry in the stand-in of its kind (q_2 for a
// file, t_2 for a folder), reading the real com.dropbox.core.v2.files.Metadata.
package yd;

import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.Metadata;

public class j0_2 {
    public final String a;
    public final String c;

    protected j0_2(Metadata metadata) {
        this.a = metadata.getName();
        this.c = metadata.getPathDisplay();
    }

    /** The entry's path. */
    public final String a() {
        return c;
    }

    public static j0_2 of(Metadata metadata) {
        if (metadata instanceof FileMetadata) {
            return new q_2((FileMetadata) metadata);
        }
        if (metadata instanceof FolderMetadata) {
            return new t_2((FolderMetadata) metadata);
        }
        return new j0_2(metadata);
    }
}
