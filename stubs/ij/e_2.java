// Stand-in for the Drive v3 request Files.Get under a short name, handing on to the real DriveRequest.
package ij;

public final class e_2 extends l_2<jj.i_2> {
    public e_2(h_2 files, String fileId) {
        super(files.drive, "GET", "files/{fileId}", null, jj.i_2.class);
        set("fileId", fileId);
    }
}
