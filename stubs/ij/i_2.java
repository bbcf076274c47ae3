// Stand-in for the Drive v3 request Revisions.Get under a short name, handing on to the real
// DriveRequest (its media is the revision's content).
package ij;

public final class i_2 extends l_2<jj.p_2> {
    public i_2(h_2 files, String fileId, String revisionId) {
        super(files.drive, "GET", "files/{fileId}/revisions/{revisionId}", null, jj.p_2.class);
        set("fileId", fileId);
        set("revisionId", revisionId);
    }
}
