// Stand-in for the Dropbox SDK's FileMetadata under its renamed name: f is the id, h the server
// modification time, i the revision, j the size in bytes, m the sharing info and r the content
// hash, read from the real com.dropbox.core.v2.files.FileMetadata.
package yd;

import com.dropbox.core.v2.files.FileMetadata;

import java.util.Date;

public final class q_2 extends j0_2 {
    public final String f;
    public final Date h;
    public final String i;
    public final long j;
    public final or.a_2 m;
    public final String r;

    public q_2(FileMetadata file) {
        super(file);
        this.f = file.getId();
        this.h = file.getServerModified();
        this.i = file.getRev();
        this.j = file.getSize();
        this.m = file.getSharingInfo() == null ? null : new or.a_2(file.getSharingInfo());
        this.r = file.getContentHash();
    }
}
