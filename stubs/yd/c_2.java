// Stand-in for the Dropbox SDK's package-private CreateFolderArg under its renamed name (see ud.a_2).
package yd;

public final class c_2 {
    public final String path;
    public final boolean autorename;

    public c_2(String path, boolean autorename) {
        this.path = path;
        this.autorename = autorename;
    }
}
