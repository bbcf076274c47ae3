// Stand-in for the Drive v3 request Files.Update under a short name (metadata, or new content as a
// media upload; u = setAddParents, v = setRemoveParents), handing on to the real DriveRequest.
package ij;

public final class g_2 extends l_2<jj.i_2> {
    public g_2(h_2 files, String fileId, jj.i_2 content) {
        super(files.drive, "PATCH", "files/{fileId}", content, jj.i_2.class);
        set("fileId", fileId);
    }

    public g_2(h_2 files, String fileId, com.google.api.client.http.FileContent mediaContent) {
        super(files.drive, "PATCH", "/upload/" + files.drive.c + "files/{fileId}", null, jj.i_2.class);
        set("fileId", fileId);
        n(mediaContent);
    }

    /** setAddParents: comma-separated ids of the parents to add. */
    public g_2 u(String addParents) {
        set("addParents", addParents);
        return this;
    }

    /** setRemoveParents: comma-separated ids of the parents to remove. */
    public g_2 v(String removeParents) {
        set("removeParents", removeParents);
        return this;
    }
}
