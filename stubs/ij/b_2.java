// Stand-in for the Drive v3 request Files.Copy under a short name, handing on to the real DriveRequest.
package ij;

public final class b_2 extends l_2<jj.i_2> {
    public b_2(h_2 files, String fileId, jj.i_2 content) {
        super(files.drive, "POST", "files/{fileId}/copy", content, jj.i_2.class);
        set("fileId", fileId);
    }
}
