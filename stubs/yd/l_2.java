// Stand-in for the Dropbox SDK's DownloadArg under its renamed name (path, revision or null), read
// by ud.a_2.b when it opens the download.
package yd;

public final class l_2 {
    public final String path;
    public final String rev;

    public l_2(String path, String rev) {
        this.path = path;
        this.rev = rev;
    }
}
