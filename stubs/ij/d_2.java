// Stand-in for the Drive v3 request Files.Delete under a short name, handing on to the real DriveRequest.
package ij;

public final class d_2 extends l_2<Void> {
    public d_2(h_2 files, String fileId) {
        super(files.drive, "DELETE", "files/{fileId}", null, Void.class);
        set("fileId", fileId);
    }
}
