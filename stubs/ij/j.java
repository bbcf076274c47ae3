// Stand-in for the Drive v3 request Revisions.List under a short name (u = setPageSize(1000)),
// handing on to the real DriveRequest.
package ij;

public final class j extends l_2<jj.q_2> {
    public j(h_2 files, String fileId) {
        super(files.drive, "GET", "files/{fileId}/revisions", null, jj.q_2.class);
        set("fileId", fileId);
    }

    /** setPageSize(1000), the most one page may hold. */
    public j u() {
        set("pageSize", 1000);
        return this;
    }
}
